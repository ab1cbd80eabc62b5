// Stand-in for androidx.recyclerview.widget.RecyclerView: a LinearLayout that creates and binds one view per adapter row (no recycling, no scrolling of its own).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import recycler.ItemAdapter;
import recycler.ItemHolder;

/**
 * Only a layoutManager value ending in GridLayoutManager is read from XML here, while the real
 * RecyclerView instantiates whatever layout manager class the attribute names.
 */
public class RecyclerView extends LinearLayout {
    private ItemAdapter adapter;
    private LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // app:layoutManager="GridLayoutManager" with app:spanCount, as in XML layouts
            String manager = null;
            int span = 1;
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("layoutManager".equals(name)) manager = attrs.getAttributeValue(i);
                if ("spanCount".equals(name)) span = attrs.getAttributeIntValue(i, 1);
            }
            if (manager != null && manager.endsWith("GridLayoutManager")) {
                layoutManager = new GridLayoutManager(context, span);
            }
        }
        applyOrientation();
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        applyOrientation();
        rebuild();
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(ItemAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterView(this);
        this.adapter = adapter;
        if (adapter != null) adapter.registerView(this);
        rebuild();
    }

    public ItemAdapter getAdapter() {
        return adapter;
    }

    private void applyOrientation() {
        setOrientation(layoutManager.orientation == LinearLayoutManager.HORIZONTAL ? HORIZONTAL : VERTICAL);
    }

    /** Makes and binds every row again from the adapter. */
    public void rebuild() {
        removeAllViews();
        if (adapter == null) return;
        int span = layoutManager.spanCount();
        LinearLayout line = null;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ItemHolder holder = adapter.onCreateViewHolder(this);
            ItemHolder.bind(holder, position);
            adapter.onBindViewHolder(holder, position);
            if (span <= 1) {
                addView(holder.itemView);
                continue;
            }
            if (position % span == 0) {
                line = new LinearLayout(getContext());
                line.setOrientation(HORIZONTAL);
                addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // Each cell takes an equal weight of its own line, so a short last line stretches its
            // cells: span 3 with 7 items leaves one cell filling the whole width, whereas a real
            // grid keeps column widths.
            line.addView(holder.itemView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
