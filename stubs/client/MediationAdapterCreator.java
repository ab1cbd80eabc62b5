// Stand-in for Mobile Ads' mediation adapter creator (an obfuscated internal class; readable name here).
package client;

public final class MediationAdapterCreator {
}
