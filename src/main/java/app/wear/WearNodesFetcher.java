/*
 * Runs one connected-nodes lookup as a coroutine block. combine creates an instance bound to the
 * completion, and invokeSuspend dispatches a GetNodesCall on the manager's nodeClient, wraps it as
 * a Task mapped by CONNECTED_NODES and attaches a NodesListener built with the manager. The Task
 * is returned, so combine hands it straight to its caller. initialize must have set nodeClient
 * first.
 */
package app.wear;

import api.ApiClient;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.common.internal.PendingResultUtil;

import kotlin.coroutines.Continuation;

import coroutine.SuspendBlock;

import app.functions.CombineFunction;

import mappers.NodeMappers;

import parcel.GetNodesCall;

import com.google.android.gms.tasks.Task;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import task.ConnectionManager;

import tasklisteners.NodesListener;

import kotlin.Unit;

public final class WearNodesFetcher extends SuspendBlock implements CombineFunction {
    public final WearConnectionManager manager;

    @Override
    public Object combine(Object scope, Object completion) {
        WearNodesFetcher wearNodesFetcher = (WearNodesFetcher) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        return wearNodesFetcher.invokeSuspend(unit);
    }

    public WearNodesFetcher(WearConnectionManager manager, Continuation completion) {
        super(2, completion);
        this.manager = manager;
    }
    @Override
    public Continuation create(Object value, Continuation completion) {
        // The scope argument is not kept; only the completion is bound.
        return new WearNodesFetcher(manager, completion);
    }
    @Override
    public Object invokeSuspend(Object result) {
        // A failed Result passed in is rethrown before any request is made.
        ResultKt.throwOnFailure(result);
        ApiClient client = manager.nodeClient;
        if (client != null) {
            ConnectionManager connectionManager = client.connectionManager;
            GetNodesCall request = new GetNodesCall(connectionManager);
            connectionManager.dispatcher.dispatch(0, request);
            Task task = PendingResultUtil.toTask(request, NodeMappers.CONNECTED_NODES);
            task.addOnCompleteListener(new NodesListener(3, manager));
            return task;
        }
        // Throws UninitializedPropertyAccessException naming nodeClient, so the throw null is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("nodeClient");
        throw null;
    }
}
