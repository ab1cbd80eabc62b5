// Stand-in for AppCompat's ActionMenuPresenter: whether its overflow menu shows.
package androidx.appcompat.widget;

public class ActionMenuPresenter {
    public boolean showing;

    /** Is the overflow menu showing. */
    public boolean isOverflowMenuShowing() {
        return showing;
    }
}
