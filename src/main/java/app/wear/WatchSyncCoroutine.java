/*
 * Coroutine block that fans out into two device searches. combine creates an instance that
 * remembers the CoroutineScope it is started in, and invokeSuspend launches
 * FindWearDevicesCoroutine and FindAllWearDevicesCoroutine as children of that same scope. Both
 * are launched back to back without waiting, so neither depends on the other finishing.
 */
package app.wear;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.Continuation;

import coroutine.SuspendBlock;

import app.functions.CombineFunction;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class WatchSyncCoroutine extends SuspendBlock implements CombineFunction {
    public final WearConnectionManager manager;
    /**
     * Set by create from the scope passed to combine.
     */
    public Object scope;
    @Override
    public final Object combine(Object scope, Object completion) {
        WatchSyncCoroutine wearSyncCoroutine = (WatchSyncCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The launches happen synchronously inside invokeSuspend, and combine returns Unit
        // whatever invokeSuspend returns.
        wearSyncCoroutine.invokeSuspend(unit);
        return unit;
    }

    public WatchSyncCoroutine(WearConnectionManager manager, Continuation completion) {
        super(2, completion);
        this.manager = manager;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        WatchSyncCoroutine wearSyncCoroutine = new WatchSyncCoroutine(manager, completion);
        // invokeSuspend reads this scope, so a block created without a CoroutineScope would fail at its
        // cast.
        wearSyncCoroutine.scope = value;
        return wearSyncCoroutine;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // CoroutineStart.DEFAULT schedules each child right away on the scope's dispatcher; when
        // started from startMonitoring that is the main dispatcher.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FindWearDevicesCoroutine(manager, null)::combine);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FindAllWearDevicesCoroutine(manager, null)::combine);
        return Unit.INSTANCE;
    }
}
