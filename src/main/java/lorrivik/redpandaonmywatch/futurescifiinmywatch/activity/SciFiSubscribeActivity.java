/*
 * Shows the subscription screen. onCreate looks up every required view, stores the ones it needs
 * in a binding and shows the price saved in preferences. When the Play services check passes, it
 * also builds a billing client and starts its connection. Five buttons each get a
 * SubscribeClickListener that differs only by an integer. launchPurchaseFlow turns the first entry
 * of productDetailsList into billing-flow parameters and launches the purchase. showSnackbar finds
 * a host view, inflates a snackbar layout and queues it with the shared SnackbarManager. Back
 * navigation depends on whether the splash screen opened this activity.
 */
package lorrivik.redpandaonmywatch.futurescifiinmywatch.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

import billing.BillingClientBuilder;
import billing.BillingClientHolder;
import billing.BillingOptions;
import billing.ProductDetailsConsumer;

import collect.ArrayFixedList;

import collect.FixedList;

import app.dispatch.ActivityCallback;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import tasks.ListenerHolder;

import accessibility.AccessibilityUtils;

import common.AppPrefs;
import common.ProductParamsBuilder;

import snackbar.SnackbarHelper;
import snackbar.SnackbarRecord;
import snackbar.SnackbarManager;

import app.listeners.BillingSetupListener;
import app.listeners.SubscribeClickListener;
import app.listeners.SubscribeBillingListener;

import databinding.SubscribeBinding;

import billing.ProductDetails;
import billing.ProductDetailsParams;
import billing.BillingFlowBuilder;
import purchase.OldPurchaseInfo;
import checks.ArrayChecks;
import logging.AdLog;
import snackbar.SnackbarCallback;

import com.google.android.gms.internal.play_billing.y_2;

import playservices.PlayServices;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.R;

