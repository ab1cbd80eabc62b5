// Stand-in for androidx.fragment's FragmentStrictMode (renamed): its default policy.
package strictmode;

public final class StrictModeRegistry {
    public static final StrictModeSettings defaultPolicy = new StrictModeSettings();

    private StrictModeRegistry() {}
}
