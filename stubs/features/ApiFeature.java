// Stand-in for Play services' Feature: a named service feature a call needs.
package features;

public final class ApiFeature {
    /** The feature the watch-activity call needs. */
    public static final ApiFeature REQUIRED_FEATURE = new ApiFeature("remote_activity", 1);

    public final String name;
    public final long version;

    public ApiFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
