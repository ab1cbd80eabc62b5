/*
 * Holds the subscription screen's views exactly as the caller passes them; it looks nothing up and
 * checks nothing, so arguments must follow the constructor's order. SubscribeBillingListener reads
 * loadProducts, hidden after a good product answer, productPrice, set to the offer price, and
 * contentLayout, the anchor of the no-purchase snackbar.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of activity_subscription.
 */
public final class SubscribeBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout buttonView;
    public final AppCompatImageView cancel;
    public final ConstraintLayout cllifetime;
    public final TextView enterPromoCode;
    public final FrameLayout loadProducts;
    public final ConstraintLayout contentLayout;
    public final TextView productPrice;
    public final TextView restore;
    public final View topView;
    public final TextView continueButton;

    /**
     * Nulls are not rejected here; a null view fails only when a caller reads that field.
     */
    public SubscribeBinding(ConstraintLayout rootView, FrameLayout buttonView, AppCompatImageView cancel,
            ConstraintLayout cllifetime, TextView enterPromoCode, FrameLayout loadProducts,
            ConstraintLayout contentLayout, TextView productPrice, TextView restore, View topView,
            TextView continueButton) {
        this.rootView = rootView;
        this.buttonView = buttonView;
        this.cancel = cancel;
        this.cllifetime = cllifetime;
        this.enterPromoCode = enterPromoCode;
        this.loadProducts = loadProducts;
        this.contentLayout = contentLayout;
        this.productPrice = productPrice;
        this.restore = restore;
        this.topView = topView;
        this.continueButton = continueButton;
    }
}
