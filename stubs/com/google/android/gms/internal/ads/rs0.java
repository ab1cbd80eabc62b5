// Stand-in for Mobile Ads' signal-generation trace event (obfuscated name).
package com.google.android.gms.internal.ads;

public final class rs0 {
    public Throwable error;
    public String message;
    public boolean success;

    public void m(Throwable t) { error = t; }

    public void p(boolean ok) { success = ok; }

    public void x(String m) { message = m; }
}
