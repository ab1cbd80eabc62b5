// Stand-in for UMP's ConsentRequestParameters and its Builder (one merged class).
package privacy;

public final class ConsentParams {
    public Object debugSettings;

    public ConsentParams() {}

    public ConsentParams(ConsentParams builder) {
        debugSettings = builder.debugSettings;
    }
}
