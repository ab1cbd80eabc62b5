/*
 * Pairs a Status with a list of items as a Result; getStatus returns the stored status, while
 * callers read items directly from the public field.
 */
package app.parcel;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.common.api.Result;

public final class ListResult implements Result {
    public final Status status;
    public final List items;

    public ListResult(Status status, ArrayList items) {
        this.status = status;
        this.items = items;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
