// Stand-in for Play services' GoogleApi.Settings, under the renamed name the code uses.
package api;

public final class ApiSettings {
    public static final ApiSettings DEFAULT = new ApiSettings();

    private ApiSettings() {}
}
