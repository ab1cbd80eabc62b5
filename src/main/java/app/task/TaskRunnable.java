/*
 * Runs one of many unrelated deferred jobs, chosen by the integer kind and applied to two untyped
 * references, target and payload, that are cast to whatever that kind expects. The jobs include
 * resolving a Play services connection failure on screen, loading or creating the app set ID,
 * finishing a billing future, and the measurement startup sequences for MeasurementCore and
 * AppContext. They also cover consent and session work on the event processor, task continuations
 * and listener notifications, and releasing data holders. The object is built by one of three
 * constructors and handed to an executor or thread, and run() switches on kind. Because the casts
 * are unchecked, the constructor argument order and the kind must match the branch, or run()
 * throws ClassCastException.
 */
package app.task;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.widget.ProgressBar;

import com.google.android.gms.common.internal.Preconditions;
import com.bumptech.glide.k_2;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.gms.internal.measurement.m5_2;
import com.google.android.gms.internal.measurement.na_2;
import com.google.android.gms.internal.measurement.z7_2;
import com.google.android.gms.internal.play_billing.c2_2;
import com.google.android.gms.internal.play_billing.z2_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import appset.AppSetIdException;
import appset.AppSetIdHelper;
import availability.ApiAvailability;
import availability.ConnectionStatus;
import billing.PurchaseCallback;
import billingclient.BillingLogger;
import billingclient.BillingResponse;
import billingclient.BillingResults;
import compat.ReceiverApi26;
import compat.ReceiverApi33;
import compat.ReceiverCompat;
import helpers.ValueHolder;
import holders.ResultHolder;
import ids.AppSetIdResult;
import measurement.AlarmScheduler;
import measurement.AppContext;
import measurement.AppInfo;
import measurement.AppMetadata;
import measurement.ClientConfig;
import measurement.CommandRouter;
import measurement.ComponentBase;
import measurement.ComponentHost;
import measurement.ConditionalEvent;
import measurement.ConfigFlag;
import measurement.ConfigStore;
import measurement.ConnectionHelper;
import measurement.ConsentHelper;
import measurement.ConsentSettings;
import measurement.ConsentState;
import measurement.ConsentStatus;
import measurement.ConsentType;
import measurement.DatabaseHelper;
import measurement.DelayedTask;
import measurement.EventProcessor;
import measurement.EventStore;
import measurement.Flags;
import measurement.ForegroundWorker;
import measurement.InitParams;
import measurement.LocalStore;
import measurement.LogMessage;
import measurement.Logger;
import measurement.LongPreference;
import measurement.ManifestChecker;
import measurement.MeasurementCore;
import measurement.MeasurementServiceApi;
import measurement.ParametersTask;
import measurement.PreferenceStore;
import measurement.ScreenInfo;
import measurement.ServiceBinder;
import measurement.ServiceConnectionHandler;
import measurement.ServiceConnector;
import measurement.ServiceHelper;
import measurement.ServiceTask;
import measurement.SessionManager;
import measurement.TcfRunnable;
import measurement.ThreadGuard;
import measurement.TriggerTask;
import measurement.TriggerUri;
import messages.ErrorMessages;
import app.parcel.DataHolderParcel;
import parcels.RawDataSink;
import session.SessionHelper;
import support.DirectExecutor;
import support.ToStringHelper;
import support.TriggerReceiver;
import tasks.CanceledListener;
import tasks.ContinuationHandler;
import tasks.ContinuationTask;
import tasks.FailureListener;
import tasks.SuccessContinuation;
import tasks.SuccessListener;
import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.TaskException;
import tasks.TaskExecutors;
import tasks.TaskListener;
import tracking.ResetTracker;
import util.ThreadChecks;
import wrappers.PackageWrappers;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(); toString() also reads it, for kind 2 only. Kinds 0 through 28
     * each have a case, and any other value falls to the default branch, which closes a DataHolder
     * held in payload.
     */
    public final int kind;
    /**
     * Object the chosen branch works on, for example the fragment, the completion source, the
     * processor or the continuation handler; its real type depends entirely on kind.
     */
    public final Object target;
    /**
     * Second operand of the branch, such as the connection result, the future, the init parameters
     * or the finished task; for some kinds it is the receiver of the work rather than the input.
     */
    public final Object payload;

    /**
     * Argument order here is (target, kind, payload), while the constructor further down takes
     * (payload, target, kind); using the wrong one silently swaps the two roles.
     */
    public TaskRunnable(Object object, int k, Object object2) {
        this.kind = k;
        this.target = object;
        this.payload = object2;
    }

    /**
     * Builds MeasurementCore's components on the worker thread, then runs the database startup
     * work. Each component is constructed, initialize()d and only then stored on the core, so a
     * failing initialize leaves the field unset. After all are stored the core is flagged
     * initialized, the database runs its startup step, stale trigger URIs are purged, the
     * first-run time is recorded once, and onInitialized() runs last.
     */
    private final void initMeasurement() {
        MeasurementCore measurementCore = (MeasurementCore) this.target;
        measurementCore.getThreadGuard().checkOnWorkerThread();
        measurementCore.commandRouter = new CommandRouter(measurementCore);
        DatabaseHelper databaseHelper = new DatabaseHelper(measurementCore);
        databaseHelper.initialize();
        measurementCore.database = databaseHelper;
        // The client config is copied into the config store and must already be present;
        // checkNotNull throws before any later component is created.
        ConfigStore configStore = measurementCore.getConfig();
        ClientConfig clientConfig = measurementCore.clientConfig;
        Preconditions.checkNotNull(clientConfig);
        configStore.clientConfig = clientConfig;
        ConnectionHelper connectionHelper = new ConnectionHelper(measurementCore);
        connectionHelper.initialize();
        measurementCore.connectionHelper = connectionHelper;
        EventStore eventStore = new EventStore(measurementCore);
        eventStore.initialize();
        measurementCore.eventStore = eventStore;
        ConsentHelper consentHelper = new ConsentHelper(measurementCore);
        consentHelper.initialize();
        measurementCore.consentHelper = consentHelper;
        AlarmScheduler alarmScheduler = new AlarmScheduler(measurementCore);
        alarmScheduler.initialize();
        measurementCore.alarmScheduler = alarmScheduler;
        measurementCore.serviceConnector = new ServiceConnector(measurementCore);
        // A mismatch between expected and initialized component counts is only logged as an error;
        // startup continues and the core is still marked initialized.
        if (measurementCore.componentCount != measurementCore.initializedComponentCount) {
            Logger logger = measurementCore.getLogger();
            Integer n10 = measurementCore.componentCount;
            Integer n11 = measurementCore.initializedComponentCount;
            logger.error.log(n10, n11, "Not all upload components initialized");
        }
        measurementCore.initialized = true;
        measurementCore.getThreadGuard().checkOnWorkerThread();
        // The database is fetched again and ensureInitialized is called on it before each use, so
        // an uninitialized helper fails here instead of inside onStartup.
        DatabaseHelper startupDatabase = measurementCore.database;
        MeasurementCore.ensureInitialized(startupDatabase);
        startupDatabase.onStartup();
        DatabaseHelper triggerDatabase = measurementCore.database;
        MeasurementCore.ensureInitialized(triggerDatabase);
        triggerDatabase.checkOnWorkerThread();
        triggerDatabase.checkInitialized();
        // The purge runs only when the database reports itself available and the configured
        // maximum age is non-zero; a value of 0 turns the purge off.
        if (triggerDatabase.isAvailable()) {
            ConfigFlag maxAge = Flags.STALE_TRIGGER_URI_AGE;
            if (((Long) maxAge.get(null)).longValue() != 0L) {
                SQLiteDatabase sqLiteDatabase = triggerDatabase.getDatabase();
                String[] args = new String[2];
                // The clock is only checked for null here; the time itself comes from
                // System.currentTimeMillis.
                triggerDatabase.getClock().getClass();
                args[0] = String.valueOf(System.currentTimeMillis());
                args[1] = String.valueOf(maxAge.get(null));
                // abs() makes future-dated rows stale too. Example: now 1,000,000 and max age
                // 600,000 delete rows stamped below 400,000 and rows stamped above 1,600,000.
                int deleted = sqLiteDatabase.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", args);
                if (deleted > 0) {
                    Logger logger = triggerDatabase.getLogger();
                    Integer rowsDeleted = deleted;
                    logger.verbose.log(rowsDeleted, "Deleted stale trigger uris. rowsDeleted");
                }
            }
        }
        // A stored value of 0 means no first-run time yet, so the time is written once and kept on
        // later starts.
        if (measurementCore.connectionHelper.firstRunTime.get() == 0L) {
            LongPreference firstRunTime = measurementCore.connectionHelper.firstRunTime;
            measurementCore.getClock().getClass();
            firstRunTime.set(System.currentTimeMillis());
        }
        measurementCore.onInitialized();
    }

    /**
     * Runs a continuation that itself returns a Task, passing it the finished antecedent from
     * payload. Failures thrown by the continuation go straight to the handler's result task. A
     * returned task gets the handler registered as its success, failure and third listener, so its
     * outcome is forwarded to the handler on the direct executor.
     */
    private final void runContinuation() {
        Object object = this.target;
        Task task;
        try {
            task = (Task) ((ContinuationHandler) object).continuation.then((Task) this.payload);
        } catch (TaskException taskException) {
            // A TaskException whose cause is an Exception is unwrapped so the result task fails
            // with the original exception; a cause that is an Error or null keeps the wrapper.
            boolean wrapped = taskException.getCause() instanceof Exception;
            ContinuationHandler handler = (ContinuationHandler) object;
            if (wrapped) {
                handler.resultTask.setException((Exception) taskException.getCause());
                return;
            }
            handler.resultTask.setException(taskException);
            return;
        } catch (Exception exception) {
            ((ContinuationHandler) object).resultTask.setException(exception);
            return;
        }
        ContinuationHandler handler = (ContinuationHandler) object;
        // A continuation must not return null; that case is turned into a failure with a
        // NullPointerException instead of a crash on the next line.
        if (task == null) {
            handler.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        DirectExecutor executor = TaskExecutors.DIRECT;
        task.addSuccessListener(executor, handler);
        task.addFailureListener(executor, handler);
        // This entry is appended straight to the task's listener list rather than through an add
        // method, and flushListeners follows once all three registrations are in place.
        ContinuationTask entry = new ContinuationTask(executor, (TaskListener) handler);
        task.listeners.add(entry);
        task.flushListeners();
    }

    /**
     * Each notify method reads the listener and calls it while holding the monitor of the entry's
     * source, so the call is serialized with any other code that synchronizes on that object; a
     * null listener means nothing is called.
     */
    private final void notifyCancelled() {
        synchronized (((ContinuationTask) this.target).source) {
            Object listener = ((ContinuationTask) this.target).listener;
            if (listener != null) {
                ((CanceledListener) listener).onCanceled((Task) this.payload);
            }
        }
    }

    private final void notifyFailure() {
        synchronized (((ContinuationTask) this.target).source) {
            Object listener = ((ContinuationTask) this.target).listener;
            if (listener != null) {
                FailureListener failureListener = (FailureListener) listener;
                Exception exception = ((Task) this.payload).getException();
                // A failure notification requires the finished task to carry an exception;
                // checkNotNull throws if it does not.
                Preconditions.checkNotNull(exception);
                failureListener.onFailure(exception);
            }
            return;
        }
    }

    private final void notifyResult() {
        synchronized (((ContinuationTask) this.target).source) {
            Object listener = ((ContinuationTask) this.target).listener;
            if (listener != null) {
                ((SuccessListener) listener).onSuccess(((Task) this.payload).getResult());
            }
        }
    }

    /**
     * Same flow as runContinuation, except that the continuation is read from the entry's source
     * field as a SuccessContinuation and receives the antecedent's result rather than the task.
     * All outcomes are reported to the ContinuationTask itself. A CancellationException thrown by
     * the continuation cancels the entry instead of failing it.
     */
    private final void runChainedContinuation() {
        Object object = this.target;
        Task task;
        try {
            task = ((SuccessContinuation) ((ContinuationTask) object).source).then(((Task) this.payload).getResult());
        } catch (TaskException taskException) {
            boolean wrapped = taskException.getCause() instanceof Exception;
            ContinuationTask continuationTask = (ContinuationTask) object;
            if (wrapped) {
                continuationTask.onFailure((Exception) taskException.getCause());
                return;
            }
            continuationTask.onFailure(taskException);
            return;
        } catch (CancellationException cancellationException) {
            ((ContinuationTask) object).onCanceled();
            return;
        } catch (Exception exception) {
            ((ContinuationTask) object).onFailure(exception);
            return;
        }
        ContinuationTask continuationTask = (ContinuationTask) object;
        if (task == null) {
            continuationTask.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        DirectExecutor executor = TaskExecutors.DIRECT;
        // The entry listens to the returned task on the direct executor, so that task's success,
        // failure or cancellation reaches it on whatever thread completes the task.
        task.addSuccessListener(executor, continuationTask);
        task.addFailureListener(executor, continuationTask);
        ContinuationTask entry = new ContinuationTask(executor, (TaskListener) continuationTask);
        task.listeners.add(entry);
        task.flushListeners();
    }

    /**
     * Writes the holder's value and then that value's extra to the sink, in this order.
     */
    private final void storeRawData() {
        RawDataSink sink = (RawDataSink) this.payload;
        ResultHolder holder = (ResultHolder) this.target;
        sink.write(holder.value);
        sink.write(holder.value.extra);
    }

    /**
     * Checks that the result holder has a value and then closes the parcel's DataHolder whether or
     * not the check succeeds. If the check throws, a second failure from close() is attached to
     * the first as suppressed rather than replacing it.
     */
    private final void releaseParcelData() {
        ResultHolder resultHolder = (ResultHolder) this.payload;
        DataHolder dataHolder = ((DataHolderParcel) this.target).dataHolder;
        int value = dataHolder.D;
        try {
            resultHolder.value.getClass();
        } catch (Throwable throwable) {
            if (dataHolder != null) {
                try {
                    dataHolder.close();
                } catch (Throwable suppressed) {
                    // addSuppressed is looked up reflectively so that older runtimes without it still work
                    try {
                        Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(throwable, suppressed);
                    } catch (Exception exception) {}
                }
            }
            // The original throwable is rethrown only after the holder has been closed.
            throw throwable;
        }
        if (dataHolder != null) {
            dataHolder.close();
        }
    }

    /**
     * Same release as releaseParcelData, but the DataHolder comes from payload and a failure from
     * close() in the finally block replaces the original exception.
     */
    private final void releaseData() {
        DataHolder dataHolder = (DataHolder) this.payload;
        int value = dataHolder.D;
        try {
            ((ResultHolder) this.target).value.getClass();
        } finally {
            if (dataHolder != null) {
                dataHolder.close();
            }
        }
    }

    @Override
    public final void run() {
        // Dispatch on kind; each case casts target and payload to the types it needs and returns
        // on its own.
        switch (this.kind) {
            case 0:
                // Work is done only while the fragment is started. There are four outcomes in
                // order: launch the failure's own resolution, show an error dialog when
                // availability can build a resolution intent, show the progress dialog for error
                // code 18, or otherwise clear the pending result and report the failure.
                if (((ApiFragment) this.target).started) {
                    ConnectionStatus status = ((ConnectionResultHolder) this.payload).result;
                    if (status.hasResolution()) {
                        LifecycleCallback callback = (ApiFragment) this.target;
                        FragmentHost host = callback.z;
                        Activity activity = callback.b();
                        PendingIntent resolution = status.resolution;
                        Preconditions.checkNotNull(resolution);
                        int clientId = ((ConnectionResultHolder) this.payload).clientId;
                        int unused = GoogleApiActivity.A;
                        // The pending intent and the failing client ID travel as extras, and
                        // notify_manager is false, so the resolution activity launched for request
                        // code 1 carries everything needed to match the result back.
                        Intent intent = new Intent(activity, GoogleApiActivity.class);
                        intent.putExtra("pending_intent", resolution);
                        intent.putExtra("failing_client_id", clientId);
                        intent.putExtra("notify_manager", false);
                        host.startActivityForResult(intent, 1);
                    } else {
                        ApiFragment fragment = (ApiFragment) this.target;
                        Activity activity = fragment.b();
                        int errorCode = status.errorCode;
                        // Only a non-null resolution intent for this error code leads to the error
                        // dialog; the fragment itself is passed as the dialog's listener.
                        if (fragment.availability.getErrorResolutionIntent(errorCode, activity, null) != null) {
                            ApiFragment dialogFragment = (ApiFragment) this.target;
                            Activity dialogActivity = dialogFragment.b();
                            FragmentHost host = dialogFragment.z;
                            int code = status.errorCode;
                            ApiFragment listenerFragment = (ApiFragment) this.target;
                            dialogFragment.availability.showErrorDialogFragment(dialogActivity, host, code, listenerFragment);
                        } else if (status.errorCode == 18) {
                            ApiFragment updatingFragment = (ApiFragment) this.target;
                            ApiAvailability availability = updatingFragment.availability;
                            Activity updatingActivity = updatingFragment.b();
                            availability.getClass();
                            // The dialog content is an indeterminate large spinner made visible,
                            // with the message text looked up for code 18.
                            ProgressBar bar = new ProgressBar(updatingActivity, null, android.R.attr.progressBarStyleLarge);
                            bar.setIndeterminate(true);
                            bar.setVisibility(0);
                            AlertDialog.Builder builder = new AlertDialog.Builder(updatingActivity);
                            builder.setView(bar);
                            builder.setMessage(ErrorMessages.getMessage(updatingActivity, 18));
                            // The positive button has an empty label and a null listener, so it
                            // only dismisses the dialog.
                            builder.setPositiveButton("", null);
                            AlertDialog dialog = builder.create();
                            ApiAvailability.showDialog(updatingActivity, dialog, "GooglePlayServicesUpdatingDialog", updatingFragment);
                            ApiFragment receiverFragment = (ApiFragment) this.target;
                            Context applicationContext = receiverFragment.b().getApplicationContext();
                            // The update listener keeps this runnable and the dialog and is
                            // registered on the application context, so it outlives the
                            // activity-scoped dialog.
                            UpdateListener listener = new UpdateListener(this, dialog);
                            receiverFragment.availability.getClass();
                            ApiAvailability.registerUpdateListener(applicationContext, listener);
                        } else {
                            ApiFragment failedFragment = (ApiFragment) this.target;
                            int clientId = ((ConnectionResultHolder) this.payload).clientId;
                            // The pending result is cleared before the failure is handled, so it
                            // is not resolved a second time.
                            failedFragment.pendingResult.set(null);
                            failedFragment.handleConnectionFailure(status, clientId);
                        }
                    }
                }
                return;
            case 1: {
                // Loads the app set ID from its own preferences file and returns it through the
                // completion source, or creates and stores a new random ID.
                AppSetIdHelper helper = (AppSetIdHelper) this.payload;
                TaskCompletionSource source = (TaskCompletionSource) this.target;
                Context context = helper.context;
                String appSetId = context.getSharedPreferences("app_set_id_storage", 0).getString("app_set_id", null);
                long lastUsed = helper.context.getSharedPreferences("app_set_id_storage", 0)
                        .getLong("app_set_id_last_used_time", -1L);
                // a stored ID expires 390 days after it was last used
                long expiry = lastUsed != -1L ? lastUsed + 33696000000L : -1L;
                // Breaking out of this block leads to setResult below; falling through to its end
                // leads to setException with the captured failure.
                stored: {
                    AppSetIdException failure;
                    // Example: last used at 1,000 gives expiry 33,696,001,000, and any call at or
                    // before that time reuses the stored ID after refreshing its last-used time.
                    if (appSetId != null && System.currentTimeMillis() <= expiry) {
                        try {
                            AppSetIdHelper.updateLastUsedTime(context);
                            break stored;
                        } catch (AppSetIdException appSetIdException) {
                            failure = appSetIdException;
                        }
                    } else {
                        appSetId = UUID.randomUUID().toString();
                        try {
                            // commit() writes synchronously and returns false on failure, which is
                            // turned into an AppSetIdException, so the ID is never reported unless
                            // it was stored.
                            if (!AppSetIdHelper.getPreferences(context).edit().putString("app_set_id", appSetId).commit()) {
                                String packageName = String.valueOf(context.getPackageName());
                                Log.e("AppSet",
                                        packageName.length() != 0
                                        ? "Failed to store app set ID generated for App ".concat(packageName)
                                        : new String("Failed to store app set ID generated for App "));
                                throw new AppSetIdException("Failed to store the app set ID.");
                            }
                            // After the new ID is stored, its last-used time and its creation time
                            // are written, each of which can still fail the task.
                            AppSetIdHelper.updateLastUsedTime(context);
                            SharedPreferences preferences = AppSetIdHelper.getPreferences(context);
                            long currentTimeMillis = System.currentTimeMillis();
                            if (!preferences.edit().putLong("app_set_id_creation_time", currentTimeMillis).commit()) {
                                String packageName = String.valueOf(context.getPackageName());
                                Log.e("AppSet",
                                        packageName.length() != 0
                                        ? "Failed to store app set ID creation time for App ".concat(packageName)
                                        : new String("Failed to store app set ID creation time for App "));
                                throw new AppSetIdException("Failed to store the app set ID creation time.");
                            }
                            break stored;
                        } catch (AppSetIdException appSetIdException) {
                            failure = appSetIdException;
                        }
                    }
                    source.setException(failure);
                    return;
                }
                source.setResult(new AppSetIdResult(appSetId, 1));
                return;
            }
            case 2: {
                // Delivers the outcome of a finished billing future to the PurchaseCallback in
                // target: a failure goes to onFailure, and an Integer result chooses between the
                // override and default paths.
                Object futureObject = this.payload;
                Future future = (Future) futureObject;
                boolean listenable = future instanceof c2_2;
                Object callbackObject = this.target;
                // For futures of the listenable type, the type and state checks below can find a
                // stored throwable; if they do, it goes straight to onFailure without calling
                // get().
                if (listenable) {
                    com.google.android.gms.internal.play_billing.j1_2 pending = (com.google.android.gms.internal.play_billing.j1_2) future;
                    pending.getClass();
                    Object state;
                    Throwable failure;
                    if (pending instanceof com.google.android.gms.internal.play_billing.f1_2
                            && (state = pending.z) instanceof com.google.android.gms.internal.play_billing.a1_2) {
                        failure = ((com.google.android.gms.internal.play_billing.a1_2) state).a;
                    } else {
                        failure = null;
                    }
                    if (failure != null) {
                        ((PurchaseCallback) callbackObject).onFailure(failure);
                        return;
                    }
                }
                Object value;
                done: {
                    Throwable cause;
                    PurchaseCallback failedCallback;
                    try {
                        Future doneFuture = (Future) futureObject;
                        value = doneFuture;
                        // The future must already be done; otherwise an IllegalStateException is
                        // thrown and caught below, and it reaches onFailure like any other
                        // failure.
                        if (!doneFuture.isDone()) {
                            String message = z2_2.z("Future was expected to be done: %s", value);
                            throw new IllegalStateException(message);
                        }
                        boolean interrupted = false;
                        // get() is retried after each interrupt, and the interrupt flag is
                        // restored once get() returns or throws, so the caller's interrupt status
                        // is not lost.
                        while (true) {
                            try {
                                value = doneFuture.get();
                            } catch (InterruptedException interruptedException) {
                                interrupted = true;
                                continue;
                            } catch (Throwable throwable) {
                                if (interrupted) {
                                    Thread.currentThread().interrupt();
                                }
                                throw throwable;
                            }
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                            break done;
                        }
                    } catch (ExecutionException executionException) {
                        failedCallback = (PurchaseCallback) callbackObject;
                        cause = executionException.getCause();
                    } catch (Throwable throwable) {
                        cause = throwable;
                        failedCallback = (PurchaseCallback) callbackObject;
                    }
                    failedCallback.onFailure(cause);
                    return;
                }
                PurchaseCallback callback = (PurchaseCallback) callbackObject;
                callback.getClass();
                Integer integer = (Integer) value;
                int intValue = integer;
                BillingLogger logger = (BillingLogger) callback.logger;
                // A positive result is treated as an override: a response is built from it, logged
                // and passed to onOverride. A result of 0 or below runs onDefault instead.
                if (intValue > 0) {
                    int callType = callback.callType;
                    int overrideValue = integer;
                    logger.getClass();
                    BillingResponse response = BillingResults.create("Billing override value was set by a license tester.", overrideValue);
                    logger.logResult(105, callType, response);
                    ((Consumer) callback.onOverride).accept(response);
                } else {
                    ((Runnable) callback.onDefault).run();
                }
                return;
            }
            case 3: {
                ((ComponentHost) this.payload).ensureReady();
                if (ThreadChecks.isOnMainThread()) {
                    ((ComponentHost) this.payload).getThreadGuard().post(this);
                } else {
                    // scheduledTime is read and reset to 0 before execute(), so a second run of
                    // the same runnable finds 0 and does nothing. Example: a time of 5,000 is
                    // cleared and the task runs once.
                    boolean scheduled = ((DelayedTask) this.target).scheduledTime != 0L;
                    ((DelayedTask) this.target).scheduledTime = 0L;
                    if (scheduled) {
                        ((DelayedTask) this.target).execute();
                    }
                }
                return;
            }
            case 4: {
                // Builds and starts the AppContext on the worker thread. It creates and registers
                // four components, initializes three more once each, and logs startup hints. It
                // then applies the default consent and DMA settings, the TCF listener and the
                // first-open time, and checks whether uploading is possible and whether the app
                // IDs changed. Last come the trigger work and the startup-complete flag.
                AppContext app = (AppContext) this.target;
                InitParams params = (InitParams) this.payload;
                ThreadGuard threadGuard = app.threadGuard;
                AppContext.ensureInitialized(threadGuard);
                threadGuard.checkOnWorkerThread();
                ForegroundWorker foregroundWorker = new ForegroundWorker(app);
                foregroundWorker.register();
                app.foregroundWorker = foregroundWorker;
                long appVersion = params.appVersion;
                AppInfo appInfo = new AppInfo(app, appVersion);
                appInfo.register();
                app.appInfo = appInfo;
                LocalStore localStore = new LocalStore(app);
                localStore.register();
                app.localStore = localStore;
                ServiceHelper serviceHelper = new ServiceHelper(app);
                serviceHelper.register();
                app.serviceHelper = serviceHelper;
                ManifestChecker checker = app.manifestChecker;
                // Each of the three component initializations below throws on a second attempt and
                // increments initializedComponents on success; that count is compared with
                // expectedComponents afterwards.
                if (checker.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                checker.onInitialize();
                ((AppContext) checker.owner).initializedComponents.incrementAndGet();
                checker.initialized = true;
                PreferenceStore preferenceStore = app.preferences;
                if (preferenceStore.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                preferenceStore.onInitialize();
                ((AppContext) preferenceStore.owner).initializedComponents.incrementAndGet();
                preferenceStore.initialized = true;
                AppInfo registeredAppInfo = app.appInfo;
                if (registeredAppInfo.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                registeredAppInfo.onInitialize();
                ((AppContext) registeredAppInfo.owner).initializedComponents.incrementAndGet();
                registeredAppInfo.initialized = true;
                Logger logger = app.logger;
                AppContext.ensureInitialized(logger);
                Long version = 102001L;
                LogMessage infoLog = logger.info;
                infoLog.log(version, "App measurement initialized, version");
                AppContext.ensureInitialized(logger);
                infoLog.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String packageName = appInfo.getPackageName();
                // The debug-mode hint is logged only when no app ID was configured, and its
                // wording depends on whether this package is already the debug app.
                if (TextUtils.isEmpty(app.configuredAppId)) {
                    String message;
                    if (checker.isDebugApp(packageName, app.config.debugApp)) {
                        AppContext.ensureInitialized(logger);
                        message = "Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.";
                    } else {
                        AppContext.ensureInitialized(logger);
                        message = "To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                                + packageName;
                    }
                    infoLog.log(message);
                }
                AppContext.ensureInitialized(logger);
                logger.debug.log("Debug-level message logging enabled");
                int expectedComponents = app.expectedComponents;
                AtomicInteger initializedComponents = app.initializedComponents;
                // A count mismatch is only logged as an error; the context is still marked
                // initialized.
                if (expectedComponents != initializedComponents.get()) {
                    AppContext.ensureInitialized(logger);
                    Integer expectedCount = app.expectedComponents;
                    Integer initializedCount = initializedComponents.get();
                    logger.error.log(expectedCount, initializedCount, "Not all components initialized");
                }
                app.initialized = true;
                com.google.android.gms.internal.measurement.h1_2 options = params.options;
                ThreadGuard workerGuard = app.threadGuard;
                AppContext.ensureInitialized(workerGuard);
                workerGuard.checkOnWorkerThread();
                na_2.a();
                ConfigFlag triggerFlag = Flags.TRIGGER_URIS_ENABLED;
                ConfigStore config = app.config;
                boolean triggersEnabled = config.isEnabled(null, triggerFlag);
                ManifestChecker utils = app.manifestChecker;
                // The receiver for trigger availability is registered only when the trigger flag
                // is on and the device supports trigger URIs; the registration call is chosen by
                // API level (33+, 26+ or older).
                if (triggersEnabled) {
                    AppContext.ensureStarted(utils);
                    if (utils.supportsTriggerUris()) {
                        utils.checkOnWorkerThread();
                        IntentFilter filter = new IntentFilter();
                        filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                        AppContext owner = (AppContext) utils.owner;
                        TriggerReceiver receiver = new TriggerReceiver(owner, 9, 0);
                        Context context = utils.getContext();
                        Object marker = ReceiverCompat.MARKER;
                        int sdk = Build.VERSION.SDK_INT;
                        if (sdk >= 33) {
                            ReceiverApi33.register(context, receiver, filter, null, null, 2);
                        } else if (sdk >= 26) {
                            ReceiverApi26.register(context, receiver, filter, null, null, 2);
                        } else {
                            context.registerReceiver(receiver, filter, null, null);
                        }
                        utils.getLogger().debug.log("Registered app receiver");
                    }
                }
                PreferenceStore prefs = app.preferences;
                AppContext.ensureStarted(prefs);
                // The stored consent state and its source are read first, because the defaults
                // below may apply only when their source takes precedence over the stored one.
                ConsentState storedConsent = prefs.getConsentState();
                z7_2.a();
                ConfigFlag manifestFlag = Flags.MANIFEST_CONSENT_STATUS;
                boolean useConsentStatus = config.isEnabled(null, manifestFlag);
                ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
                ConsentStatus uninitialized = ConsentStatus.UNINITIALIZED;
                long creationTime = app.creationTimestamp;
                EventProcessor processor = app.eventProcessor;
                int storedSource = storedConsent.source;
                ConsentState defaultConsent;
                // Both branches follow the same decision tree; the flag only decides whether
                // manifest values are read as tri-state ConsentStatus or as nullable Boolean.
                if (useConsentStatus) {
                    ConsentStatus adStorage = config.getConsentStatus("google_analytics_default_allow_ad_storage", false);
                    ConsentStatus analytics = config.getConsentStatus("google_analytics_default_allow_analytics_storage", false);
                    // First choice: manifest defaults at source -10, used when at least one value
                    // is set and the store accepts that source.
                    if ((adStorage != uninitialized || analytics != uninitialized) && prefs.acceptsSource(-10)) {
                        EnumMap map = new EnumMap<>(ConsentType.class);
                        map.put(ConsentType.AD_STORAGE, adStorage);
                        map.put(analyticsStorage, analytics);
                        defaultConsent = new ConsentState(map, -10);
                    } else if (TextUtils.isEmpty(app.getAppInfo().getGmpAppId())
                            || storedSource != 0 && storedSource != 30 && storedSource != 10 && storedSource != 30 && storedSource != 30 && storedSource != 40) {
                        Bundle bundle;
                        if (!TextUtils.isEmpty(app.getAppInfo().getGmpAppId()) || options == null || (bundle = options.F) == null || !prefs.acceptsSource(30)
                                || !(defaultConsent = ConsentState.fromBundle(30, bundle)).isSpecified()) {
                            defaultConsent = null;
                        }
                    } else {
                        // Reached when a GMP app ID is set and the stored source is 0, 10, 30 or
                        // 40: consent is reset to unset at source -10 and no default is chosen.
                        // Example: an ID is present and the stored source is 30, so the reset
                        // applies.
                        AppContext.ensureActive(processor);
                        ConsentState resetConsent = new ConsentState(null, null, -10);
                        processor.setConsent(resetConsent, creationTime, false);
                        defaultConsent = null;
                    }
                } else {
                    Boolean adStorageAllowed = config.getBoolean("google_analytics_default_allow_ad_storage");
                    Boolean analyticsAllowed = config.getBoolean("google_analytics_default_allow_analytics_storage");
                    if ((adStorageAllowed != null || analyticsAllowed != null) && prefs.acceptsSource(-10)) {
                        defaultConsent = new ConsentState(adStorageAllowed, analyticsAllowed, -10);
                    } else if (TextUtils.isEmpty(app.getAppInfo().getGmpAppId())
                            || storedSource != 0 && storedSource != 30 && storedSource != 10 && storedSource != 30 && storedSource != 30 && storedSource != 40) {
                        Bundle bundle;
                        if (!TextUtils.isEmpty(app.getAppInfo().getGmpAppId()) || options == null || (bundle = options.F) == null || !prefs.acceptsSource(30)
                                || !(defaultConsent = ConsentState.fromBundle(30, bundle)).isSpecified()) {
                            defaultConsent = null;
                        }
                    } else {
                        AppContext.ensureActive(processor);
                        ConsentState resetConsent = new ConsentState(null, null, -10);
                        processor.setConsent(resetConsent, creationTime, false);
                        defaultConsent = null;
                    }
                }
                // A chosen default is written with the persist flag; with no default, the stored
                // state is kept, and applyConsent then runs on whichever state won.
                if (defaultConsent != null) {
                    AppContext.ensureActive(processor);
                    processor.setConsent(defaultConsent, creationTime, config.isEnabled(null, Flags.PERSIST_DEFAULT_CONSENT));
                } else {
                    defaultConsent = storedConsent;
                }
                AppContext.ensureActive(processor);
                processor.applyConsent(defaultConsent);
                int dmaSource = prefs.getDmaConsent().source;
                z7_2.a();
                boolean useDmaStatus = config.isEnabled(null, manifestFlag);
                Logger appLogger = app.logger;
                // DMA consent follows the same order: a manifest ad-user-data value at source -10
                // if it has precedence over the stored source; otherwise the bundle path, or a
                // reset. Breaking out of the block skips the later steps.
                dma: {
                    ConsentSettings settings;
                    boolean persist;
                    if (useDmaStatus) {
                        // The manifest ad personalization value is only logged here; it does not
                        // change any consent.
                        ConsentStatus personalization = config.getConsentStatus("google_analytics_default_allow_ad_personalization_signals", true);
                        if (personalization != uninitialized) {
                            AppContext.ensureInitialized(appLogger);
                            appLogger.verbose.log(personalization, "Default ad personalization consent from Manifest");
                        }
                        ConsentStatus adUserData = config.getConsentStatus("google_analytics_default_allow_ad_user_data", true);
                        if (adUserData != uninitialized && ConsentState.hasPrecedence(-10, dmaSource)) {
                            AppContext.ensureActive(processor);
                            EnumMap map = new EnumMap<>(ConsentType.class);
                            map.put(ConsentType.AD_USER_DATA, adUserData);
                            processor.setDmaConsent(new ConsentSettings(map, -10, null, null), config.isEnabled(null, Flags.PERSIST_DEFAULT_CONSENT));
                            break dma;
                        }
                    } else {
                        Boolean adUserData = config.getBoolean("google_analytics_default_allow_ad_user_data");
                        if (adUserData != null && ConsentState.hasPrecedence(-10, dmaSource)) {
                            AppContext.ensureActive(processor);
                            settings = new ConsentSettings(-10, adUserData, null, null);
                            persist = config.isEnabled(null, Flags.PERSIST_DEFAULT_CONSENT);
                            processor.setDmaConsent(settings, persist);
                            break dma;
                        }
                    }
                    // The bundle path runs when the GMP app ID is empty or the stored DMA source
                    // is neither 0 nor 30; otherwise DMA consent is reset to unset at source -10.
                    if (TextUtils.isEmpty(app.getAppInfo().getGmpAppId()) || dmaSource != 0 && dmaSource != 30) {
                        if (TextUtils.isEmpty(app.getAppInfo().getGmpAppId()) && options != null) {
                            Bundle bundle = options.F;
                            if (bundle != null && ConsentState.hasPrecedence(30, dmaSource)) {
                                ConsentSettings bundleSettings = ConsentSettings.fromBundle(30, bundle);
                                if (bundleSettings.isSpecified()) {
                                    AppContext.ensureActive(processor);
                                    processor.setDmaConsent(bundleSettings, config.isEnabled(null, Flags.PERSIST_DEFAULT_CONSENT));
                                }
                            }
                        }
                        if (TextUtils.isEmpty(app.getAppInfo().getGmpAppId()) && options != null) {
                            Bundle bundle = options.F;
                            // The personalized-ads user property is taken from the bundle only
                            // when the GMP app ID is empty, options and bundle exist, and no ad
                            // personalization value is stored yet.
                            if (bundle != null && prefs.adPersonalization.c() == null) {
                                Boolean personalized = ConsentSettings.adPersonalizationFromBundle(bundle);
                                if (personalized != null) {
                                    AppContext.ensureActive(processor);
                                    String value = personalized.toString();
                                    processor.setUserProperty(options.D, "allow_personalized_ads", value, false);
                                }
                            }
                        }
                    } else {
                        AppContext.ensureActive(processor);
                        settings = new ConsentSettings(-10, null, null, null);
                        persist = config.isEnabled(null, Flags.PERSIST_DEFAULT_CONSENT);
                        processor.setDmaConsent(settings, persist);
                    }
                }
                Boolean tcfEnabled = config.getBoolean("google_analytics_tcf_data_enabled");
                // A missing manifest flag counts as enabled; only an explicit false skips the TCF
                // setup.
                if (tcfEnabled == null ? true : tcfEnabled.booleanValue()) {
                    AppContext.ensureInitialized(appLogger);
                    appLogger.debug.log("TCF client enabled.");
                    AppContext.ensureActive(processor);
                    processor.checkOnWorkerThread();
                    processor.getLogger().debug.log("Register tcfPrefChangeListener.");
                    // The listener and its task are created once and reused, so repeated startups
                    // register the same listener object on the default shared preferences.
                    if (processor.tcfListener == null) {
                        AppContext owner = (AppContext) processor.owner;
                        processor.tcfTask = new TcfRunnable(processor, owner, 1);
                        processor.tcfListener = new m5_2(1, processor);
                    }
                    processor.getPreferences().getDefaultPreferences().registerOnSharedPreferenceChangeListener(processor.tcfListener);
                    AppContext.ensureActive(processor);
                    // After registering, the current TCF data is read once, so values written
                    // before the listener existed are not missed.
                    processor.updateTcfData();
                }
                LongPreference firstOpen = prefs.firstOpenTime;
                // A stored value of 0 means no first-open time yet; the context creation time, not
                // the current time, is persisted once.
                if (firstOpen.get() == 0L) {
                    AppContext.ensureInitialized(appLogger);
                    Long firstOpenTime = creationTime;
                    appLogger.verbose.log(firstOpenTime, "Persisting first open");
                    firstOpen.set(creationTime);
                }
                AppContext.ensureActive(processor);
                ResetTracker tracker = processor.resetTracker;
                // The tracker's stored pending value is changed only when the tracker is both
                // active and pending.
                if (tracker.isActive() && tracker.isPending()) {
                    PreferenceStore trackerPrefs = ((AppContext) tracker.owner).preferences;
                    AppContext.ensureStarted(trackerPrefs);
                    trackerPrefs.pendingValue.d(null);
                }
                upload: {
                    // When uploading is impossible and collection is enabled, each missing
                    // permission, receiver or service is logged as a separate error, followed by
                    // the final error that measurement is disabled. With collection disabled this
                    // branch logs nothing.
                    if (!app.isUploadPossible()) {
                        if (app.isCollectionEnabled()) {
                            AppContext.ensureStarted(utils);
                            if (!utils.hasPermission("android.permission.INTERNET")) {
                                AppContext.ensureInitialized(appLogger);
                                appLogger.error.log("App is missing INTERNET permission");
                            }
                            if (!utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                                AppContext.ensureInitialized(appLogger);
                                appLogger.error.log("App is missing ACCESS_NETWORK_STATE permission");
                            }
                            Context appContext = app.context;
                            // The receiver and service checks are skipped for restricted packages
                            // and when the config skips service checks.
                            if (!PackageWrappers.of(appContext).isRestricted() && !config.isServiceCheckSkipped()) {
                                if (!ManifestChecker.isReceiverEnabled(appContext)) {
                                    AppContext.ensureInitialized(appLogger);
                                    appLogger.error.log("AppMeasurementReceiver not registered/enabled");
                                }
                                boolean serviceEnabled;
                                try {
                                    PackageManager packageManager = appContext.getPackageManager();
                                    if (packageManager != null) {
                                        // A missing service component throws
                                        // NameNotFoundException, which is treated like a disabled
                                        // service.
                                        ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(appContext,
                                                "com.google.android.gms.measurement.AppMeasurementJobService"), 0);
                                        if (serviceInfo != null && serviceInfo.enabled) {
                                            serviceEnabled = true;
                                        } else {
                                            serviceEnabled = false;
                                        }
                                    } else {
                                        serviceEnabled = false;
                                    }
                                } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                                    serviceEnabled = false;
                                }
                                if (!serviceEnabled) {
                                    AppContext.ensureInitialized(appLogger);
                                    appLogger.error.log("AppMeasurementService not registered/enabled");
                                }
                            }
                            AppContext.ensureInitialized(appLogger);
                            appLogger.error.log("Uploading is not possible. App measurement disabled");
                        }
                    } else {
                        boolean noGmpAppId = TextUtils.isEmpty(app.getAppInfo().getGmpAppId());
                        k_2 cachedId = prefs.cachedId;
                        // The ID comparison is skipped only when both the GMP app ID and the AdMob
                        // app ID are empty.
                        appIds: {
                            if (noGmpAppId) {
                                AppInfo checkedAppInfo = app.getAppInfo();
                                checkedAppInfo.checkInitialized();
                                if (TextUtils.isEmpty(checkedAppInfo.admobAppId)) {
                                    break appIds;
                                }
                            }
                            app.verifyInitialized();
                            String gmpAppId = app.getAppInfo().getGmpAppId();
                            prefs.checkOnWorkerThread();
                            String storedGmpAppId = prefs.getSharedPreferences().getString("gmp_app_id", null);
                            AppInfo currentAppInfo = app.getAppInfo();
                            currentAppInfo.checkInitialized();
                            String admobAppId = currentAppInfo.admobAppId;
                            prefs.checkOnWorkerThread();
                            // On an app ID change, the preferences are cleared except for the
                            // stored enabled flag, which is read before clear() and written back
                            // afterwards. Local data is reset, the service connection is
                            // restarted, first open is set back to creation time and the cached ID
                            // is discarded.
                            if (ManifestChecker.hasAppIdChanged(gmpAppId, storedGmpAppId, admobAppId, prefs.getSharedPreferences().getString("admob_app_id", null))) {
                                AppContext.ensureInitialized(appLogger);
                                appLogger.info.log("Rechecking which service to use due to a GMP App Id change");
                                prefs.checkOnWorkerThread();
                                Boolean storedEnabled = prefs.getStoredEnabledFlag();
                                SharedPreferences.Editor editor = prefs.getSharedPreferences().edit();
                                editor.clear();
                                editor.apply();
                                if (storedEnabled != null) {
                                    prefs.setStoredEnabledFlag(storedEnabled);
                                }
                                AppContext.ensureActive(app.localStore);
                                app.localStore.resetData();
                                app.serviceHelper.disconnect();
                                app.serviceHelper.reconnect();
                                firstOpen.set(creationTime);
                                cachedId.d(null);
                            }
                            String newGmpAppId = app.getAppInfo().getGmpAppId();
                            prefs.checkOnWorkerThread();
                            // The current IDs are stored whether or not they changed, so the next
                            // start compares against this run's values.
                            SharedPreferences.Editor editor = prefs.getSharedPreferences().edit();
                            editor.putString("gmp_app_id", newGmpAppId);
                            editor.apply();
                            AppInfo updatedAppInfo = app.getAppInfo();
                            updatedAppInfo.checkInitialized();
                            String newAdmobAppId = updatedAppInfo.admobAppId;
                            prefs.checkOnWorkerThread();
                            SharedPreferences.Editor admobEditor = prefs.getSharedPreferences().edit();
                            admobEditor.putString("admob_app_id", newAdmobAppId);
                            admobEditor.apply();
                        }
                        // The cached ID is discarded unless analytics storage is granted, and then
                        // the processor receives whatever is left.
                        if (!prefs.getConsentState().isGranted(analyticsStorage)) {
                            cachedId.d(null);
                        }
                        AppContext.ensureActive(processor);
                        processor.setCachedId(cachedId.c());
                        AppContext.ensureStarted(utils);
                        boolean hasRemoteConfig = false;
                        // A ClassNotFoundException only means the remote config library is absent;
                        // in that case any leftover feature rollouts are logged as a warning and
                        // cleared.
                        try {
                            utils.getContext().getClassLoader()
                                    .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                            hasRemoteConfig = true;
                        } catch (ClassNotFoundException classNotFoundException) {}
                        if (!hasRemoteConfig) {
                            k_2 featureRollouts = prefs.featureRollouts;
                            if (!TextUtils.isEmpty(featureRollouts.c())) {
                                AppContext.ensureInitialized(appLogger);
                                appLogger.warn.log("Remote config removed with active feature rollouts");
                                featureRollouts.d(null);
                            }
                        }
                        // The remaining upload setup needs at least one app ID; with both IDs
                        // empty it stops here.
                        if (TextUtils.isEmpty(app.getAppInfo().getGmpAppId())) {
                            AppInfo admobAppInfo = app.getAppInfo();
                            admobAppInfo.checkInitialized();
                            if (TextUtils.isEmpty(admobAppInfo.admobAppId)) {
                                break upload;
                            }
                        }
                        boolean collectionEnabled = app.isCollectionEnabled();
                        SharedPreferences sharedPreferences = prefs.sharedPreferences;
                        // The deferred-collection flag is written only when neither the
                        // preferences nor the config already hold a setting. Example: collection
                        // enabled stores deferred as false.
                        if ((sharedPreferences == null ? true : !sharedPreferences.contains("deferred_analytics_collection"))
                                && !config.hasDeferredCollectionSetting()) {
                            prefs.setDeferredCollection(!collectionEnabled);
                        }
                        if (collectionEnabled) {
                            AppContext.ensureActive(processor);
                            processor.onCollectionEnabled();
                        }
                        SessionManager sessionManager = app.sessionManager;
                        AppContext.ensureActive(sessionManager);
                        sessionManager.engagement.reset();
                        // The remote service then receives app metadata built without the flag set
                        // and the stored default event parameters.
                        app.getServiceHelper().fetchValue(new AtomicReference<>());
                        ServiceHelper helper = app.getServiceHelper();
                        Bundle bundle = prefs.defaultParameters.getBundle();
                        helper.checkOnWorkerThread();
                        helper.checkInitialized();
                        AppMetadata metadata = helper.buildAppMetadata(false);
                        helper.runWithService(new ParametersTask(helper, metadata, bundle, 0));
                    }
                }
                na_2.a();
                // Trigger processing is started on its own new thread only when the flag is on and
                // trigger URIs are supported.
                if (config.isEnabled(null, Flags.TRIGGER_URIS_ENABLED)) {
                    AppContext.ensureStarted(utils);
                    if (utils.supportsTriggerUris()) {
                        AppContext.ensureActive(processor);
                        TriggerTask triggerTask = new TriggerTask(processor, 0);
                        new Thread(triggerTask).start();
                    }
                }
                // Set only after every earlier step has completed; any exception above leaves
                // startup marked incomplete.
                prefs.startupComplete.set(true);
                return;
            }
            case 5: {
                // Removes the conditional user property when the event's value is null and sets it
                // otherwise; both need a non-null app ID and are skipped when no metadata exists
                // for that app.
                ServiceBinder binder = (ServiceBinder) this.target;
                binder.core.checkInitialized();
                ConditionalEvent event = (ConditionalEvent) this.payload;
                if (event.property.getValue() == null) {
                    MeasurementCore core = binder.core;
                    core.getClass();
                    String appId = event.appId;
                    Preconditions.checkNotNull(appId);
                    AppMetadata metadata = core.getAppMetadata(appId);
                    if (metadata != null) {
                        core.removeConditionalProperty(event, metadata);
                    }
                } else {
                    MeasurementCore core = binder.core;
                    core.getClass();
                    String appId = event.appId;
                    Preconditions.checkNotNull(appId);
                    AppMetadata metadata = core.getAppMetadata(appId);
                    if (metadata != null) {
                        core.setConditionalProperty(event, metadata);
                    }
                }
                return;
            }
            case 6: {
                EventProcessor processor = (EventProcessor) this.payload;
                List list = (List) this.target;
                processor.checkOnWorkerThread();
                // Trigger URIs are handled only on API 30 and above. A URI is skipped when its
                // source already has a stored timestamp at or after the URI's own. Example: stored
                // 1,000 skips a URI at 900 but queues one at 1,100. processTriggers runs even if
                // nothing was queued.
                if (Build.VERSION.SDK_INT >= 30) {
                    SparseArray timestamps = processor.getPreferences().getTriggerTimestamps();
                    for (TriggerUri triggerUri : (List<TriggerUri>) list) {
                        if (timestamps.contains(triggerUri.source) && (Long) timestamps.get(triggerUri.source) >= triggerUri.timestamp) {
                            continue;
                        }
                        processor.getPendingTriggers().add(triggerUri);
                    }
                    processor.processTriggers();
                }
                return;
            }
            case 7: {
                ComponentBase component = (EventProcessor) this.payload;
                String value = (String) this.target;
                AppInfo appInfo = component.getAppInfo();
                String previous = appInfo.storedId;
                // The change hook fires only when an earlier ID existed and differs; the first
                // assignment and an equal value do not trigger it.
                boolean changed = previous != null && !previous.equals(value);
                appInfo.storedId = value;
                if (changed) {
                    component.getAppInfo().onStoredIdChanged();
                }
                return;
            }
            case 8: {
                EventProcessor processor = ((AppMeasurementDynamiteService) this.target).z.eventProcessor;
                AppContext.ensureActive(processor);
                b5_2 interceptor = (b5_2) this.payload;
                processor.checkOnWorkerThread();
                processor.checkInitialized();
                // A null interceptor skips the check and is assigned directly, clearing the
                // current one; a non-null interceptor is checked only when it differs from the one
                // already installed, with the check passing when none is installed yet.
                if (interceptor != null) {
                    b5_2 current = processor.eventInterceptor;
                    if (interceptor != current) {
                        Preconditions.p("EventInterceptor already set.", current == null);
                    }
                }
                processor.eventInterceptor = interceptor;
                return;
            }
            case 9: {
                EventProcessor processor = (EventProcessor) this.target;
                SessionHelper sessionHelper = processor.getSessionHelper();
                Long sessionId;
                // The session ID is null when analytics storage consent is denied, when the
                // session has expired, or when the stored ID is 0; otherwise the stored ID is sent
                // to the receiver.
                if (!sessionHelper.getPreferences().getConsentState().isAnalyticsStorageGranted()) {
                    sessionHelper.getLogger().notice.log("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    PreferenceStore prefs = sessionHelper.getPreferences();
                    sessionHelper.getClock().getClass();
                    if (!prefs.isSessionExpired(System.currentTimeMillis()) && sessionHelper.getPreferences().sessionId.get() != 0L) {
                        sessionId = sessionHelper.getPreferences().sessionId.get();
                    } else {
                        sessionId = null;
                    }
                }
                Object receiver = this.payload;
                if (sessionId != null) {
                    ManifestChecker utils = ((AppContext) processor.owner).manifestChecker;
                    AppContext.ensureStarted(utils);
                    utils.sendLong((com.google.android.gms.internal.measurement.b1_2) receiver, sessionId);
                } else {
                    try {
                        ((com.google.android.gms.internal.measurement.b1_2) receiver).c0(null);
                    } catch (RemoteException remoteException) {
                        Logger logger = ((AppContext) processor.owner).logger;
                        AppContext.ensureInitialized(logger);
                        logger.error.log(remoteException, "getSessionId failed with exception");
                    }
                }
                return;
            }
            case 10:
                ((EventProcessor) this.target).setCollectionEnabled((Boolean) this.payload, true);
                return;
            case 11: {
                EventProcessor processor = (EventProcessor) this.target;
                PreferenceStore prefs = processor.getPreferences();
                ConsentSettings consentSettings = (ConsentSettings) this.payload;
                prefs.checkOnWorkerThread();
                ConsentSettings current = prefs.getDmaConsent();
                boolean stored;
                // The new DMA settings are stored only if their source has precedence over the
                // stored source; a lower-precedence source is logged and ignored.
                if (ConsentState.hasPrecedence(consentSettings.source, current.source)) {
                    SharedPreferences.Editor editor = prefs.getSharedPreferences().edit();
                    editor.putString("dma_consent_settings", consentSettings.serialized);
                    editor.apply();
                    stored = true;
                } else {
                    stored = false;
                }
                if (stored) {
                    processor.getLogger().verbose.log(consentSettings, "Setting DMA consent(FE)");
                    // Once stored, the consent is pushed through the remote service when it is
                    // ready; otherwise the helper updates consent locally with false.
                    boolean ready = processor.getServiceHelper().isRemoteServiceReady();
                    ServiceHelper helper = processor.getServiceHelper();
                    if (ready) {
                        helper.checkOnWorkerThread();
                        helper.checkInitialized();
                        helper.runWithService(new ServiceTask(helper, 1));
                    } else {
                        helper.updateConsent(false);
                    }
                } else {
                    Logger logger = processor.getLogger();
                    Integer source = consentSettings.source;
                    logger.info.log(source, "Lower precedence consent source ignored, proposed source");
                }
                return;
            }
            case 12: {
                ServiceHelper helper = (ServiceHelper) this.target;
                MeasurementServiceApi service = helper.service;
                // Without a bound service the screen is dropped with an error log.
                if (service == null) {
                    helper.getLogger().error.log("Failed to send current screen to service");
                } else {
                    try {
                        ScreenInfo screen = (ScreenInfo) this.payload;
                        long id;
                        String packageName;
                        String name;
                        String className;
                        // A null screen is sent as ID 0 with null names, which still reports the
                        // package name.
                        if (screen == null) {
                            packageName = helper.getContext().getPackageName();
                            id = 0L;
                            name = null;
                            className = null;
                        } else {
                            id = screen.id;
                            name = screen.name;
                            className = screen.className;
                            packageName = helper.getContext().getPackageName();
                        }
                        service.sendCurrentScreen(id, name, className, packageName);
                        // Service use is recorded only after the remote call succeeds; a
                        // RemoteException is logged instead.
                        helper.recordServiceUse();
                    } catch (RemoteException remoteException) {
                        helper.getLogger().error.log(remoteException, "Failed to send current screen to the service");
                    }
                }
                return;
            }
            case 13: {
                ServiceHelper helper = ((ServiceConnectionHandler) this.target).client;
                ComponentName name = (ComponentName) this.payload;
                helper.checkOnWorkerThread();
                // Runs only while a service is bound, so a second disconnect for the same binding
                // does nothing; the reference is cleared before reconnecting.
                if (helper.service != null) {
                    helper.service = null;
                    helper.getLogger().verbose.log(name, "Disconnected from device MeasurementService");
                    helper.checkOnWorkerThread();
                    helper.reconnect();
                }
                return;
            }
            case 14: {
                MeasurementCore measurementCore = (MeasurementCore) this.payload;
                measurementCore.checkInitialized();
                Runnable runnable = (Runnable) this.target;
                measurementCore.getThreadGuard().checkOnWorkerThread();
                // The pending list is created lazily on the worker thread, and the runnable is
                // appended before runPendingTasks runs the queue.
                if (measurementCore.pendingTasks == null) {
                    measurementCore.pendingTasks = new ArrayList<>();
                }
                measurementCore.pendingTasks.add(runnable);
                measurementCore.runPendingTasks();
                return;
            }
            case 15:
                this.initMeasurement();
                return;
            case 16:
                // A cancelled antecedent cancels the result task without calling the continuation.
                // Otherwise the continuation's return value becomes the result directly, unlike
                // kind 17, which expects a Task and waits on it.
                if (((Task) this.payload).canceled) {
                    ((ContinuationHandler) this.target).resultTask.setCanceled();
                } else {
                    Object result;
                    continued: {
                        Exception failure;
                        Task resultTask;
                        try {
                            result = ((ContinuationHandler) this.target).continuation.then((Task) this.payload);
                            break continued;
                        } catch (TaskException taskException) {
                            failure = taskException;
                            // As elsewhere, a TaskException with an Exception cause fails the
                            // result task with that cause; any other thrown Exception is used as
                            // is.
                            if (failure.getCause() instanceof Exception) {
                                resultTask = ((ContinuationHandler) this.target).resultTask;
                                failure = (Exception) failure.getCause();
                                resultTask.setException(failure);
                                return;
                            }
                        } catch (Exception exception) {
                            failure = exception;
                        }
                        resultTask = ((ContinuationHandler) this.target).resultTask;
                        resultTask.setException(failure);
                        return;
                    }
                    ((ContinuationHandler) this.target).resultTask.setResult(result);
                }
                return;
            case 17:
                this.runContinuation();
                return;
            case 18:
                this.notifyCancelled();
                return;
            case 19:
                this.notifyFailure();
                return;
            case 20:
                this.notifyResult();
                return;
            case 21:
                this.runChainedContinuation();
                return;
            case 22:
                this.runCallable();
                return;
            // Kinds 23 to 26 only dereference the holder's value, which throws
            // NullPointerException when it is null and otherwise has no effect.
            case 23: {
                ((ResultHolder) this.target).value.getClass();
                return;
            }
            case 24: {
                ((ResultHolder) this.target).value.getClass();
                return;
            }
            case 25: {
                ((ResultHolder) this.target).value.getClass();
                return;
            }
            case 26: {
                ((ResultHolder) this.target).value.getClass();
                return;
            }
            case 27:
                this.storeRawData();
                return;
            case 28:
                this.releaseParcelData();
                return;
            default:
                this.releaseData();
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            // Only the billing kind has a custom string: a new entry is linked to the helper's
            // tail and holds the callback, so the callback's own toString appears in the output.
            case 2: {
                ToStringHelper helper = new ToStringHelper(TaskRunnable.class.getSimpleName());
                PurchaseCallback callback = (PurchaseCallback) this.target;
                ValueHolder valueHolder = new ValueHolder(17, 0);
                ((ValueHolder) helper.tail).next = valueHolder;
                helper.tail = valueHolder;
                valueHolder.value = callback;
                return helper.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Takes (payload, target, kind), the reverse of the first constructor, so callers must pick
     * the one that matches their argument order.
     */
    public TaskRunnable(Object object, Object object2, int k) {
        this.kind = k;
        this.payload = object;
        this.target = object2;
    }

    /**
     * Fixes kind 14, which queues the runnable on the core and runs its pending tasks.
     */
    public TaskRunnable(MeasurementCore measurementCore, Runnable runnable) {
        this.kind = 14;
        this.payload = measurementCore;
        this.target = runnable;
    }

    /**
     * Completes the payload task with the Callable's return value. An Exception becomes the task's
     * failure, and any other Throwable is wrapped in a RuntimeException so it can be recorded the
     * same way, so nothing escapes run().
     */
    private final void runCallable() {
        Object task = this.payload;
        try {
            ((Task) task).setResult(((Callable) this.target).call());
            return;
        } catch (Exception exception) {
            ((Task) task).setException(exception);
            return;
        } catch (Throwable throwable) {
            ((Task) task).setException(new RuntimeException(throwable));
            return;
        }
    }
}
