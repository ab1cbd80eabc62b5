package clicks;

import android.view.View;

import app.adapter.BgListAdapter;
import app.adapter.BgViewHolder;

/**
 * Click listener of the picker's row; kind 1 is a tap on a face's preview, which selects that face.
 */
public final class ClickHandler implements View.OnClickListener {
    public final BgListAdapter adapter;
    public final int kind;
    public final BgViewHolder holder;

    public ClickHandler(BgListAdapter adapter, int kind, BgViewHolder holder) {
        this.adapter = adapter;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 1) {
            this.adapter.listener.select(this.adapter.urls.get(this.holder.getAdapterPosition()));
        }
    }
}
