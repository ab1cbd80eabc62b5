// Stand-in for androidx.recyclerview.widget.GridLayoutManager: vertical rows of spanCount items.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(VERTICAL);
        // Counts below 1 become 1 here; the library throws IllegalArgumentException.
        this.spanCount = Math.max(1, spanCount);
    }

    @Override
    int spanCount() {
        return spanCount;
    }
}
