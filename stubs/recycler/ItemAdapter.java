// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter (renamed): makes and binds rows for a RecyclerView.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemAdapter {
    private final List<RecyclerView> observers = new ArrayList<>();

    /**
     * Takes no view type, unlike RecyclerView.Adapter, whose onCreateViewHolder also receives an
     * int viewType.
     */
    public abstract ItemHolder onCreateViewHolder(RecyclerView parent);

    public abstract void onBindViewHolder(ItemHolder holder, int position);

    public abstract int getItemCount();

    public final void notifyDataSetChanged() {
        for (RecyclerView view : new ArrayList<>(observers)) view.rebuild();
    }

    public void registerView(RecyclerView view) {
        observers.add(view);
    }

    public void unregisterView(RecyclerView view) {
        observers.remove(view);
    }
}
