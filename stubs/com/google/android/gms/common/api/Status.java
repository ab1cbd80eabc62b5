// Stand-in for Play services' Status: a status code, zero or below meaning success.
package com.google.android.gms.common.api;

public final class Status implements Result {
    public static final Status RESULT_SUCCESS = new Status(0);

    public final int zzb;

    public Status(int statusCode) {
        this.zzb = statusCode;
    }

    public boolean isSuccess() {
        return zzb <= 0;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + zzb + "}";
    }
}
