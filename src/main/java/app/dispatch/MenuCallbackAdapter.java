/*
 * Routes menu item selections and menu mode changes to one of several targets, picked by the
 * integer kind fixed at construction and by the untyped target that each branch casts. Kinds 1 and
 * 2 forward to listeners and callbacks held by an ActionMenuView or a Toolbar. Kind 0 drives
 * window panel callbacks on a ToolbarActionBarHost during mode changes. Any other kind treats the
 * target as a SciFiSelectWatchBGActivity and handles its options-menu items. The target's runtime
 * type must match the kind, because every branch casts without checking and a mismatch throws
 * ClassCastException on the first callback.
 */
package app.dispatch;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.internal.Intrinsics;
import consent.ConsentComponents;
import consent.ConsentFailureListener;
import consent.ConsentFormManager;
import consent.ConsentInfo;
import consent.ConsentRequester;
import consent.ConsentSuccessListener;
import consent.ConsentThreads;
import consent.LazyValue;
import consent.LoadedConsentForm;
import consent.PostedCallback;
import deferred.DeferredRequest;
import dialogs.RateDialog;
import menu.MenuCallback;
import menu.MenuModel;
import menuhost.MenuProviderEntry;
import misc.IndexedRunnable;
import privacy.ConsentParams;
import privacy.PrivacyStatus;
import rating.RateDialogs;
import widgets.ToolbarMenuListener;

import app.listeners.MenuItemLogListener;

import java.util.concurrent.CopyOnWriteArrayList;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.R;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiPrivacyPolicyActivity;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiSelectWatchBGActivity;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiTutorialActivity;

public final class MenuCallbackAdapter implements MenuCallback {
    /**
     * Selects the branch in both callback methods and decides what type target is cast to.
     */
    public final int kind;
    /**
     * Depending on kind, this is an ActionMenuView (1), a Toolbar (2), a ToolbarActionBarHost (0,
     * mode changes only) or a SciFiSelectWatchBGActivity (any other kind).
     */
    public final Object target;

