// Stand-in for the measurement SDK's intent handler (obfuscated).
package com.google.android.gms.internal.measurement;

public interface k1_2 {
    void a(android.content.Intent intent);
}
