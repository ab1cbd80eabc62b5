package app.adapter;

import android.widget.FrameLayout;

import androidx.appcompat.widget.n3_2;

import recycler.ItemHolder;

public final class BgViewHolder extends ItemHolder {
    public final n3_2 binding;

    public BgViewHolder(n3_2 binding) {
        // The binding's root view becomes the item view, so it must be a FrameLayout.
        super((FrameLayout) binding.A);
        this.binding = binding;
    }
}
