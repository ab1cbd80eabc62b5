/*
 * Bundles a Status with a text value as a Result; only the status has an accessor, and the text is
 * read from its public field.
 */
package app.parcel;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.Result;

public final class StringResult implements Result {
    public final String text;
    public final Status status;

    public StringResult(Status status, String text) {
        this.status = status;
        this.text = text;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
