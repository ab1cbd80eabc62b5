// Stand-in for androidx.core.view.MenuHostHelper's provider entry (renamed).
package menuhost;

public class MenuProviderEntry {
    public final MenuProvider provider;

    public MenuProviderEntry(MenuProvider provider) {
        this.provider = provider;
    }
}
