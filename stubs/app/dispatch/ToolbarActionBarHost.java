// Stand-in for AppCompat's ToolbarActionBar (renamed): the toolbar-backed action bar and its window callback.
package app.dispatch;

import android.view.Window;

public class ToolbarActionBarHost {
    public final ToolbarDecor decorToolbar;
    public final Window.Callback windowCallback;

    public ToolbarActionBarHost(ToolbarDecor decorToolbar, Window.Callback windowCallback) {
        this.decorToolbar = decorToolbar;
        this.windowCallback = windowCallback;
    }
}
