// Stand-in for Mobile Ads' flag definitions (obfuscated name); a(Context) loads them.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class kh {
    public static final Object ha = "gads:init_on_bg_thread";
    public static final Object ia = "gads:app_open_load_on_bg_thread";
    public static final fh T6 = new fh("gads:signals:record_exception");
    public static final fh O6 = new fh("gads:query_info:enabled");

    public static void a(Context context) {}
}
