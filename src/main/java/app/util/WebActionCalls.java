/*
 * Each static method takes a WebActions and, where present, the argument of the matching request,
 * and ignores both, so calls made through this class have no effect.
 */
package app.util;

/**
 * No-op default implementations for {@link WebBridge.WebActions}.
 */
public final class WebActionCalls {

    /**
     * Pairs with startFaceIdCheck, but the WebActions it receives is never called.
     */
    public static void invokeFaceIdCheck(WebBridge.WebActions webActions) {
    }

    public static void invokeOpenLogin(WebBridge.WebActions webActions) {
    }

    public static void invokeDownloadLink(WebBridge.WebActions webActions, String downloadLink) {
    }

    public static void invokeOpenPayLink(WebBridge.WebActions webActions, String link) {
    }

    public static void invokePageLoaded(WebBridge.WebActions webActions) {
    }

    public static void invokeBusy(WebBridge.WebActions webActions, boolean busy) {
    }

    public static void invokeOpenPage(WebBridge.WebActions webActions, String link) {
    }

    /**
     * The JSON text is accepted but not parsed.
     */
    public static void invokeQrScanStart(WebBridge.WebActions webActions, String json) {
    }

    public static void invokeEanScanStart(WebBridge.WebActions webActions) {
    }

    public static void invokeAiCompletionStart(WebBridge.WebActions webActions) {
    }

    public static void invokeAiCompletionEnd(WebBridge.WebActions webActions) {
    }

    public static void invokeNutritionEdit(WebBridge.WebActions webActions) {
    }

    public static void invokeCloseIframe(WebBridge.WebActions webActions) {
    }

    public static void invokeScreensaver(WebBridge.WebActions webActions, boolean active) {
    }
}
