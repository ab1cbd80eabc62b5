// Stand-in for Mobile Ads' LoadAdError.
package adsdk;

public final class LoadError {
    public static final int ERROR_CODE_NO_FILL = 3;
    public final int code;
    public final Object message;

    public LoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    // Every request here gets no ad back.
    public static LoadError noFill() {
        return new LoadError(ERROR_CODE_NO_FILL, "No fill.");
    }
}
