// Stand-in for the build's API-26 outline called before a notification channel is made: the host has channels.
package compat;

public final class ChannelSupport {
    public static void prepare() {
    }
}
