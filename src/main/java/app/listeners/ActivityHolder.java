package app.listeners;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiSelectWatchBGActivity;

/**
 * Keeps a fixed reference to the background screen activity, set once at construction.
 */
public final class ActivityHolder {
    public final SciFiSelectWatchBGActivity activity;

    public ActivityHolder(SciFiSelectWatchBGActivity activity) {
        this.activity = activity;
    }
}
