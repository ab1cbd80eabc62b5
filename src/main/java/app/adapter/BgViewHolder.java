/*
 * Holds one row's binding and hands its root view, cast to FrameLayout, to ItemHolder, so the
 * adapter can reach the row's children while binding.
 */
package app.adapter;

import android.widget.FrameLayout;

import databinding.WatchFaceListBinding;

import recycler.ItemHolder;

public final class BgViewHolder extends ItemHolder {
    public final WatchFaceListBinding binding;

    public BgViewHolder(WatchFaceListBinding binding) {
        super((FrameLayout) binding.rootView);
        this.binding = binding;
    }
}
