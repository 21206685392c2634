package interfaces

import app.util.WebBridge

/**
 * A host of the web page that handles a workout code scanned on the page itself.
 */
interface GymWorkoutCallbacks {
    /**
     * @return true when the scanned data was handled
     */
    fun handleScan(bridge: WebBridge?, data: String?): Boolean
}
