// Stand-in for AppCompat's ActionMenuPresenter (obfuscated name): whether its overflow menu shows.
package androidx.appcompat.widget;

public class n_2 {
    public boolean showing;

    /** Is the overflow menu showing. */
    public boolean h() {
        return showing;
    }
}
