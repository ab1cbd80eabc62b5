/*
 * Keeps a final reference to a SciFiSeeAllWatchFacesActivity, set once in the constructor.
 */
package app.listeners;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiSeeAllWatchFacesActivity;

public final class SeeAllWatchFacesHolder {
    public final SciFiSeeAllWatchFacesActivity activity;

    public SeeAllWatchFacesHolder(SciFiSeeAllWatchFacesActivity activity) {
        this.activity = activity;
    }
}
