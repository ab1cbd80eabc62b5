package app.adapter;

import androidx.appcompat.widget.n3_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import recycler.ItemHolder;

public final class WatchFaceViewHolder extends ItemHolder {
    public final n3_2 binding;

    public WatchFaceViewHolder(n3_2 binding) {
        super(getRoot(binding));
        this.binding = binding;
    }

    // Helper function to return the correct root view
    private static android.view.View getRoot(n3_2 binding)
    {
        // Both branches return binding.A as a ConstraintLayout, so the root must be one whatever z
        // holds.
        switch (binding.z) {
            case 14:
                return (ConstraintLayout) binding.A;
            default:
                return (ConstraintLayout) binding.A;
        }
    }
}
