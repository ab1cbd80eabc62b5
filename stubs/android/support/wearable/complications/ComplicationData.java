// Stand-in for android.support.wearable.complications.ComplicationData: the data a complication provider sends (none arrives here).
package android.support.wearable.complications;

public class ComplicationData {
    public static final int TYPE_SHORT_TEXT = 3;
}
