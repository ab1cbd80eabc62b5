/*
 * Click handler for the three complication dropdowns, with kinds 0 and 1 for center, 2 and 3 for
 * left, and 4 and above for right. Each case closes one or both of the other dropdowns, and the
 * odd kinds 1, 3 and any value of 5 or more also open their own. Each case then sets the adapter's
 * highlighted item to the position stored on the activity for that slot and notifies the adapter
 * so the list redraws.
 */
package app.listeners;

import android.view.View;

import app.adapter.DropdownColorAdapter;
import lombok.RequiredArgsConstructor;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiComplicationActivity;

@RequiredArgsConstructor
public final class ComplicationDropDownClickListener implements View.OnClickListener {
    public final SciFiComplicationActivity activity;
    public final DropdownColorAdapter adapter;
    public final int kind;

    @Override
    public final void onClick(final View view) {

        int kind = this.kind;
        final DropdownColorAdapter adapter = this.adapter;
        final SciFiComplicationActivity activity = this.activity;
        switch (kind) {
            // Kind 0 closes the other two lists without opening the center one.
            case 0:
                activity.getBinding().rightDropdown.dismissDropDown();
                activity.getBinding().leftDropdown.dismissDropDown();
                // The highlight comes from the activity's stored field, which
                // ComplicationItemClickListener updates, so it shows the last item picked for that
                // slot.
                adapter.selectedPosition = activity.centerPosition;
                adapter.notifyDataSetChanged();
                break;
            case 1:
                // Kind 1 opens the center list itself as well as closing the left and right ones.
                activity.getBinding().centerDropdown.showDropDown();
                activity.getBinding().rightDropdown.dismissDropDown();
                activity.getBinding().rightDropdown.dismissDropDown();
                activity.getBinding().leftDropdown.dismissDropDown();
                adapter.selectedPosition = activity.centerPosition;
                adapter.notifyDataSetChanged();
                break;
            case 2:
                // Kind 2 closes only the right list; the center list is left as it is.
                activity.getBinding().rightDropdown.dismissDropDown();
                adapter.selectedPosition = activity.leftPosition;
                adapter.notifyDataSetChanged();
                break;
            case 3:
                activity.getBinding().leftDropdown.showDropDown();
                activity.getBinding().rightDropdown.dismissDropDown();
                adapter.selectedPosition = activity.leftPosition;
                adapter.notifyDataSetChanged();
                break;
            case 4:
                activity.getBinding().leftDropdown.dismissDropDown();
                adapter.selectedPosition = activity.rightPosition;
                adapter.notifyDataSetChanged();
                break;
            // Covers kind 5 and any other value not handled above.
            default:
                activity.getBinding().leftDropdown.dismissDropDown();
                activity.getBinding().rightDropdown.showDropDown();
                adapter.selectedPosition = activity.rightPosition;
                adapter.notifyDataSetChanged();
        }
    }
}
