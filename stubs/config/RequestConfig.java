// Stand-in for Mobile Ads' RequestConfiguration: -1 leaves a tag unset.
package config;

public final class RequestConfig {
    public int tagForChildDirectedTreatment = -1;
    public int tagForUnderAgeOfConsent = -1;
}
