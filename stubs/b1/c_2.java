// Stand-in for androidx.interpolator's linear interpolator (obfuscated name).
package b1;

import android.view.animation.LinearInterpolator;

public class c_2 extends LinearInterpolator {
}
