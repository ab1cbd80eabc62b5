/*
 * Bundles many small deferred jobs into one Runnable. The kind chosen at construction picks a body
 * in run, and the two captured objects are cast to whatever that body needs. Kinds 0 and 6 are
 * SerialExecutor's task wrappers. Other kinds complete futures and results, apply thread settings,
 * stop work, notify listeners, schedule a profile write, or use a GoogleApiClient to reach a
 * paired wearable node before posting UI work to the main looper. Any kind without its own case
 * runs the wearable check in the default branch, so callers must pass objects of the types that
 * branch casts to.
 */
package app.dispatch;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;

import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.measurement.k1_2;
import com.google.android.gms.internal.measurement.l7_2;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import calls.ValueLoader;
import kotlin.jvm.internal.Intrinsics;
import collections.SafeMapIterator;
import components.DeferredProvider;
import components.ProviderSet;
import deferred.DeferredHandler;
import executors.DelegatingResult;
import executors.ThreadSettings;
import androidx.core.content.res.TypefaceCallback;
import foreground.ForegroundUpdateTask;
import futures.FutureCancellation;
import futures.SettableResult;
import invalidation.ObserverEntry;
import invalidation.TableObserver;
import invalidation.TableTracker;
import invalidation.TrackerClient;
import invalidation.TrackerService;
import com.google.common.util.concurrent.ListenableFuture;
import listeners.StateListener;
import parcel.GetNodesCall;
import app.parcel.ListResult;
import app.parcel.NodeParcel;
import parcel.SendMessageCall;
import parcel.SendMessageResult;
import profiling.AsyncHandlers;
import profiling.ProfileWriteTask;
import providers.ValueProvider;
import resolvable.CompletableResult;
import results.RetryResult;
import scheduling.DelayedStopper;
import strictmode.PolicyViolation;
import strictmode.StrictModeRegistry;
import strictmode.StrictModeSettings;
import tasks.TaskCompletion;
import kotlin.text.Charsets;
import trackers.StateTracker;
import app.listeners.ActivityActionCallback;
import app.listeners.ComplicationApplyRunnable;
import app.listeners.SciFiSelectWatchBGRunnable;
import app.listeners.ShortcutApplyRunnable;
import app.listeners.StateRestoreRunnable;
import app.wear.WearConnectionManager;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.AppLogKt;
import workrunner.WorkLauncher;
import workrunner.WorkRunner;
import workrunner.WorkToken;

import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiBaseActivity;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiComplicationActivity;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiSelectWatchBGActivity;
import lorrivik.redpandaonmywatch.futurescifiinmywatch.activity.SciFiShortcutActivity;

// kind selects which task body runs with the two captured values
public final class TaskRunnable implements Runnable {
    public final int kind;
    /**
     * first and second carry the two values the chosen case casts, and their types differ from
     * kind to kind.
     */
    public final Object second;
    public final Object first;

