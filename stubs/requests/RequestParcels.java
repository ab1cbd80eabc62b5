// Stand-in for Mobile Ads' request parcel maker.
package requests;

import android.content.Context;
import android.os.Bundle;

import client.RequestData;

public final class RequestParcels {
    public static Object toParcel(Context context, RequestData data) {
        Bundle parcel = new Bundle();
        parcel.putLong("requestTime", data.requestTime);
        return parcel;
    }
}
