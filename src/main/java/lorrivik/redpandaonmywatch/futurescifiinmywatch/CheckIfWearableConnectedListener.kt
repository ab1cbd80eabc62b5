package lorrivik.redpandaonmywatch.futurescifiinmywatch

/** Told by SciFiConnectionHelper whether a watch is connected and whether it has the watch app. */
interface CheckIfWearableConnectedListener {
    fun isWearConnected()

    fun isWearAppInstalled(installed: Boolean)
}