    @Override
    public final boolean onItemSelected(final MenuModel menu, final MenuItem menuItem) {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                // Kind 0 only reacts to mode changes, so a selection is left for other handlers.
                return false;
            }
            case 1: {
                // Kind 1: the ActionMenuView's click listener is cast to ToolbarMenuListener, and
                // a null listener means nothing consumes the click.
                ActionMenuView.OnMenuItemClickListener itemClickListener = ((ActionMenuView) target).onMenuItemClickListener;
                if (itemClickListener != null) {
                    ToolbarMenuListener menuListener = (ToolbarMenuListener) itemClickListener;
                    boolean handled;
                    // The toolbar's menu host helper gets the first chance. Only when it reports
                    // unhandled does the toolbar's own click listener see the item, which relays
                    // it to the action bar host's window callback as panel id 0. A missing click
                    // listener counts as unhandled.
                    if (((Toolbar) menuListener.toolbar).menuHostHelper.handleItemSelected()) {
                        handled = true;
                    } else {
                        Toolbar.OnMenuItemClickListener clickListener = ((Toolbar) menuListener.toolbar).onMenuItemClickListener;
                        handled = clickListener != null
                                ? ((ToolbarActionBarHost) ((ToolbarItemClickRelay) clickListener).actionBar)
                                        .windowCallback.onMenuItemSelected(0, menuItem)
                                : false;
                    }
                    if (handled) {
                        return true;
                    }
                }
                return false;
            }
            case 2: {
                // Kind 2 hands the item to whatever menu callback the Toolbar holds. With none
                // set, the item is unhandled.
                final MenuCallback callback = ((Toolbar) target).menuBuilderCallback;
                return callback != null && callback.onItemSelected(menu, menuItem);
            }
            default: {
                // Default kinds: both arguments must be non-null, since the Kotlin checks throw
                // otherwise. The item id then selects the action.
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuItem, "item");
                int itemId = menuItem.getItemId();
                if (itemId == R.id.action_rate) {
                    SciFiSelectWatchBGActivity activity = (SciFiSelectWatchBGActivity) target;
                    // The activity's context field is a late-initialised property read twice, once
                    // to build the dialog and once to show it. If it is still null, the access
                    // exception is thrown before any dialog exists.
                    SciFiSelectWatchBGActivity dialogContext = activity.activity;
                    if (dialogContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    RateDialog rateDialog = RateDialogs.create(dialogContext);
                    SciFiSelectWatchBGActivity showContext = activity.activity;
                    if (showContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    rateDialog.show(showContext, false);
                } else {
                    SciFiSelectWatchBGActivity activity;
                    Intent intent;
                    // The privacy policy and info items differ only in the activity class they
                    // target. Both build an explicit Intent from the context field and share the
                    // single startActivity call further down.
                    if (itemId == R.id.action_pp) {
                        activity = (SciFiSelectWatchBGActivity) target;
                        SciFiSelectWatchBGActivity intentContext = activity.activity;
                        if (intentContext == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        intent = new Intent(intentContext, SciFiPrivacyPolicyActivity.class);
                    } else {
                        if (itemId != R.id.action_info) {
                            // Only the privacy settings id is left at this point; any other
                            // unknown id falls through to return false.
                            if (itemId == R.id.action_ps) {
                                SciFiSelectWatchBGActivity settingsActivity = (SciFiSelectWatchBGActivity) target;
                                // The consent manager property only has to be initialised here.
                                // The consent state itself is read through ConsentComponents for
                                // this activity.
                                if (settingsActivity.googleMobileAdsConsentManager == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                                    throw null;
                                }
                                // A single listener instance is handed to whichever outcome
                                // follows, either a posted callback or the shown form.
                                MenuItemLogListener dismissListener = new MenuItemLogListener();
                                // The form manager and the consent info both come from lazy values
                                // that ConsentComponents supplies for this activity.
                                ConsentFormManager formManager = (ConsentFormManager) ((LazyValue) ConsentComponents
                                        .of(settingsActivity).formManagerProvider).get();
                                formManager.getClass();
                                // The main-thread check runs before any consent state is read or a
                                // form is shown.
                                ConsentThreads.checkMainThread();
                                ConsentInfo consentInfo = (ConsentInfo) ((LazyValue) ConsentComponents
                                        .of(settingsActivity).consentInfoProvider).get();
                                Handler handler;
                                PostedCallback postedCallback;
                                // With no consent info, the only effect is a posted callback with
                                // index 0 for the listener.
                                if (consentInfo == null) {
                                    handler = ConsentThreads.mainHandler;
                                    postedCallback = new PostedCallback(dismissListener, 0);
                                } else {
                                    // A form counts as queued when the loader's queuedForm
                                    // currently holds a value.
                                    boolean formQueued = consentInfo.formLoader.queuedForm.get() != null;
                                    PrivacyStatus notRequired = PrivacyStatus.NOT_REQUIRED;
                                    // When no form is queued and privacy options are still
                                    // required, a callback with index 1 is posted for the
                                    // listener, and then a retry of the consent info request may
                                    // be started.
                                    if (!formQueued && consentInfo.getPrivacyStatus() != notRequired) {
                                        ConsentThreads.mainHandler.post(new PostedCallback(dismissListener, 1));
                                        boolean updateCalled;
                                        // Each flag is read under its own lock. A retry starts
                                        // only if an info update was already requested and no
                                        // retry is running; otherwise the warning below is logged.
                                        synchronized (consentInfo.updateLock) {
                                            updateCalled = consentInfo.infoUpdateCalled;
                                        }
                                        if (updateCalled) {
                                            boolean retrying;
                                            synchronized (consentInfo.retryLock) {
                                                retrying = consentInfo.retryInProgress;
                                            }
                                            if (!retrying) {
                                                // The retry flag is set before the request is
                                                // queued, so a repeated tap while it runs only logs
                                                // the warning.
                                                synchronized (consentInfo.retryLock) {
                                                    consentInfo.retryInProgress = true;
                                                }
                                                ConsentParams params = consentInfo.lastParams;
                                                ConsentSuccessListener successListener = new ConsentSuccessListener(consentInfo);
                                                ConsentFailureListener failureListener = new ConsentFailureListener(1, consentInfo);
                                                ConsentRequester requester = consentInfo.requester;
                                                requester.getClass();
                                                // The deferred request reuses the parameters from
                                                // the last info update and runs on the requester's
                                                // executor, so this callback returns without waiting
                                                // for the network.
                                                DeferredRequest request = new DeferredRequest(requester, settingsActivity,
                                                        params, successListener, failureListener, 3, 0);
                                                requester.executor.execute(request);
                                                return true;
                                            }
                                        }
                                        // The flags are read again just for the warning, so the
                                        // logged values reflect the state at logging time.
                                        boolean updateCalledNow;
                                        synchronized (consentInfo.updateLock) {
                                            updateCalledNow = consentInfo.infoUpdateCalled;
                                        }
                                        boolean retryingNow;
                                        synchronized (consentInfo.retryLock) {
                                            retryingNow = consentInfo.retryInProgress;
                                        }
                                        Log.w("UserMessagingPlatform",
                                                "Retry request is not executed. consentInfoUpdateHasBeenCalled="
                                                + updateCalledNow + ", retryRequestIsInProgress=" + retryingNow);
                                        return true;
                                    }
                                    // Reaching here means a form is queued or privacy options are
                                    // not required. NOT_REQUIRED posts callback 2 and shows
                                    // nothing.
                                    if (consentInfo.getPrivacyStatus() == notRequired) {
                                        handler = ConsentThreads.mainHandler;
                                        postedCallback = new PostedCallback(dismissListener, 2);
                                    } else {
                                        // Otherwise, a form already loaded in the form manager is
                                        // shown with the listener, and a background task with
                                        // index 24 is submitted to the manager's executor. Without
                                        // a loaded form, callback 3 is posted instead.
                                        LoadedConsentForm form = (LoadedConsentForm) formManager.loadedForm.get();
                                        if (form != null) {
                                            form.show(settingsActivity, dismissListener);
                                            IndexedRunnable formTask = new IndexedRunnable(24, formManager);
                                            formManager.backgroundExecutor.execute(formTask);
                                            return true;
                                        }
                                        handler = ConsentThreads.mainHandler;
                                        postedCallback = new PostedCallback(dismissListener, 3);
                                    }
                                }
                                // Branches that did not return earlier post their chosen callback
                                // here, so the listener runs on a later turn of the main loop.
                                handler.post(postedCallback);
                                // Every path for the privacy settings item reports it as handled,
                                // whatever the consent outcome.
                                return true;
                            }
                            return false;
                        }
                        activity = (SciFiSelectWatchBGActivity) target;
                        SciFiSelectWatchBGActivity intentContext = activity.activity;
                        if (intentContext == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        intent = new Intent(intentContext, SciFiTutorialActivity.class);
                    }
                    // The activity itself starts the privacy policy or tutorial screen, while the
                    // Intent's context comes from its context field.
                    activity.startActivity(intent);
                }
                // Rate, privacy policy and info all report the item as consumed.
                return true;
            }
        }
    }

    @Override
    public final void onModeChange(final MenuModel menu) {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                final ToolbarActionBarHost host = (ToolbarActionBarHost) target;
                // The overflow state comes from the decor toolbar's menu view. A missing view or
                // presenter counts as not showing.
                final ActionMenuView menuView = host.decorToolbar.toolbar.menuView;
                boolean menuShowing;
                if (menuView != null) {
                    ActionMenuPresenter presenter = menuView.presenter;
                    menuShowing = presenter != null && presenter.isOverflowMenuShowing();
                } else {
                    menuShowing = false;
                }
                final Window.Callback callback = host.windowCallback;
                // If the overflow is showing, the window callback is told that panel 108 closed.
                // Otherwise it is asked to prepare panel 0, and only when that returns true is it
                // told that panel 108 opened.
                if (menuShowing) {
                    callback.onPanelClosed(108, menu);
                    break;
                }
                if (callback.onPreparePanel(0, null, menu)) {
                    callback.onMenuOpened(108, menu);
                }
                break;
            }
            case 1: {
                // Kind 1 only relays to the ActionMenuView's builder callback when one is set.
                final MenuCallback callback = ((ActionMenuView) target).menuBuilderCallback;
                if (callback != null) {
                    callback.onModeChange(menu);
                }
                return;
            }
            case 2: {
                final Toolbar toolbar = (Toolbar) target;
                // This kind needs the toolbar's menu view to exist, since it is dereferenced
                // without a null check. A null presenter counts as not showing.
                final ActionMenuPresenter presenter = toolbar.menuView.presenter;
                final boolean menuShowing = presenter != null && presenter.isOverflowMenuShowing();
                // Providers prepare the menu only when it is not showing, and before q0 is told.
                if (!menuShowing) {
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so providers added or
                    // removed inside onPrepareMenu don't disturb this loop.
                    for (MenuProviderEntry entry : (CopyOnWriteArrayList<MenuProviderEntry>) toolbar.menuHostHelper.menuProviders) {
                        entry.provider.onPrepareMenu(menu);
                    }
                }
                final MenuCallback callback = toolbar.menuBuilderCallback;
                if (callback != null) {
                    callback.onModeChange(menu);
                }
                return;
            }
            default:
                // Remaining kinds, including the activity-menu kind, do nothing on a mode change.
                break;
        }
    }

    /**
     * Stores kind and target as given. Nothing here checks that the target suits the kind.
     */
    public MenuCallbackAdapter(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }
}
