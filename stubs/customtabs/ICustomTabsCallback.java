// Stand-in for androidx.browser's ICustomTabsCallback.
package customtabs;

import android.os.IInterface;

public interface ICustomTabsCallback extends IInterface {
}
