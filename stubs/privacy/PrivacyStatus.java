// Stand-in for UMP's ConsentInformation.PrivacyOptionsRequirementStatus.
package privacy;

public enum PrivacyStatus { UNKNOWN, REQUIRED, NOT_REQUIRED }
