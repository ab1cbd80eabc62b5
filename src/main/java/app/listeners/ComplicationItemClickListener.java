/*
 * Item-selection handler for the complication dropdowns: kind 0 is the center slot, 1 the left and
 * any other value the right. It stores the picked position on both the activity and the adapter
 * and sets hasUnsavedChanges, which ComplicationApplyRunnable reads to decide whether an apply
 * sends anything. It then redraws the watch preview with icon resource ids for all three slots,
 * looked up from the activity's positions after the new one is stored.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.adapter.DropdownColorAdapter;
import lombok.RequiredArgsConstructor;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiComplicationActivity;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.customviews.SciFiWatchView;

@RequiredArgsConstructor
public final class ComplicationItemClickListener implements AdapterView.OnItemClickListener {
    public final SciFiComplicationActivity activity;
    public final DropdownColorAdapter adapter;
    public final int kind;

    @Override
    public final void onItemClick(final AdapterView adapterView, View view, int position, long id) {
        int kind = this.kind;
        final DropdownColorAdapter adapter = this.adapter;
        final SciFiComplicationActivity activity = this.activity;

        switch (kind) {
            case 0: {
                // Any pick sets the flag, even one equal to the stored position.
                activity.hasUnsavedChanges = true;
                // The position is stored before the lookups, so centerRes already reflects the new
                // choice.
                activity.centerPosition = position;
                adapter.selectedPosition = position;
                final SciFiWatchView center = activity.getBinding().watchPreview;
                // Example: left 2, right 5 and a new center pick of 4 pass the ids at entries 2, 5
                // and 4, with 0 passed as the default id, and 4 as the selected index.
                final int leftRes = activity.getComplicationIcons().getResourceId(activity.leftPosition, 0);
                final int rightRes = activity.getComplicationIcons().getResourceId(activity.rightPosition, 0);
                final int centerRes = activity.getComplicationIcons().getResourceId(activity.centerPosition, 0);
                String complicationName = activity.complicationName;
                // The first argument is true only in the left-slot case; center and right both
                // pass false.
                center.setComplicationDrawable(false, leftRes, rightRes, centerRes, activity.centerPosition, activity.isPreview, complicationName, activity.previewName);
                break;
            }
            case 1: {
                activity.hasUnsavedChanges = true;
                adapter.selectedPosition = position;
                // Left position is stored before the lookups, so leftRes uses the new pick.
                activity.leftPosition = position;
                final SciFiWatchView left = activity.getBinding().watchPreview;
                final int leftRes = activity.getComplicationIcons().getResourceId(activity.leftPosition, 0);
                final int rightRes = activity.getComplicationIcons().getResourceId(activity.rightPosition, 0);
                final int centerRes = activity.getComplicationIcons().getResourceId(activity.centerPosition, 0);
                String complicationName = activity.complicationName;
                left.setComplicationDrawable(true, leftRes, rightRes, centerRes, activity.leftPosition, activity.isPreview, complicationName, activity.previewName);
                break;
            }
            // Covers kind 2 and any other value, and stores the pick as the right position before
            // the lookups.
            default: {
                activity.hasUnsavedChanges = true;
                activity.rightPosition = position;
                adapter.selectedPosition = position;
                final SciFiWatchView right = activity.getBinding().watchPreview;
                final int leftRes = activity.getComplicationIcons().getResourceId(activity.leftPosition, 0);
                final int rightRes = activity.getComplicationIcons().getResourceId(activity.rightPosition, 0);
                final int centerRes = activity.getComplicationIcons().getResourceId(activity.centerPosition, 0);
                String complicationName = activity.complicationName;
                right.setComplicationDrawable(false, leftRes, rightRes, centerRes, activity.rightPosition, activity.isPreview, complicationName, activity.previewName);
            }
        }
    }
}
