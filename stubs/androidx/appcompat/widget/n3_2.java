// Stand-in for Mobile Ads' client API (obfuscated name, shared with an androidx package).
package androidx.appcompat.widget;

public final class n3_2 {
}
