/*
 * Handles a tap on a cell in WatchFaceAdapter. It reads the path at the captured position from the
 * activity's urlList and returns it, together with the position, as RESULT_OK extras "path" and
 * "position". It then finishes the activity and marks the adapter's own entry at that position as
 * selected.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiSeeAllWatchFacesActivity;

public final class ItemClickListener implements View.OnClickListener {
    public final WatchFaceAdapter adapter;
    public final int position;

    public ItemClickListener(WatchFaceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        SciFiSeeAllWatchFacesActivity activity = adapter.listener.activity;
        // The position indexes the activity's list, not the adapter's, so the two lists must line
        // up; a position outside the list throws.
        ArrayList<String> urlList = activity.urlList;
        Log.e("itemClick", "itemClick: " + urlList.get(position));

        Intent resultIntent = new Intent();
        resultIntent.putExtra("position", position);
        resultIntent.putExtra("path", (String) activity.urlList.get(position));
        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.finish();

        // Update the adapter's internal selected path
        adapter.selectedPath = adapter.urls.get(position);
        // This still runs after finish, because finish only schedules the close of the activity.
        adapter.notifyDataSetChanged();
    }
}