public final class SciFiSubscribeActivity extends ActivityCallback {
    public static final int DEFAULT_VALUE = 0;
    /**
     * The binding is set only after every required view lookup succeeds. Otherwise onCreate throws
     * before this point.
     */
    public SubscribeBinding binding;
    /**
     * This self-reference supplies the context for the billing client builder and for
     * launchBillingFlow.
     */
    public SciFiSubscribeActivity activity;
    /**
     * The client stays null when the Play services check fails in onCreate, and launchPurchaseFlow
     * then builds one on demand.
     */
    public BillingClientHolder billingClient;
    /**
     * This list must not be empty when launchPurchaseFlow runs, because that method reads index 0
     * and get(0) on an empty list throws IndexOutOfBoundsException.
     */
    public final ArrayList<ProductDetails> productDetailsList = new ArrayList<>();
    public AppPrefs preferenceHelper;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is inflated with no parent and attachToRoot set to false. It is attached
        // later by setContentView.
        View inflate = getLayoutInflater().inflate(R.layout.activity_subscription, (ViewGroup) null, false);
        // i always holds the id currently being looked up, so the error at the end of onCreate can
        // name the first view that was missing.
        int i = R.id.bg_img_view;
        AppCompatImageView findChildViewById = ViewBindings.findChildViewById(inflate, R.id.bg_img_view);
        if (findChildViewById != null) {
            i = R.id.button_view;
            FrameLayout findChildViewById2 = ViewBindings.findChildViewById(inflate, R.id.button_view);
            if (findChildViewById2 != null) {
                i = R.id.cancel;
                AppCompatImageView findChildViewById3 = ViewBindings.findChildViewById(inflate, R.id.cancel);
                if (findChildViewById3 != null) {
                    i = R.id.cllifetime;
                    ConstraintLayout findChildViewById4 = ViewBindings.findChildViewById(inflate, R.id.cllifetime);
                    if (findChildViewById4 != null) {
                        i = R.id.constraintLayout2;
                        LinearLayout findChildViewById5 = ViewBindings.findChildViewById(inflate, R.id.constraintLayout2);
                        if (findChildViewById5 != null) {
                            i = R.id.constraintLayout4;
                            LinearLayout findChildViewById6 = ViewBindings.findChildViewById(inflate, R.id.constraintLayout4);
                            if (findChildViewById6 != null) {
                                i = R.id.enterPromoCode;
                                TextView findChildViewById7 = ViewBindings.findChildViewById(inflate, R.id.enterPromoCode);
                                if (findChildViewById7 != null) {
                                    i = R.id.img_pre;
                                    ImageView findChildViewById8 = ViewBindings.findChildViewById(inflate, R.id.img_pre);
                                    if (findChildViewById8 != null) {
                                        i = R.id.ll_layout;
                                        LinearLayout findChildViewById9 = ViewBindings.findChildViewById(inflate, R.id.ll_layout);
                                        if (findChildViewById9 != null) {
                                            i = R.id.loadProducts;
                                            FrameLayout findChildViewById10 = ViewBindings.findChildViewById(inflate, R.id.loadProducts);
                                            if (findChildViewById10 != null) {
                                                // Some views are looked up only to check that they
                                                // exist and are never passed to the binding, for
                                                // example bg_img_view, img_pre and product_name. The
                                                // root layout fills two of the eleven constructor
                                                // arguments.
                                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                i = R.id.product_name;
                                                TextView findChildViewById11 = ViewBindings.findChildViewById(inflate, R.id.product_name);
                                                if (findChildViewById11 != null) {
                                                    i = R.id.product_price;
                                                    TextView findChildViewById12 = ViewBindings.findChildViewById(inflate, R.id.product_price);
                                                    if (findChildViewById12 != null) {
                                                        i = R.id.restore;
                                                        TextView findChildViewById13 = ViewBindings.findChildViewById(inflate, R.id.restore);
                                                        if (findChildViewById13 != null) {
                                                            i = R.id.textView6;
                                                            TextView findChildViewById14 = ViewBindings.findChildViewById(inflate, R.id.textView6);
                                                            if (findChildViewById14 != null) {
                                                                i = R.id.textView7;
                                                                TextView findChildViewById15 = ViewBindings.findChildViewById(inflate, R.id.textView7);
                                                                if (findChildViewById15 != null) {
                                                                    i = R.id.top_view;
                                                                    View findChildViewById16 = ViewBindings.findChildViewById(inflate, R.id.top_view);
                                                                    if (findChildViewById16 != null) {
                                                                        i = R.id.txt_continue;
                                                                        TextView findChildViewById17 = ViewBindings.findChildViewById(inflate, R.id.txt_continue);
                                                                        if (findChildViewById17 != null) {
                                                                            this.binding = new SubscribeBinding(constraintLayout, findChildViewById2, findChildViewById3, findChildViewById4, findChildViewById7, findChildViewById10, constraintLayout, findChildViewById12, findChildViewById13, findChildViewById16, findChildViewById17);
                                                                            setContentView((View) constraintLayout);
                                                                            activity = this;
                                                                            this.preferenceHelper = new AppPrefs(this, 22);
                                                                            // When no price has been saved under
                                                                            // "product_data_price", the label shows the default
                                                                            // "120.00".
                                                                            String pricString = preferenceHelper.getString("product_data_price", "120.00");
                                                                            binding.productPrice.setText(pricString);
                                                                            // The client is built and connected only when this
                                                                            // check passes. R.style.AlertDialogTheme is passed
                                                                            // to the check along with a BillingSetupListener.
                                                                            if (PlayServices.isAvailableOrPrompt(this, new BillingSetupListener(this), R.style.AlertDialogTheme)) {
                                                                                BillingClientBuilder newBuilder = new BillingClientBuilder(this.activity);
                                                                                newBuilder.options = new BillingOptions(false);
                                                                                newBuilder.listener = new SubscribeBillingListener(this);
                                                                                this.billingClient = newBuilder.build();
                                                                                billingClient.startConnection(new BillingSetupListener(this));
                                                                            }

                                                                            // Each listener gets its own integer: cancel 0,
                                                                            // restore 1, button_view 2, continue 3 and
                                                                            // enterPromoCode 4.
                                                                            binding.buttonView.setOnClickListener(new SubscribeClickListener(this, 2));
                                                                            binding.enterPromoCode.setOnClickListener(new SubscribeClickListener(this, 4));
                                                                            binding.restore.setOnClickListener(new SubscribeClickListener(this, 1));
                                                                            binding.cancel.setOnClickListener(new SubscribeClickListener(this, 0));
                                                                            binding.continueButton.setOnClickListener(new SubscribeClickListener(this, 3));

                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // This line is reached only when a lookup returned null. getResourceName turns the id left
        // in i into a readable resource name for the exception message.
        String missingId = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final void launchPurchaseFlow() {
        ArrayFixedList of;
        ProductParamsBuilder paramsBuilder = new ProductParamsBuilder((Object) null);
        // Only the first product in the list is offered for purchase.
        ProductDetails productDetails = this.productDetailsList.get(0);
        paramsBuilder.productDetails = (ProductDetails) productDetails;
        // The offer token is set only when the product's a() result exists and its b field is
        // non-null. Otherwise offerToken keeps whatever value the builder started with.
        if (productDetails.a() != null) {
            productDetails.a().getClass();
            String str = productDetails.a().b;
            if (str != null) {
                paramsBuilder.offerToken = str;
            }
        }
        // The product must be non-null. When the product's h field is non-null, an offer token is
        // also required, and the call reports the given message if it is missing.
        AdLog.requireNonNull((ProductDetails) paramsBuilder.productDetails, (Object) "ProductDetails is required for constructing ProductDetailsParams.");
        if (((ProductDetails) paramsBuilder.productDetails).h != null) {
            AdLog.requireNonNull((String) paramsBuilder.offerToken, (Object) "offerToken is required for constructing ProductDetailsParams for subscriptions.");
        }
        ProductDetailsParams productDetailsParams = new ProductDetailsParams((ProductParamsBuilder) paramsBuilder);
        ArrayFixedList emptyHolder = FixedList.EMPTY_HOLDER;
        Object[] productParamsArr = {productDetailsParams};
        // The single params object is null-checked and then wrapped in a one-element fixed list.
        ArrayChecks.checkNotNull(1, productParamsArr);
        of = FixedList.fromArray(1, productParamsArr);

        ArrayList arrayList = new ArrayList(of);
        // The purchase cannot go ahead without at least one product, so an empty list throws
        // IllegalArgumentException here.
        boolean hasProducts = !arrayList.isEmpty();
        if (!hasProducts) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        arrayList.forEach(new ProductDetailsConsumer());
        BillingFlowBuilder billingFlowBuilder = new BillingFlowBuilder(0);
        boolean hasPackageName;
        // hasPackageName is true only when the first params entry has a non-empty "packageName"
        // string.
        if (hasProducts && !((ProductDetailsParams) arrayList.get(0)).a.b.optString("packageName").isEmpty()) {
            hasPackageName = true;
        } else {
            hasPackageName = false;
        }
        billingFlowBuilder.hasPackageName = hasPackageName;
        billingFlowBuilder.obfuscatedAccountId = (String) null;
        billingFlowBuilder.obfuscatedProfileId = null;
        // TextUtils.isEmpty(null) returns true. So tokenEmpty and idEmpty are true,
        // hasOldPurchaseInfo is false and hasExternalTransactionId is false, which means the "not
        // both" check below cannot throw with these null inputs.
        boolean tokenEmpty = TextUtils.isEmpty((CharSequence) null);
        boolean idEmpty = TextUtils.isEmpty(null);
        boolean hasOldPurchaseInfo = !(tokenEmpty && idEmpty);
        boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
        if (hasOldPurchaseInfo && hasExternalTransactionId) {
            throw new IllegalArgumentException(
                    "Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        // The replacement info has a null purchase token, replacementMode 0 and a null external
        // transaction id, so nothing links this purchase to an earlier one.
        OldPurchaseInfo oldPurchaseInfo = new OldPurchaseInfo();
        oldPurchaseInfo.purchaseToken = null;
        oldPurchaseInfo.replacementMode = 0;
        oldPurchaseInfo.externalTransactionId = null;
        billingFlowBuilder.oldPurchaseInfo = oldPurchaseInfo;
        billingFlowBuilder.detailsList = new ArrayList();
        billingFlowBuilder.offerPersonalized = false;
        // The product parameters go into the flow builder through y_2.r.
        billingFlowBuilder.productParamsList = y_2.r(arrayList);
        // If onCreate skipped the client because Play services were unavailable, a client is built
        // here with a ListenerHolder(2) and BillingOptions(false).
        if (this.billingClient == null) {
            BillingClientBuilder newBuilder = new BillingClientBuilder(this);
            newBuilder.options = new BillingOptions(false);
            newBuilder.listener = new ListenerHolder(2);
            this.billingClient = newBuilder.build();
        }
        BillingClientHolder billingClientHolderBuild = this.billingClient;
        Intrinsics.checkNotNull(billingClientHolderBuild);
        SciFiSubscribeActivity sciFiSubscribeActivity = this.activity;
        // activity was assigned in onCreate, so this guard throws only if launchPurchaseFlow runs
        // before onCreate has set it.
        if (sciFiSubscribeActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            sciFiSubscribeActivity = null;
        }
        billingClientHolderBuild.launchBillingFlow(sciFiSubscribeActivity, billingFlowBuilder);
    }

    public static void showSnackbar(ConstraintLayout constraintLayout, String message) {
        Intrinsics.checkNotNull(constraintLayout);
        int[] styleAttrs = SnackbarHelper.ATTRS;
        View view = constraintLayout;
        ViewGroup viewGroup = null;
        // Walk up to a CoordinatorLayout or the content frame to host the snackbar
        while (true) {
            // A CoordinatorLayout ends the walk at once. A FrameLayout with id
            // android.R.id.content also ends it. Any other FrameLayout is kept as a fallback while
            // the walk climbs on. For example, a ConstraintLayout inside the content frame
            // resolves to the content frame.
            if (!(view instanceof CoordinatorLayout)) {
                if (view instanceof FrameLayout) {
                    if (view.getId() == android.R.id.content) {
                        viewGroup = (ViewGroup) view;
                        break;
                    } else {
                        viewGroup = (ViewGroup) view;
                    }
                }
                ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
                // Reaching the top with no parent View stops the walk. The last FrameLayout seen,
                // or null if there was none, is used.
                if (view == null) {
                    break;
                }
            } else {
                viewGroup = (ViewGroup) view;
                break;
            }
        }
        if (viewGroup == null) {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.");
        }
        Context context = viewGroup.getContext();
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(context);
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(SnackbarHelper.ATTRS);
        // If either style attribute is missing (-1), the design snackbar layout is inflated.
        // Otherwise the mtrl layout is used.
        int resourceId = typedArrayObtainStyledAttributes.getResourceId(0, -1);
        int resourceId2 = typedArrayObtainStyledAttributes.getResourceId(1, -1);
        // The TypedArray is recycled right after both ids are read, because it is not used again.
        typedArrayObtainStyledAttributes.recycle();
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) layoutInflaterFrom.inflate((resourceId == -1 || resourceId2 == -1) ? R.layout.design_layout_snackbar_include : R.layout.mtrl_layout_snackbar_include, viewGroup, false);
        SnackbarHelper snackbarHelper = new SnackbarHelper(context, viewGroup, snackbarContentLayout, snackbarContentLayout);
        ((SnackbarContentLayout) snackbarHelper.view.getChildAt(
                0)).getMessageView().setText(message);
        snackbarHelper.duration = -1;
        SnackbarManager snackbarManager = SnackbarManager.getInstance();
        int duration = snackbarHelper.duration;
        // A duration of -2 is kept as it is. Any other value, such as the -1 set here, is passed
        // through getRecommendedTimeout on API level 29 and above.
        if (duration != -2) {
            if (Build.VERSION.SDK_INT >= 29) {
                duration = AccessibilityUtils.getRecommendedTimeout(snackbarHelper.context, duration);
            }
        } else {
            duration = -2;
        }
        SnackbarCallback snackbarCallback = snackbarHelper.callback;
        synchronized (snackbarManager.lock) {
            // If this snackbar is already showing, only its duration is updated, and its pending
            // messages are removed before a new timeout is scheduled so the old timeout cannot
            // dismiss it early.
            if (snackbarManager.isCurrentSnackbarLocked(snackbarCallback)) {
                SnackbarRecord snackbarRecord = snackbarManager.currentSnackbar;
                snackbarRecord.duration = duration;
                snackbarManager.handler.removeCallbacksAndMessages(snackbarRecord);
                snackbarManager.scheduleTimeoutLocked((SnackbarRecord) snackbarManager.currentSnackbar);
            } else {
                SnackbarRecord snackbarRecord2 = snackbarManager.nextSnackbar;
                // A queued record whose callback is this snackbar's callback is reused with the
                // new duration instead of being replaced.
                boolean isNextSnackbar = snackbarRecord2 != null && snackbarCallback != null && snackbarRecord2.callback.get() == snackbarCallback;
                if (isNextSnackbar) {
                    snackbarManager.nextSnackbar.duration = duration;
                } else {
                    snackbarManager.nextSnackbar = new SnackbarRecord(duration, snackbarCallback);
                }
                SnackbarRecord snackbarRecord3 = snackbarManager.currentSnackbar;
                // The next record is shown at once when nothing is current or when cancelling the
                // current one returns false. Otherwise it stays waiting in nextSnackbar.
                if (snackbarRecord3 == null || !snackbarManager.cancelSnackbarLocked(snackbarRecord3, 4)) {
                    snackbarManager.currentSnackbar = null;
                    snackbarManager.showNextSnackbarLocked();
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Only an intent carrying "FROM"="Splash" opens the watch background screen first. Either
        // way, this activity then finishes.
        if (getIntent().hasExtra("FROM") && Intrinsics.areEqual(getIntent().getStringExtra("FROM"), "Splash")) {
            startActivity(new Intent(this, SciFiSelectWatchBGActivity.class));
        }
        finish();
    }

}
