// Stand-in for AppCompat's Toolbar.OnMenuItemClickListener (obfuscated name).
package androidx.appcompat.widget;

public interface g3_2 {
}
