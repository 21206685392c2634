/*
 * Two-way bridge between a page in a WebView and the app. The page calls toMobile with an event
 * key and optional JSON, and the key is dispatched to the screen's WebActions or, for screensaver
 * and beacon keys, to optional BeaconCallbacks. Outgoing events such as heart rate and beacon
 * results are formatted as javascript: URLs and loaded into the WebView on its thread. JSON
 * parsing and writing depend on the public gson field, which must be set after construction.
 */
package app.util;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Map;

import beacon.BeaconWebCallbacks;

public class WebBridge implements BeaconWebCallbacks, app.contract.WebBridge {

    public static final String EVENT_BEACON_SEARCH_START = "beacon-search-start";

    public static final String EVENT_BEACON_SEARCH_STOP = "beacon-search-stop";

    public static final String EVENT_BEACON_TRACK_START = "beacon-track-start";

    public static final String EVENT_BEACON_TRACK_STOP = "beacon-track-stop";

    public static final String EVENT_BEACON_TRACK_DATA = "beacon-track-data";

    public static final String EVENT_BEACON_FOUND = "beacon-found";

    public static final String EVENT_BEACON_TRACK_COUNT = "beacon-track-count";

    /**
     * Arrives from the page and reaches BeaconCallbacks.onBeaconTrackCompleted, even though it
     * lacks the EVENT_ prefix.
     */
    public static final String BEACON_TRACK_COMPLETED = "beacon-track-completed";

    /**
     * Sent to the page by onHrUpdate, not received from it.
     */
    public static final String EVENT_HR_UPDATE = "heart-rate";

    public static final String OPEN_LOGIN = "open-login";

    public static final String OPEN_DOWNLOAD_LINK = "open-download-link";

    public static final String PAGE_LOADED = "page-loaded";

    public static final String EAN_SCAN_START = "ean-scan-start";

    public static final String QR_SCAN_START = "qr-scan-start";

    public static final String EAN_FOUND = "ean-found";

    public static final String AI_COMPLETION_START = "ai-completion-start";

    public static final String AI_COMPLETION_FINISH = "ai-completion-finish";

    public static final String AI_COMPLETION_FAIL = "ai-completion-fail";

    public static final String AI_NUTRITION_EDIT = "ai-nutrition-edit";

    public static final String EVENT_SS_STOP = "screensaver-stop";

    public static final String EVENT_SS_START = "screensaver-start";

    public static final String EVENT_GOTO = "goto";

    public static final String OPEN_PAY = "open-pay-link";

    /**
     * Name of the window object whose toWeb function sendEvent calls in the page.
     */
    public static final String JS_INTERFACE_NAME = "ZFNMobile";

    public static final String CLOSE_IFRAME = "close-iframe";

    public static final String SHOP_SECURITY_CONFIRM = "check-face-id";  //back: {"type":"express-checkout"}

    public static final String SHOP_ORDER_SUCCESS = "shop_order_success"; //back: {"blevel":"b2c"}

    /**
     * What the page asks of the screen; a screen overrides the requests that it serves, the others
     * do nothing.
     */
    public interface WebActions {

        default void setBusy(boolean busy) {
        }

        default void openDownloadLink(String url) {
        }

        default void openPayLink(String url) {
        }

        default void setScreensaverActive(boolean active) {
        }

        default void startAiCompletion() {
        }

        default void onAiCompletionEnd() {
        }

        default void openLogin() {
        }

        default void startFaceIdCheck() {
        }

        default void onPageLoaded() {
        }

        default void startEanScan() {
        }

        default void onNutritionEdit() {
        }

        default void openPage(String targetLink) {
        }

        /**
         * The page closed its frame: the screen closes.
         */
        default void closeIframe() {
            onClose();
        }

        default void startQrScan(String text) {
        }

        default void onClose() {
        }
    }

    /**
     * Optional receiver of beacon and screensaver requests; it may stay null, and each use in
     * toMobile checks for that.
     */
    public interface BeaconCallbacks {

        void startBeaconTracking();

        void stopBeaconTracking();

        void searchBeacons(String json);

        void stopBeaconSearch();

        void setScreensaverActive(boolean active);

        void onBeaconTrackCompleted();
    }

    /**
     * When null, toMobile returns at once and no request is handled, beacon requests included.
     */
    private final WebActions actions;

