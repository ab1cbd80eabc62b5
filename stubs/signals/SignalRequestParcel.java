// Stand-in for Mobile Ads' signal request parcel (an obfuscated internal class; readable name here).
package signals;

public final class SignalRequestParcel {
}
