package common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings store (the four AppPrefs names are this one class). The int is the caller's
 * tag and is not used.
 */
public final class AppPrefs {
    public final SharedPreferences preferences;

    public AppPrefs(Context context, int tag) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean isPurchased() {
        return preferences.getBoolean("isPurchased", false);
    }

    public void setPurchased(boolean purchased) {
        putBoolean("isPurchased", purchased);
    }

    // 1 = premium, 0 = free; the screens read it as the int "Premium".
    public void setPurchaseState(int state) {
        putInt("Premium", state);
    }

    public boolean isPremium() {
        return preferences.getInt("Premium", 0) == 1;
    }

    // Premium lists run newest first.
    public boolean isReverseOrder() {
        return isPremium();
    }
}
