// Stand-in for androidx.fragment's FragmentManager logging switch.
package fragment;

import android.util.Log;

public final class FragmentManager {
    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
