// Stand-in for AppCompat's ActionMenuView.OnMenuItemClickListener (obfuscated name).
package androidx.appcompat.widget;

public interface q_2 {
}
