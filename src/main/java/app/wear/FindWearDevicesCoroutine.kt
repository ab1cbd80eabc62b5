/*
 * Starts the capability lookup for wear devices. combine launches invoke under the caller's
 * continuation, and invoke logs a step marker, then runs CapabilityFetcher on the main dispatcher.
 */
package app.wear

import app.functions.CombineFunction
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lorrivik.redpandaonmywatch.futurescifiinmywatch.log

class FindWearDevicesCoroutine(private val manager: WearConnectionManager, completion: Continuation<Unit>?) : CombineFunction {
    // Launched from Java as a block of (scope, continuation): runs invoke with that continuation.
    override fun combine(scope: Any?, completion: Any?): Any? =
        ::invoke.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)


        suspend operator fun invoke() {
        log(manager.context, "common", "1 findWearDevicesWithApp")
            // The caller's continuation resumes only after the fetcher's combine returns inside
            // this main-thread block.
            withContext(Dispatchers.Main) {

                CapabilityFetcher(manager, null).combine(this, null)
            }

    }
}
