// Stand-in for androidx.core.view.MenuHostHelper (renamed): the menu providers of a host.
package menuhost;

import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHostHelper {
    public final CopyOnWriteArrayList<MenuProviderEntry> menuProviders = new CopyOnWriteArrayList<>();

    /** Asks the providers to handle a selected item; none of these providers handles items. */
    public boolean handleItemSelected() {
        return false;
    }
}
