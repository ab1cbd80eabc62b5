// Stand-in for UMP's FormError: error code errorCode and message.
package com.google.android.ump;

public final class FormError {
    public final int errorCode;
    public final String message;

    public FormError(int code, String message) {
        errorCode = code;
        this.message = message;
    }
}
