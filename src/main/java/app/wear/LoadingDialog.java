/*
 * Builds a loading dialog from the loading_dialog layout and closes it on request. The constructor
 * inflates the layout, checks that each required child exists, hands the root card to the
 * builder's params, and keeps the built dialog in dialog. dismissIfShowing later closes that
 * dialog if it is on screen. Back presses and outside touches are turned off, and the cancel text
 * gets a SharedClickListener built with this instance.
 */
package app.wear;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.ro0;
import clicks.SharedClickListener;

import views.ViewBindings;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.R;

import dispatch.BaseDialog;
import dispatch.DialogParams;

public final class LoadingDialog extends BaseDialog {

    public final BaseDialog dialog;

    public static final int DEFAULT_THEME = 0;
    public LoadingDialog(Context context) {
        super(context, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        ro0 builder = new ro0(context, R.style.CommonDialogStyle);
        View view;
        // Inflated without a parent, so no container layout params are applied and the view is not
        // attached anywhere yet.
        view = LayoutInflater.from(context).inflate(R.layout.loading_dialog, (ViewGroup)null, false);
        // viewId always holds the ID being checked, so a failed lookup names that exact child; for
        // example, a missing msg view reaches the throw with viewId set to R.id.msg.
        int viewId = R.id.cancel;
        TextView cancel = (TextView) ViewBindings.findChild(view, R.id.cancel);
        if(cancel != null){
            viewId = R.id.frameLayout;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChild(view, R.id.frameLayout);
            if (frameLayout != null) {
                viewId = R.id.lottieAnimationView2;
                LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ViewBindings.findChild(view, R.id.lottieAnimationView2);
                if (lottieAnimationView2 != null) {
                    viewId = R.id.msg;
                    TextView msg = (TextView) ViewBindings.findChild(view, R.id.msg);
                    if (msg != null) {
                        viewId = R.id.title;
                        TextView title = (TextView) ViewBindings.findChild(view, R.id.title);
                        if (title != null) {
                            // The layout root itself must be a CardView, or this cast throws
                            // ClassCastException.
                            CardView cardView = (CardView) view;
                            ((DialogParams) builder.B).view = cardView;
                            this.dialog = builder.m();
                            Window window = this.dialog.getWindow();
                            Intrinsics.checkNotNull(window);
                            // Colour 0 is fully transparent, so only the inflated card shows and
                            // not a window background behind it.
                            window.setBackgroundDrawable(new ColorDrawable(0));
                            this.dialog.setCancelable(false);
                            this.dialog.setCanceledOnTouchOutside(false);
                            cancel.setOnClickListener((new SharedClickListener(9,this)));
                            return;
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; the resource name of viewId makes the message
        // say which ID is missing.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final void dismissIfShowing() {
        BaseDialog currentDialog = this.dialog;
        if (currentDialog != null) {
            BaseDialog dialogToDismiss = currentDialog;
            Intrinsics.checkNotNull(dialogToDismiss);
            // Closes only a showing dialog, so calling this while it is hidden does nothing.
            if (dialogToDismiss.isShowing()) {
                Intrinsics.checkNotNull(this.dialog);
                this.dialog.close();
            }
        }

    }


}
