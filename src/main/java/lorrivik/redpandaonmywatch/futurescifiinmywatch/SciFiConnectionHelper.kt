/*
 * Checks whether connected Wear OS nodes have the sci_fi_app capability and reports the result
 * through listener. verifyInstallation starts two Wearable API requests, one for capability and
 * one for connected nodes. Their completion callbacks store the results in wearNodesWithApp and
 * allConnectedNodes and then call verifyNodeAndUpdateUI. The two results arrive in no fixed order,
 * so each callback also reports on its own, and verifyNodeAndUpdateUI compares the lists only once
 * both are set. listener must be assigned before verifyInstallation runs, and mResultReceiver
 * turns a Play Store request result code into a toast.
 */
package lorrivik.redpandaonmywatch.futurescifiinmywatch

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SciFiConnectionHelper(val context: Context) {

    private var mGoogleApiClient: GoogleApiClient? = null
    /**
     * Null until the connected-nodes request succeeds; after that it holds every connected node,
     * whether or not it has the app.
     */
    private var allConnectedNodes: List<Node>? = null
    /**
     * Null until the capability request succeeds; after that it holds only the nodes that
     * advertise sci_fi_app.
     */
    private var wearNodesWithApp: Set<Node>? = null
    /**
     * Reading this before it is assigned throws, and both request callbacks and
     * verifyNodeAndUpdateUI call it.
     */
    lateinit var listener: CheckIfWearableConnectedListener
    /**
     * Handler() binds the callbacks to the Looper of the thread that constructs this helper, so
     * construction needs a thread with a Looper, such as the main thread.
     */
    val mResultReceiver: ResultReceiver = object : ResultReceiver(Handler()) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            super.onReceiveResult(resultCode, resultData)

            log(context, "common", "onReceiveResult: $resultCode")
            // 0 needs no action, 1 means the Play Store request failed
            when (resultCode) {
                0 -> {
                }
                1 -> {
                    toast(context, "Play Store Request Failed. Wear device(s) may not support Play Store, " + " that is, the Wear device may be version 1.0.")
                }
                else                     -> {
                    // Any code other than 0 or 1 throws inside the Handler callback, on that
                    // Looper thread.
                    throw IllegalStateException("Unexpected result $resultCode")
                }
            }

        }
    }


    /**
     * Called by both request callbacks to compare the stored results. If either list is null or no
     * nodes are connected, it calls isWearConnected(). If nodes are connected but none has the
     * app, or some connected node lacks it, it calls isWearAppInstalled(false). If every connected
     * node has the app, it returns without calling the listener. Example: connected {A, B} and
     * with app {A} leave missingNodes = [B], so it reports isWearAppInstalled(false).
     */
    private fun verifyNodeAndUpdateUI() {
        log(context, "app", "verifyNodeAndUpdateUI")
        // Local vals allow smart casts after the null check, which the mutable properties do not.
        val connectedNodes: List<Node>? = allConnectedNodes
        val nodesWithApp: Set<Node>? = wearNodesWithApp
        if (nodesWithApp != null && connectedNodes != null) {
            if (connectedNodes.isEmpty()) {
                log(context, "app", "verifyNodeAndUpdateUI: Connected nodes empty")
            } else {
                if (nodesWithApp.isEmpty()) {
                    log(context, "app", "verifyNodeAndUpdateUI: Nodes with app empty")
                } else {
                    val missingNodes: MutableList<Node> = ArrayList()
                    for (node in connectedNodes) {
                        if (!nodesWithApp.contains(node)) {
                            missingNodes.add(node)
                        }
                    }
                    if (missingNodes.isEmpty()) return

                    val nodeNames: Iterator<Node> = missingNodes.iterator()
                    val sb = StringBuilder()
                    while (nodeNames.hasNext()) {
                        if (sb.length > 0) {
                            sb.append(", ")
                        }
                        sb.append(nodeNames.next().displayName)
                    }

                }
                listener.isWearAppInstalled(false)

                return
            }
        } else {
            log(context, "app", "verifyNodeAndUpdateUI: Waiting on Results for both connected nodes and nodes with app")
        }

        listener.isWearConnected()
    }


    /*
    * To verify if all wearables have the app installed, the nodes returned by
    * these 2 requests are compared:
    * 1) the capability request, which returns the nodes with the app
    * 2) the connected nodes request, which returns ALL connected nodes
     */
    fun CoroutineScope.verifyInstallation() {

        // Each child launch only starts a Task, and the results come back later in
        // addOnCompleteListener callbacks, which Play Services Tasks run on the main thread, so
        // neither launch waits for the other or for its result.
        launch {
            launch {
                Wearable.getCapabilityClient(context).getCapability("sci_fi_app", 0 /*filter all capabilities*/)
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                log(context, "app", "Capability request succeeded.")


                                // task.result can be null, and the !! then throws inside the
                                // callback.
                                val capabilityInfo: CapabilityInfo? = task.result
                                wearNodesWithApp = capabilityInfo!!.nodes
                                log(context, "app", "wearNodesWithApp:" + wearNodesWithApp!!.size)

                                // Non-empty means at least one node runs the app, so installed is
                                // reported right away; verifyNodeAndUpdateUI may still report
                                // false afterwards if another connected node lacks the app.
                                if (wearNodesWithApp!!.isNotEmpty()) {

                                    listener.isWearConnected()
                                    listener.isWearAppInstalled(true)

                                } else {
                                    // No node has the app, so the outcome depends on whether the
                                    // connected-nodes callback has already stored its list.
                                    if (allConnectedNodes != null) {
                                        log(context, "app", "allConnectedNodes:" + allConnectedNodes!!.size)
                                        if (allConnectedNodes!!.isEmpty()) {


                                            listener.isWearConnected()

                                        } else {
                                            listener.isWearConnected()
                                            listener.isWearAppInstalled(false)

                                        }

                                    } else {
                                        // The connected list is not known yet, so only the missing
                                        // app is reported; the connected-nodes callback follows up
                                        // later.
                                        listener.isWearAppInstalled(false)

                                    }
                                }

                                verifyNodeAndUpdateUI()
                            } else {
                                log(context, "app", "Capability request failed to return any results.")
                            }
                        }

            }

            launch {
                log(context, "app", "findAllWearDevices")
                Wearable.getNodeClient(context).connectedNodes.addOnCompleteListener(

                        { task ->
                            if (task.isSuccessful) {

                                log(context, "app", "ConnectedNodes request succeeded.")

                                allConnectedNodes = task.result

                                if (allConnectedNodes != null)
                                // isWearConnected() fires once per connected node, so three nodes
                                // give three calls and an empty list gives none here.
                                for (node in allConnectedNodes!!) {

                                    listener.isWearConnected()
                                    log(context, "app", "onComplete: allConnectedNodes ${node.displayName}")
                                }

                                // Runs even when the list is empty; with no connected nodes,
                                // verifyNodeAndUpdateUI then calls isWearConnected().
                                verifyNodeAndUpdateUI()
                            } else {
                                log(context, "app", "ConnectedNodes request failed to return any results.")
                            }
                        }
                )
            }
        }
    }

}
