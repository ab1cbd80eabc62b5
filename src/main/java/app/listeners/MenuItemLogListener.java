package app.listeners;

import android.util.Log;

/**
 * A null argument is ignored. Otherwise only the error's b field is logged.
 */
public final class MenuItemLogListener implements d8.a_2 {

    @Override
    public final void a(f3.i_2 error) {
        if (error != null) {
            String message = "onMenuItemSelected: " + error.b;
            Log.e("TAG", message);
        }
    }
}
