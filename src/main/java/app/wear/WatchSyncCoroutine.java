package app.wear;

import com.google.android.gms.internal.ads.h1_2;

import continuation.Resumable;

import coroutine.SuspendBlock;

import app.functions.CombineFunction;

import results.ResultChecks;

import scopes.WorkScope;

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
        WatchSyncCoroutine wearSyncCoroutine = (WatchSyncCoroutine) create((WorkScope) scope, (Resumable) completion);
        UnitValue unit = UnitValue.INSTANCE;
        // The return value of invokeSuspend is dropped, so combine always returns Unit.
        wearSyncCoroutine.invokeSuspend(unit);
        return unit;
    }

    public WatchSyncCoroutine(WearConnectionManager manager, Resumable completion) {
        super(2, completion);
        this.manager = manager;
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        WatchSyncCoroutine wearSyncCoroutine = new WatchSyncCoroutine(manager, completion);
        // invokeSuspend reads this scope, so a block created without a WorkScope would fail at its
        // cast.
        wearSyncCoroutine.scope = value;
        return wearSyncCoroutine;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(result);
        WorkScope scope = (WorkScope) this.scope;
        // Both searches get the same scope and manager. This block returns Unit without using
        // their results.
        h1_2.k(scope, new FindWearDevicesCoroutine(manager, null));
        h1_2.k(scope, new FindAllWearDevicesCoroutine(manager, null));
        return UnitValue.INSTANCE;
    }
}