    /**
     * Used by SerialExecutor: kind 6, with the executor in first and the task in second, matching
     * what case 6 reads.
     */
    public TaskRunnable(SerialExecutor executor, Runnable runnable) {
        this.kind = 6;
        this.second = runnable;
        this.first = executor;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Kind 0 is the wrapper that SerialExecutor.execute creates. The task runs, and in
                // finally scheduleNext passes the next queued task to the delegate even if this
                // one threw.
                SerialExecutor executor = (SerialExecutor) this.first;
                Runnable runnable = (Runnable) this.second;
                executor.getClass();
                try {
                    runnable.run();
                } finally {
                    executor.scheduleNext();
                }
                return;
            }
            case 1:
                ((TypefaceCallback) this.first).onTypefaceRetrieved((Typeface) this.second);
                return;
            case 3: {
                String fragmentName = (String) this.first;
                // Logs the violation with the fragment name and then throws it, so running this
                // task crashes whichever thread runs it.
                PolicyViolation violation = (PolicyViolation) this.second;
                StrictModeSettings policy = StrictModeRegistry.defaultPolicy;
                Intrinsics.checkNotNullParameter(violation, "$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
                throw violation;
            }
            case 4: {
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.first;
                Context context = (Context) this.second;
                profileInstallerInitializer.getClass();
                // On API 28 and above an async handler on the main looper is used, and on older
                // versions a plain one.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.createAsync(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());
                // nextInt(max(1000, 1)) is nextInt(1000), so the delay is 5000 ms plus 0 to 999
                // ms. For example, a draw of 250 posts the write after 5250 ms.
                int jitter = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new ProfileWriteTask(context, 0), jitter + 5000);
                return;
            }
            case 5: {
                TrackerClient client = (TrackerClient) this.first;
                String[] stringArray = (String[]) this.second;
                int serviceState = TrackerService.stateFlag;
                Intrinsics.checkNotNullParameter(client, "this$0");
                Intrinsics.checkNotNullParameter(stringArray, "$tables");
                TableTracker tracker = client.tracker;
                // The table names are copied before use. The loop walks every observer entry under
                // the map's lock and returns once the iterator is exhausted.
                String[] tables = Arrays.copyOf(stringArray, stringArray.length);
                tracker.getClass();
                Intrinsics.checkNotNullParameter(tables, "tables");
                synchronized (tracker.observerMap) {
                    Iterator iterator = tracker.observerMap.iterator();
                    while (true) {
                        SafeMapIterator entries = (SafeMapIterator) iterator;
                        if (!entries.hasNext()) {
                            return;
                        }
                        Map.Entry entry = (Map.Entry) entries.next();
                        Intrinsics.checkNotNullExpressionValue(entry, "(observer, wrapper)");
                        TableObserver observer = (TableObserver) entry.getKey();
                        ObserverEntry wrapper = (ObserverEntry) entry.getValue();
                        observer.getClass();
                    }
                }
            }
            case 6: {
                Runnable runnable = (Runnable) this.second;
                SerialExecutor executor = (SerialExecutor) this.first;
                Intrinsics.checkNotNullParameter(runnable, "$command");
                Intrinsics.checkNotNullParameter(executor, "this$0");
                try {
                    runnable.run();
                } finally {
                    executor.scheduleNext();
                }
                return;
            }
            case 7: {
                WorkRunner runner = (WorkRunner) this.first;
                Future future = (ListenableFuture) this.second;
                // If the runner's own result future was cancelled, the given future is cancelled
                // too, with interruption allowed.
                if (runner.resultFuture.value instanceof FutureCancellation) {
                    future.cancel(true);
                }
                return;
            }
            case 8: {
                DelayedStopper stopper = (DelayedStopper) this.first;
                WorkToken token = (WorkToken) this.second;
                // Both values must be non-null before the token's work is stopped through the
                // stopper's launcher.
                Intrinsics.checkNotNullParameter(stopper, "this$0");
                Intrinsics.checkNotNullParameter(token, "$token");
                ((WorkLauncher) stopper.launcher).stopWork(token, 3);
                return;
            }
            case 9: {
                List list = (List) this.first;
                StateTracker tracker = (StateTracker) this.second;
                Intrinsics.checkNotNullParameter(list, "$listenersList");
                Intrinsics.checkNotNullParameter(tracker, "this$0");
                // Every listener in the captured list gets the tracker's currentState, in list
                // order, on the thread running this task.
                for (StateListener listener : (List<StateListener>) list) {
                    listener.onStateChanged(tracker.currentState);
                }
                return;
            }
            case 10: {
                ForegroundUpdateTask task = (ForegroundUpdateTask) this.first;
                SettableResult result = (SettableResult) this.second;
                // Unless the task's future was cancelled, the result follows the worker's
                // foreground-info future. After cancellation, the result is cancelled instead.
                if (!(task.future.value instanceof FutureCancellation)) {
                    result.setFuture(task.worker.getForegroundInfoAsync());
                } else {
                    result.cancel(true);
                }
                return;
            }
            case 11: {
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.first;
                ListenableFuture innerFuture = (ListenableFuture) this.second;
                Intrinsics.checkNotNullParameter(constraintTrackingWorker, "this$0");
                Intrinsics.checkNotNullParameter(innerFuture, "$innerFuture");
                // Under the lock: when the constraints are unmet the result becomes a RetryResult and innerFuture is
                // dropped; otherwise the result follows innerFuture.
                synchronized (constraintTrackingWorker.lock) {
                    if (constraintTrackingWorker.areConstraintsUnmet) {
                        SettableResult future = constraintTrackingWorker.future;
                        Intrinsics.checkNotNullExpressionValue(future, "future");
                        future.set(new RetryResult());
                    } else {
                        constraintTrackingWorker.future.setFuture(innerFuture);
                    }
                }
                return;
            }
            case 12: {
                JobService jobInfoSchedulerService = (JobInfoSchedulerService) this.first;
                JobParameters jobParameters = (JobParameters) this.second;
                // Reports the job as finished and passes false for rescheduling, so JobScheduler
                // does not run it again for this call.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            }
            case 13: {
                DeferredProvider provider = (DeferredProvider) this.first;
                ValueProvider delegate = (ValueProvider) this.second;
                // The delegate can be supplied only once. Any value other than the empty
                // placeholder means it was already provided, and this throws
                // IllegalStateException.
                if (provider.delegate != DeferredProvider.emptyDelegate) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                DeferredHandler handler;
                // Taking and clearing the pending handler and installing the delegate happen under
                // one lock. The handler must have been non-null, or getClass throws
                // NullPointerException after the delegate is already set.
                synchronized (provider) {
                    handler = provider.handler;
                    provider.handler = null;
                    provider.delegate = delegate;
                }
                handler.getClass();
                return;
            }
            case 14: {
                ProviderSet providerSet = (ProviderSet) this.first;
                ValueProvider provider = (ValueProvider) this.second;
                Object value = provider;
                synchronized (providerSet) {
                    Set set;
                    // Before resolvedValues exists, the provider itself is parked in
                    // pendingProviders. Once it exists, the provider is resolved at once and its
                    // value is added, all under the set's lock.
                    if (providerSet.resolvedValues == null) {
                        set = providerSet.pendingProviders;
                    } else {
                        set = providerSet.resolvedValues;
                        value = provider.get();
                    }
                    set.add(value);
                }
                return;
            }
            case 16: {
                ThreadSettings settings = (ThreadSettings) this.first;
                Runnable runnable = (Runnable) this.second;
                // Priority and thread policy are applied to the current thread before the task
                // runs. A null threadPolicy leaves the current policy unchanged.
                android.os.Process.setThreadPriority(settings.priority);
                StrictMode.ThreadPolicy threadPolicy = settings.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            }
            case 17: {
                Callable callable = (Callable) this.first;
                l7_2 completer = (l7_2) this.second;
                try {
                    // The callable's value, or the Exception it throws, completes the result held
                    // by the completer, and the exception is not rethrown. An Error escapes
                    // without completing the result.
                    Object value = callable.call();
                    CompletableResult result = (DelegatingResult) completer.A;
                    int resultState = DelegatingResult.stateFlag;
                    result.set(value);
                } catch (Exception e) {
                    CompletableResult result = (DelegatingResult) completer.A;
                    int resultState = DelegatingResult.stateFlag;
                    result.setException(e);
                }
                return;
            }
            case 18:
                ((k1_2) this.first).a((Intent) this.second);
                return;
            case 19: {
                ValueLoader loader = (ValueLoader) this.first;
                TaskCompletion completion = (TaskCompletion) this.second;
                loader.getClass();
                try {
                    // The loader's value, or the Exception it throws, settles the completion,
                    // following the same pattern as kind 17.
                    completion.setResult(loader.load());
                } catch (Exception e) {
                    completion.setException(e);
                }
                return;
            }
            case 20: {
                GoogleApiClient client = (GoogleApiClient) this.first;
                SciFiBaseActivity activity = (SciFiBaseActivity) this.second;
                int activeCount = SciFiBaseActivity.activeCount;
                // This uses blocking calls, so it must run off the main thread. It waits up to
                // 30000 ms (30 s) to connect, then waits for the node list.
                client.blockingConnect(30000, TimeUnit.MILLISECONDS);
                List list = ((ListResult) client.execute(new GetNodesCall(client)).await()).items;
                Intrinsics.checkNotNullExpressionValue(list, "getNodes(...)");
                // Only the first listed node receives the message. With no nodes, nothing is sent,
                // but the client is still disconnected.
                if (!list.isEmpty()) {
                    String nodeId = ((NodeParcel) list.get(0)).id;
                    Intrinsics.checkNotNullExpressionValue(nodeId, "getId(...)");
                    AppLogKt.log(activity, "common", "sendMessage nodeId: ".concat(nodeId));
                    // The payload is the path string itself, encoded with
                    // Charsets.UTF_8.
                    byte[] bytes = "/scifi_wear_start_loading".getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                    // A failed send status is only logged, and the task does not retry.
                    if (!((SendMessageResult) client.execute(
                            new SendMessageCall(client, nodeId, "/scifi_wear_start_loading", bytes)).await())
                            .status.isSuccess()) {
                        AppLogKt.log(activity, "common", "sendMessage ERROR: failed to send Message:");
                    }
                }
                // Disconnect is reached after normal completion, but an exception from the
                // blocking calls above skips it.
                client.disconnect();
                return;
            }
            case 21: {
                GoogleApiClient client = (GoogleApiClient) this.first;
                String message = (String) this.second;
                int activeCount = SciFiComplicationActivity.activeCount;
                // Same connect, node lookup and send as kind 20, except that the payload is the
                // captured message encoded as UTF-8, the path is fixed, and the send result is not
                // inspected.
                client.blockingConnect(30000, TimeUnit.MILLISECONDS);
                List list = ((ListResult) client.execute(new GetNodesCall(client)).await()).items;
                Intrinsics.checkNotNullExpressionValue(list, "getNodes(...)");
                if (!list.isEmpty()) {
                    String nodeId = ((NodeParcel) list.get(0)).id;
                    Intrinsics.checkNotNullExpressionValue(nodeId, "getId(...)");
                    byte[] bytes = message.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                    SendMessageResult result = (SendMessageResult) client.execute(
                            new SendMessageCall(client, nodeId, "/message_path", bytes)).await();
                }
                client.disconnect();
                return;
            }
            default: {
                // Default branch: the wear client property must already be set, or the access
                // exception is thrown. The client is used here without connecting, and whether
                // nodes are listed decides the number the posted runnable receives.
                WearConnectionManager connection = (WearConnectionManager) this.first;
                ActivityActionCallback callback = (ActivityActionCallback) this.second;
                GoogleApiClient apiClient = connection.wearClient;
                if (apiClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mGoogleApiClient");
                    throw null;
                }
                List list = ((ListResult) apiClient.execute(new GetNodesCall(apiClient)).await()).items;
                Intrinsics.checkNotNullExpressionValue(list, "getNodes(...)");
                if (!list.isEmpty()) {
                    Intrinsics.checkNotNullExpressionValue(((NodeParcel) list.get(0)).id, "getId(...)");
                    ActivityActionCallback checkHandler = callback;
                    int mode = checkHandler.mode;
                    SciFiBaseActivity activity = checkHandler.activity;
                    // The callback's mode picks the activity class. Mode 0 keeps the base
                    // activity, while 1, 2 and any other value cast it to the complication,
                    // select-background or shortcut activity, so mode must match the activity's
                    // real class.
                    switch (mode) {
                        case 0: {
                            // UI work is posted to a new Handler on the main looper, so activity
                            // code runs on the main thread whichever thread runs this task. With a
                            // node present, the runnables receive 2, except the complication one,
                            // which receives 1.
                            new Handler(Looper.getMainLooper()).post(new StateRestoreRunnable(activity, 2));
                            break;
                        }
                        case 1: {
                            Handler handler = new Handler(Looper.getMainLooper());
                            SciFiComplicationActivity complicationActivity = (SciFiComplicationActivity) activity;
                            handler.post(new ComplicationApplyRunnable(complicationActivity, 1));
                            break;
                        }
                        case 2: {
                            Handler handler = new Handler(Looper.getMainLooper());
                            SciFiSelectWatchBGActivity selectActivity = (SciFiSelectWatchBGActivity) activity;
                            handler.post(new SciFiSelectWatchBGRunnable(selectActivity, 2));
                            break;
                        }
                        default: {
                            Handler handler = new Handler(Looper.getMainLooper());
                            SciFiShortcutActivity shortcutActivity = (SciFiShortcutActivity) activity;
                            handler.post(new ShortcutApplyRunnable(shortcutActivity, 2));
                            break;
                        }
                    }
                } else {
                    ActivityActionCallback checkHandler = callback;
                    int mode = checkHandler.mode;
                    SciFiBaseActivity activity = checkHandler.activity;
                    switch (mode) {
                        case 0: {
                            // With no nodes, the numbers are swapped: 1 for the state,
                            // select-background and shortcut runnables, and 2 for the complication
                            // one.
                            new Handler(Looper.getMainLooper()).post(new StateRestoreRunnable(activity, 1));
                            break;
                        }
                        case 1: {
                            Handler handler = new Handler(Looper.getMainLooper());
                            SciFiComplicationActivity complicationActivity = (SciFiComplicationActivity) activity;
                            handler.post(new ComplicationApplyRunnable(complicationActivity, 2));
                            break;
                        }
                        case 2: {
                            Handler handler = new Handler(Looper.getMainLooper());
                            SciFiSelectWatchBGActivity selectActivity = (SciFiSelectWatchBGActivity) activity;
                            handler.post(new SciFiSelectWatchBGRunnable(selectActivity, 1));
                            break;
                        }
                        default: {
                            Handler handler = new Handler(Looper.getMainLooper());
                            SciFiShortcutActivity shortcutActivity = (SciFiShortcutActivity) activity;
                            handler.post(new ShortcutApplyRunnable(shortcutActivity, 1));
                            break;
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * General constructor. kind picks the case in run and must match the runtime types of first
     * and second.
     */
    public TaskRunnable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
