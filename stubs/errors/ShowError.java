// Stand-in for Mobile Ads' AdError (a full-screen show failure).
package errors;

public final class ShowError {
    public final int code;
    public final Object message;

    public ShowError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
