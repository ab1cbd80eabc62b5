// Stand-in for Mobile Ads' generated query-info signals.
package signals;

import android.os.Bundle;

public final class SignalResult {
    public String requestJson;
    public Bundle extras;
    public String token;
}
