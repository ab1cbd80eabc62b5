// Stand-in for Play services' Result: what a pending call answers with.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
