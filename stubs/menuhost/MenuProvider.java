// Stand-in for androidx.core.view.MenuProvider (renamed).
package menuhost;

import android.view.Menu;

public interface MenuProvider {
    void onPrepareMenu(Menu menu);
}
