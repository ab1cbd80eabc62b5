package app.adapter;

import databinding.WatchFaceListBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import recycler.ItemHolder;

public final class WatchFaceViewHolder extends ItemHolder {
    public final WatchFaceListBinding binding;

    public WatchFaceViewHolder(WatchFaceListBinding binding) {
        super(getRoot(binding));
        this.binding = binding;
    }

    // Helper function to return the correct root view
    private static android.view.View getRoot(WatchFaceListBinding binding)
    {
        // Both branches return binding.rootView as a ConstraintLayout, so the root must be one whatever kind
        // holds.
        switch (binding.kind) {
            case 14:
                return (ConstraintLayout) binding.rootView;
            default:
                return (ConstraintLayout) binding.rootView;
        }
    }
}
