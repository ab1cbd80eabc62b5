// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder (renamed): holds one row's view.
package recycler;

import android.view.View;

public abstract class ItemHolder {
    public final View itemView;
    int position = -1;

    public ItemHolder(View itemView) {
        if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
        this.itemView = itemView;
    }

    /** The adapter row this holder shows. */
    public final int getAdapterPosition() {
        return position;
    }

    public static void bind(ItemHolder holder, int position) {
        holder.position = position;
    }
}
