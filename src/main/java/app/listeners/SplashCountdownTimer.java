package app.listeners;

import android.app.Application;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.Toast;

import com.google.nativetemplates.utils.BaseApplication;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiSplashActivity;

public final class SplashCountdownTimer extends CountDownTimer {

    public final int mode;
    public final Object target;

    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * Constructor for countdown timer used by the splash screen logic.
     *
     * @param activity Target activity
     * @param millisInFuture Duration of the timer
     */
    public SplashCountdownTimer(SciFiSplashActivity activity, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.mode = 0;
        this.target = activity;
    }

    public SplashCountdownTimer(Toast toast) {
        super(5000L, 1000L);  // 5000ms total, 1000ms per tick
        this.mode = 1;
        this.target = toast;
    }

    /**
     * Called once the countdown timer finishes.
     */
    @Override
    public final void onFinish() {
        Object obj = this.target;

        if (this.mode != 0) {
            ((Toast) obj).cancel();
            return;
        }

        SciFiSplashActivity activity = (SciFiSplashActivity) obj;
        activity.startTime = 0L;

        Application application = activity.getApplication();
        if (!(application instanceof BaseApplication)) {
            Log.e("MY__HOME", "222----onFinish: ");
            activity.openNextScreen();
            return;
        }

        BaseApplication.B.showAdIfAvailable(activity, new SplashBillingListener(activity));
    }

    /**
     * Called on each timer interval to update the remaining time.
     */
    @Override
    public final void onTick(long millisUntilFinished) {
        if (this.mode != 0) {
            return;
        }

        SciFiSplashActivity activity = (SciFiSplashActivity) this.target;
        activity.startTime = (millisUntilFinished / 1000) + 1;
    }
}