    private BeaconCallbacks beaconCallbacks;

    private final WebView webView;

    /**
     * The gson field is not set here; until it is, getMapValue yields null, and toJson and
     * fromJson cannot be used.
     */
    public WebBridge(WebView webView, WebActions actions) {
        this.actions = actions;
        this.webView = webView;
    }

    /**
     * Malformed JSON is logged together with its text and gives null; other exceptions from Gson
     * are not caught.
     */
    private static <T> T parseJsonSafe(com.google.gson.Gson gson, String json, Type typeToken) {
        T result = null;
        try {
            result = gson.fromJson(json, typeToken);
        } catch (JsonSyntaxException e) {
            logging.Logger.logFormatted(e, "json: %s", json);
        }
        return result;
    }

    /**
     * Returns null for empty JSON, a missing gson or an empty map; for {"page":"home"} and key
     * page it returns home.
     */
    private String getMapValue(String json, String key) {
        if (!EmptyUtils.isEmptyString(json) && this.gson != null) {
            Map<String, String> map = parseJsonSafe(gson, json, new TypeToken<Map<String, String>>() {
            }.getType());
            if (EmptyUtils.isEmptyMap(map)) return null;
            return map.get(key);
        }
        return null;
    }

    private boolean matchesMapValue(String json, String key, String expected) {
        String actual = getMapValue(json, key);
        // Calling equals on the expected value lets a null lookup simply give false.
        return expected.equals(actual);
    }

    /**
     * Called by page JavaScript; WebView runs such methods on a background thread, not the main
     * thread, so WebActions and BeaconCallbacks implementations are called there.
     */
    @JavascriptInterface
    public void toMobile(String key, String json) {
        if (EmptyUtils.isEmptyString(key) || this.actions == null) {
            return;
        }

        switch (key) {
            // onPageLoaded runs first and then busy is set to true; SHOP_ORDER_SUCCESS with blevel
            // b2c is the only key here that sets it back to false.
            case WebBridge.PAGE_LOADED:
                this.actions.onPageLoaded();
                this.actions.setBusy(true);
                break;
            case WebBridge.OPEN_LOGIN:
                this.actions.openLogin();
                break;
            case WebBridge.SHOP_SECURITY_CONFIRM:
                // The face-ID check starts only for payloads whose type field is express-checkout;
                // other payloads are dropped silently.
                if (matchesMapValue(json, "type", "express-checkout")) {
                    this.actions.startFaceIdCheck();
                }
                break;
            case WebBridge.SHOP_ORDER_SUCCESS:
                if (matchesMapValue(json, "blevel", "b2c")) {
                    this.actions.setBusy(false);
                }
                break;
            case WebBridge.OPEN_DOWNLOAD_LINK:
                // The link field is extracted, and an empty or missing link sends nothing to the
                // screen.
                String url = getMapValue(json, "link");
                if (!EmptyUtils.isEmptyString(url)) {
                    this.actions.openDownloadLink(url);
                }
                break;
            case WebBridge.OPEN_PAY:
                // Unlike the download link, the pay payload is passed on as raw JSON without
                // parsing.
                this.actions.openPayLink(json);
                break;
            case WebBridge.EAN_SCAN_START:
                this.actions.startEanScan();
                break;
            case WebBridge.AI_COMPLETION_START:
                this.actions.startAiCompletion();
                break;
            // Finish and failure both fall through to the same end callback.
            case WebBridge.AI_COMPLETION_FINISH:
            case WebBridge.AI_COMPLETION_FAIL:
                this.actions.onAiCompletionEnd();
                break;
            case WebBridge.AI_NUTRITION_EDIT:
                this.actions.onNutritionEdit();
                break;
            case WebBridge.EVENT_GOTO:
                String link = getMapValue(json, "page");
                if (!EmptyUtils.isEmptyString(link)) {
                    this.actions.openPage(link);
                }
                break;
            case WebBridge.CLOSE_IFRAME:
                // Unless overridden, closeIframe calls onClose.
                this.actions.closeIframe();
                break;
            case WebBridge.QR_SCAN_START:
                this.actions.startQrScan(json);
                break;
            // Screensaver state always goes to the screen, and to the beacon callbacks when they
            // are set.
            case WebBridge.EVENT_SS_START:
                this.actions.setScreensaverActive(true);
                if (beaconCallbacks != null) {
                    beaconCallbacks.setScreensaverActive(true);
                }
                break;
            case WebBridge.EVENT_SS_STOP:
                this.actions.setScreensaverActive(false);
                if (beaconCallbacks != null) {
                    beaconCallbacks.setScreensaverActive(false);
                }
                break;
            case WebBridge.EVENT_BEACON_SEARCH_START:
                if (beaconCallbacks != null) {
                    // The search payload goes to the beacon side unparsed.
                    beaconCallbacks.searchBeacons(json);
                }
                break;
            case WebBridge.EVENT_BEACON_SEARCH_STOP:
                if (beaconCallbacks != null) {
                    beaconCallbacks.stopBeaconSearch();
                }
                break;
            case WebBridge.EVENT_BEACON_TRACK_START:
                if (beaconCallbacks != null) {
                    beaconCallbacks.startBeaconTracking();
                }
                break;
            case WebBridge.EVENT_BEACON_TRACK_STOP:
                if (beaconCallbacks != null) {
                    beaconCallbacks.stopBeaconTracking();
                }
                break;
            case WebBridge.BEACON_TRACK_COMPLETED:
                if (beaconCallbacks != null) {
                    beaconCallbacks.onBeaconTrackCompleted();
                }
                break;
            default:
                //ignore
                break;
        }
    }

