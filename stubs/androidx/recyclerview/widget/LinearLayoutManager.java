// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: the orientation of a RecyclerView's rows.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public LinearLayoutManager(Context context) {
        this(VERTICAL);
    }

    /** Sets the orientation. */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /** Rows side by side in one line of the layout. */
    int spanCount() {
        return 1;
    }
}
