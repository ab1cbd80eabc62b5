/*
 * Click handler for the four corner dropdowns of the shortcut screen, using eight modes in pairs
 * per corner. Modes 0 and 1 belong to bottom-left, 2 and 3 to bottom-right, 4 and 5 to top-left,
 * and 6 and the default to top-right. Each mode closes the other three dropdowns, and the odd mode
 * of each pair also opens its own. Every mode then copies that corner's saved position from the
 * activity into the adapter's selectedPosition and redraws the list, so the highlight matches the
 * current choice.
 */
package app.listeners;

import android.view.View;

import app.adapter.DropdownColorAdapter;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiShortcutActivity;

public final class ShortcutDropdownClickListener implements View.OnClickListener {

    public final int mode;
    public final SciFiShortcutActivity activity;
    /**
     * List adapter whose highlighted row is set from the corner position on each click.
     */
    public final DropdownColorAdapter adapter;

    public ShortcutDropdownClickListener(SciFiShortcutActivity activity, DropdownColorAdapter adapter, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        DropdownColorAdapter adapter;
        SciFiShortcutActivity activity;

        // Any mode above 6 falls to the default, which is the top-right opening case.
        switch (mode) {
            case 0:
                activity = this.activity;
                adapter = this.adapter;
                // Closing the other three lists means only this corner's list can stay open after
                // the click.
                activity.getBinding().topLeftDropdown.dismissDropDown();
                activity.getBinding().topRightDropdown.dismissDropDown();
                activity.getBinding().bottomRightDropdown.dismissDropDown();
                // bottomLeftPos is updated by ShortcutItemSelectListener mode 2;
                // notifyDataSetChanged redraws the rows so the new highlight shows.
                adapter.selectedPosition = activity.bottomLeftPos;
                adapter.notifyDataSetChanged();
                break;
            case 1:
                activity = this.activity;
                adapter = this.adapter;
                activity.getBinding().topLeftDropdown.dismissDropDown();
                activity.getBinding().topRightDropdown.dismissDropDown();
                // Unlike mode 0, this mode opens the bottom-left list itself.
                activity.getBinding().bottomLeftDropdown.showDropDown();
                activity.getBinding().bottomRightDropdown.dismissDropDown();
                adapter.selectedPosition = activity.bottomLeftPos;
                adapter.notifyDataSetChanged();
                break;
            case 2:
                activity = this.activity;
                adapter = this.adapter;
                activity.getBinding().topLeftDropdown.dismissDropDown();
                activity.getBinding().topRightDropdown.dismissDropDown();
                activity.getBinding().bottomLeftDropdown.dismissDropDown();
                // bottomRightPos comes from ShortcutItemSelectListener's default branch, which
                // handles mode 3 and above.
                adapter.selectedPosition = activity.bottomRightPos;
                adapter.notifyDataSetChanged();
                break;
            case 3:
                activity = this.activity;
                adapter = this.adapter;
                activity.getBinding().topLeftDropdown.dismissDropDown();
                activity.getBinding().topRightDropdown.dismissDropDown();
                activity.getBinding().bottomLeftDropdown.dismissDropDown();
                // Opening variant for bottom-right.
                activity.getBinding().bottomRightDropdown.showDropDown();
                adapter.selectedPosition = activity.bottomRightPos;
                adapter.notifyDataSetChanged();
                break;
            case 4:
                activity = this.activity;
                adapter = this.adapter;
                activity.getBinding().topRightDropdown.dismissDropDown();
                activity.getBinding().bottomLeftDropdown.dismissDropDown();
                activity.getBinding().bottomRightDropdown.dismissDropDown();
                // Top-left highlight comes from topLeftPos, set by ShortcutItemSelectListener mode
                // 0.
                adapter.selectedPosition = activity.topLeftPos;
                adapter.notifyDataSetChanged();
                break;
            case 5:
                activity = this.activity;
                adapter = this.adapter;
                // The opening call comes before the dismissals here; the four dropdowns are
                // distinct, so the order does not close the one just opened.
                activity.getBinding().topLeftDropdown.showDropDown();
                activity.getBinding().topRightDropdown.dismissDropDown();
                activity.getBinding().bottomLeftDropdown.dismissDropDown();
                activity.getBinding().bottomRightDropdown.dismissDropDown();
                adapter.selectedPosition = activity.topLeftPos;
                adapter.notifyDataSetChanged();
                break;
            case 6:
                activity = this.activity;
                adapter = this.adapter;
                activity.getBinding().topLeftDropdown.dismissDropDown();
                activity.getBinding().bottomLeftDropdown.dismissDropDown();
                activity.getBinding().bottomRightDropdown.dismissDropDown();
                // Top-right highlight comes from topRightPos, set by ShortcutItemSelectListener
                // mode 1.
                adapter.selectedPosition = activity.topRightPos;
                adapter.notifyDataSetChanged();
                break;
            default:
                activity = this.activity;
                adapter = this.adapter;
                activity.getBinding().topLeftDropdown.dismissDropDown();
                // Modes 7 and above open the top-right list.
                activity.getBinding().topRightDropdown.showDropDown();
                activity.getBinding().bottomLeftDropdown.dismissDropDown();
                activity.getBinding().bottomRightDropdown.dismissDropDown();
                adapter.selectedPosition = activity.topRightPos;
                adapter.notifyDataSetChanged();
        }
    }
}
