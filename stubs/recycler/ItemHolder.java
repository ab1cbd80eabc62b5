// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder (renamed): holds one row's view.
package recycler;

import android.view.View;

public abstract class ItemHolder {
    public final View itemView;

    public ItemHolder(View itemView) {
        if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
        this.itemView = itemView;
    }
}
