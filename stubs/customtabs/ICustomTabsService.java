// Stand-in for androidx.browser's ICustomTabsService.
package customtabs;

import android.os.IInterface;

public interface ICustomTabsService extends IInterface {
}
