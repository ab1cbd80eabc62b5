// Stand-in for Play services' wearable DataItem: the data stored at a wear:// path.
package com.google.android.gms.wearable;

import android.net.Uri;

public interface DataItem {
    Uri getUri();
}
