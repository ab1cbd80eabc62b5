package app.wear;

import com.google.android.gms.internal.ads.h1_2;

import kotlin.coroutines.Continuation;

import coroutine.SuspendBlock;

import app.functions.CombineFunction;

import results.ResultChecks;

import kotlinx.coroutines.CoroutineScope;

import suspension.SuspendState;

import unit.UnitValue;

/**
 * Starts both wear device searches in the scope handed to create.
 */
public final class WatchSyncCoroutine extends SuspendBlock implements CombineFunction {
    public final WearConnectionManager manager;
    public Object scope;
    @Override
    public final Object combine(Object scope, Object completion) {
        WatchSyncCoroutine wearSyncCoroutine = (WatchSyncCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        UnitValue unit = UnitValue.INSTANCE;
        // The return value of invokeSuspend is dropped, so combine always returns Unit.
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
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // Both searches get the same scope and manager. This block returns Unit without using
        // their results.
        h1_2.k(scope, new FindWearDevicesCoroutine(manager, null));
        h1_2.k(scope, new FindAllWearDevicesCoroutine(manager, null));
        return UnitValue.INSTANCE;
    }
}
