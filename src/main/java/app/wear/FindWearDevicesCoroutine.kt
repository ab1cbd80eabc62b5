package app.wear

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.DebugLog

class FindWearDevicesCoroutine(private val manager: WearConnectionManager) {

        suspend operator fun invoke() {
        DebugLog.log(manager.context,"1 findWearDevicesWithApp")
            // The capability fetch runs on the main thread, and invoke resumes only after it
            // returns.
            withContext(Dispatchers.Main) {

                CapabilityFetcher(manager)()
            }

    }
}
