/*
 * Item-click handler for the corner dropdowns, where the mode picks the corner: 0 is top-left, 1
 * top-right, 2 bottom-left, and any other value bottom-right. Each pick marks the screen as
 * changed, stores the position in that corner's activity field, sets the adapter highlight, and
 * updates the watch preview label from shortcutName. ShortcutApplyRunnable reads these fields when
 * applying, and ShortcutDropdownClickListener reads them when a list is reopened.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.adapter.DropdownColorAdapter;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiBaseActivity;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiShortcutActivity;

public final class ShortcutItemSelectListener implements AdapterView.OnItemClickListener {

    public final int mode;
    public final SciFiShortcutActivity activity;
    public final DropdownColorAdapter adapter;

    public ShortcutItemSelectListener(SciFiShortcutActivity activity, DropdownColorAdapter adapter, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        SciFiShortcutActivity activity;
        DropdownColorAdapter adapter;

        switch (mode) {
            case 0:
                activity = this.activity;
                adapter = this.adapter;
                // Set even when the same position is picked again, so the next apply saves and
                // reports success instead of "Already Applied".
                activity.hasUnsavedChanges = true;
                activity.topLeftPos = position;
                // No notify call here; the dropdown click listener calls notifyDataSetChanged the
                // next time this list is opened.
                adapter.selectedPosition = position;
                // The preview shows the name for the raw list position, so list order must match
                // shortcutName's numbering.
                activity.getBinding().watchPreview.setTopLeft(SciFiBaseActivity.shortcutName(position));
                break;
            case 1:
                activity = this.activity;
                adapter = this.adapter;
                activity.hasUnsavedChanges = true;
                activity.topRightPos = position;
                adapter.selectedPosition = position;
                activity.getBinding().watchPreview.setTopRight(SciFiBaseActivity.shortcutName(position));
                break;
            case 2:
                activity = this.activity;
                adapter = this.adapter;
                activity.hasUnsavedChanges = true;
                activity.bottomLeftPos = position;
                adapter.selectedPosition = position;
                activity.getBinding().watchPreview.setBottomLeft(SciFiBaseActivity.shortcutName(position));
                break;
            // Mode 3 and any higher value land here and edit the bottom-right corner.
            default:
                activity = this.activity;
                adapter = this.adapter;
                activity.hasUnsavedChanges = true;
                activity.bottomRightPos = position;
                adapter.selectedPosition = position;
                activity.getBinding().watchPreview.setBottomRight(SciFiBaseActivity.shortcutName(position));
        }
    }
}