    @Override
    public void onHrUpdate(float heartRate) {
        // Locale.ROOT keeps a dot as the decimal separator so the JSON stays valid in any locale;
        // 72.0f becomes {"rate":72.0}.
        sendEvent(EVENT_HR_UPDATE, String.format(Locale.ROOT, "{\"rate\":%.1f}", heartRate));
    }

    /**
     * Replaces any earlier callbacks; passing null turns beacon and screensaver forwarding off.
     */
    public void setBeaconsJsCallbacks(BeaconCallbacks callbacks) {
        this.beaconCallbacks = callbacks;
    }

    /**
     * With a payload, beacon-found and {"id":1} become
     * javascript:window.<JS_INTERFACE_NAME>.toWeb('beacon-found','{"id":1}'); an empty payload
     * gives the one-argument form. Posting to the WebView moves loadUrl onto its thread, so this
     * can be called from the JavaScript-interface thread.
     */
    public void sendEvent(String event, String json) {
        String jsUrl;
        if (EmptyUtils.isEmptyString(json)) {
            jsUrl = String.format("javascript:window.%s.toWeb('%s');", JS_INTERFACE_NAME, event);
        } else {
            jsUrl = String.format("javascript:window.%s.toWeb('%s','%s');", JS_INTERFACE_NAME, event, escapeJsString(json));
        }
        final String url = jsUrl;
        webView.post(() -> loadUrl(url));
    }

    // Keeps the payload inside the single-quoted JS string literal.
    private static String escapeJsString(String value) {
        // Backslashes are escaped first so the backslashes added for quotes and line breaks are
        // not doubled; it's becomes it\'s.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    private void loadUrl(String url) {
        webView.loadUrl(url);
    }

    //region BeaconWebCallbacks
    private void emitEvent(String topic) {
        // Sends the topic without a payload, which gives the one-argument toWeb call.
        sendEvent(topic, null);
    }

    @Override
    public String toJson(Object data) {
        // Needs gson to be set.
        return gson.toJson(data);
    }

    /**
     * Malformed data gives null without logging, unlike parseJsonSafe.
     */
    @Override
    public <T> T fromJson(String data, Type type) {
        T response = null;
        try {
            response = this.gson.fromJson(data, type);
        } catch (JsonSyntaxException ignore) {

        }
        return response;
    }

    //endregion

    //region jsCallbacks
    @Override
    public void beaconTrackEvent() {
        // Sends the track-count event with no payload.
        emitEvent(WebBridge.EVENT_BEACON_TRACK_COUNT);
    }

    @Override
    public void beaconFound(String json) {
        sendEvent(WebBridge.EVENT_BEACON_FOUND, json);
    }

    @Override
    public void beaconTrackData(String json) {
        sendEvent(EVENT_BEACON_TRACK_DATA, json);
    }

    /**
     * Public so that GsonInjector can set it; while it is null, the keys that read JSON fields
     * (security confirm, order success, download link, goto) do nothing.
     */
    public com.google.gson.Gson gson;
    //endregion
}
