package app.wear

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.DebugLog

class FindAllWearDevicesCoroutine(private val manager: WearConnectionManager) {
    suspend operator fun invoke() {
        DebugLog.log(manager.context,"5 findAllWearDevices")
        // The node fetch runs on the main thread, and invoke resumes only after it returns.
        withContext(Dispatchers.Main) {
            WearNodesFetcher(manager)()
        }

    }
}
