// Stand-in for Material's SnackbarManager.Callback.
package snackbar;

public interface SnackbarCallback {
    void show();

    void dismiss(int event);
}
