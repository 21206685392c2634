/*
 * Runs the coupon flow end to end under Robolectric. The steps are: a logged-in member, a
 * validated network, and a WebViewActivity whose JavaScript bridge is taken from the page's
 * WebView. Then come a QR scan request through the bridge, a faked scanner result, and a wait for
 * the activation request at LocalBackend. findWebView supplies the WebView by walking the view
 * tree depth first.
 */
package de.lorletec.api.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import app.util.WebBridge;

import de.lorletec.VisionActivity;
import de.lorletec.ui.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowLooper;

import testing.LocalBackend;
import testing.Member;

/**
 * Activating a coupon by QR: the web page asks for a QR scan, the scanner reads a coupon's code
 * and the coupon is activated at the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivateCouponQrWorkerJobTest {

    @Test
    public void scannedCouponIsActivated() throws Exception {
        try (LocalBackend backend = new LocalBackend()) {
            backend.answerAppSettings();
            Member.logIn(backend);
            // the phone is online (a validated network): WorkManager runs the worker only then
            ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
            NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            // The online capabilities are set on the active network that ConnectivityManager
            // reports.
            shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
            FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            WebViewActivity.startWebView(home, "Shop", "https://shop.example/coupons", null);
            WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup().get();
            // The bridge is the object the page registered under the name ZFNMobile; the cast
            // holds only if that object is a WebBridge.
            WebBridge bridge = (WebBridge) shadowOf(findWebView(page.getWindow().getDecorView())).getJavascriptInterface("ZFNMobile");

            // Asks the app to start a scan as the page's script would. The main looper must idle
            // before the scanner's start is recorded.
            bridge.toMobile(WebBridge.QR_SCAN_START, "");
            ShadowLooper.idleMainLooper();
            // The scanner is started for a result, so its intent is read from the
            // started-for-result queue, not the plain started-activity queue.
            Intent scanner = shadowOf(page).getNextStartedActivityForResult().intent;
            assertEquals(VisionActivity.class.getName(), scanner.getComponent().getClassName());
            // The result hands back the scanned text as JSON with coupon id c-7, and that id ends
            // up in the activation request's path.
            shadowOf(page).receiveResult(scanner, Activity.RESULT_OK,
                    new Intent().putExtra("VISION_RESULT_CODE", "{\"coupon_id\":\"c-7\"}"));

            // Activation runs in the background, so the test idles until a POST to
            // /api/coupon/c-7/activate shows up among the recorded requests.
            assertTrue(backend.requests.toString(), Member.idleUntil(() ->
                    backend.requests.stream().anyMatch(r -> r.startsWith("POST /api/coupon/c-7/activate"))));
        }
    }

    /**
     * Depth-first search that returns the first WebView found, or the view itself if it is one. It
     * returns null when no WebView lies under the view.
     */
    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
