/*
 * Lets the caller carry on once an app open ad closes, fails to show or is skipped.
 */
package app.ads;

public interface AdDismissListener {
    void onAdDismissed();
}
