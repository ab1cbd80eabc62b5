/*
 * Runs one capability lookup as a coroutine block. combine builds a fresh instance for the given
 * completion, and invokeSuspend dispatches a request on the manager's capabilityClient and returns
 * the resulting Task with a listener attached. The manager's initialize must have set
 * capabilityClient first, or the block throws.
 */
package app.wear;

import api.ApiClient;

import callbacks.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.common.internal.PendingResultUtil;

import kotlin.coroutines.Continuation;

import coroutine.SuspendBlock;

import app.functions.CombineFunction;

import mapping.CapabilityMappers;

import app.parcel.SiciWearRequest;

import com.google.android.gms.tasks.Task;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import task.ConnectionManager;

import kotlin.Unit;

public final class CapabilityFetcher extends SuspendBlock implements CombineFunction {
    public final WearConnectionManager manager;

    @Override
    public Object combine(Object scope, Object completion) {
        // create ignores the scope argument and only binds the completion; the new instance shares
        // this manager.
        CapabilityFetcher capabilityFetcher = (CapabilityFetcher) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The Task from invokeSuspend is returned as is, so the caller of combine receives it
        // directly.
        return capabilityFetcher.invokeSuspend(unit);
    }

    public CapabilityFetcher(WearConnectionManager manager, Continuation completion) {
        super(2, completion);
        this.manager = manager;
    }
    @Override
    public Continuation create(Object value, Continuation completion) {
        return new CapabilityFetcher(manager, completion);
    }
    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows if the block was resumed with a failed Kotlin Result.
        ResultKt.throwOnFailure(result);
        ApiClient client = manager.capabilityClient;
        if (client != null) {
            ConnectionManager connectionManager = client.connectionManager;
            SiciWearRequest request = new SiciWearRequest(connectionManager, 0);
            // The request is dispatched before it is wrapped, and toTask converts its outcome with
            // the CAPABILITY_INFO mapper.
            connectionManager.dispatcher.dispatch(0, request);
            Task task = PendingResultUtil.toTask(request, CapabilityMappers.CAPABILITY_INFO);
            task.addOnCompleteListener(new ResultCallback(4, manager));
            return task;
        }
        // Kotlin's helper throws UninitializedPropertyAccessException naming capabilityClient, so
        // the throw null after it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("capabilityClient");
        throw null;
    }
}
