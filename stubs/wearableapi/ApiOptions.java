// Stand-in for Play services' Wearable.WearableOptions (renamed).
package wearableapi;

public final class ApiOptions {
    public static final ApiOptions DEFAULT = new ApiOptions();

    private ApiOptions() {}
}
