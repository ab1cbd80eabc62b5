// Stand-in for androidx.core.view.MenuProvider (renamed).
package menuhost;

public interface MenuProvider {
    void onMenuClosed();
}
