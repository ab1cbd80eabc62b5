// Stand-in for android.support.wearable.complications.ComplicationProviderInfo: the provider chosen for a complication slot.
package android.support.wearable.complications;

public class ComplicationProviderInfo {
}
