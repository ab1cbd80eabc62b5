// Stand-in for Material's SnackbarManager.Callback (renamed): shows or dismisses one snackbar.
package snackbar;

public interface SnackbarCallback {
    void show();

    void dismiss(int event);
}
