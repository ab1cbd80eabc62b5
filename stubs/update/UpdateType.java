// Stand-in for Play In-App Update's AppUpdateType.
package update;

public enum UpdateType { FLEXIBLE, IMMEDIATE }
