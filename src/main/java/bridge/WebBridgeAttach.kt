package bridge

import androidx.fragment.app.Fragment
import app.injection.AdapterBinder
import app.util.WebBridge

/**
 * Hands a page bridge that a screen built itself its dependencies (the JSON converter it reads and
 * answers the page's messages with), through the application of the fragment that shows the page.
 */
fun WebBridge.attachTo(fragment: Fragment) {
    AdapterBinder.injectFromFragment(this, fragment)
}
