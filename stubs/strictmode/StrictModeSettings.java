// Stand-in for androidx.fragment's FragmentStrictMode.Policy (renamed).
package strictmode;

public final class StrictModeSettings {
}
