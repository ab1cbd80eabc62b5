// Stand-in for the Kotlin coroutine builder and array iterator merged under an obfuscated name: launch hands on to kotlinx.
package com.google.android.gms.internal.ads;

import app.functions.CombineFunction;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class h1_2 {
    private h1_2() {}

    /** launch: runs block(scope, continuation) as a coroutine in scope. */
    public static Job k(CoroutineScope scope, CombineFunction block) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block::combine);
    }
}
