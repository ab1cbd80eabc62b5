// Stand-in for the measurement SDK's future completer (obfuscated).
package com.google.android.gms.internal.measurement;

public final class l7_2 {
    public Object A;
}
