/*
 * Produces the URLs of web pages and backend endpoints, plus static helpers that open websites,
 * start email intents and set up WebViews. Most instance methods call one method on the proxy
 * field of the lazily obtained MethodDispatchProxy. They pass a host, the current device language,
 * ids and the session's auth token, and many add debugFlag(). The shop-style pages instead take
 * their arguments from buildServiceParams, which combines the injected AppConfig with the session.
 * Gym, support and studio URLs depend only on the studio id in AuthDataStore.
 */
package app.image;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import app.config.BoolConstants;
import app.contract.AppConfig;
import app.locale.LocaleHelper;
import app.prefs.AuthDataStore;
import app.prefs.PreferenceStore;
import app.util.EmptyUtils;
import proxy.MethodDispatchProxy;
import logging.Logger;
import de.lorletec.BaseApp;
import de.lorletec.core.api.RequestParams;

import java.util.Collections;
import java.util.List;

import dagger.Lazy;

/**
 * client that builds service urls
 */
public class ServiceClient {

    /**
     * Kept as a Lazy so the proxy is not created when the client is built; every URL method calls
     * api.get() at the moment the URL is needed.
     */
    private final Lazy<MethodDispatchProxy> api;
    /**
     * Only used to read the studio id for the gym, support and studio URLs.
     */
    private final AuthDataStore settings;
    /**
     * The auth token is read from here on every call, never cached in this class, so each URL
     * carries whatever token the session holds at that moment.
     */
    private final PreferenceStore session;
    /**
     * Feeds RequestParams.shop in buildServiceParams. The methods that resolve a language take
     * their own AppConfig argument, which shadows this field.
     */
    private final AppConfig profile;

    public ServiceClient(Lazy<MethodDispatchProxy> api, AuthDataStore settings, PreferenceStore session, AppConfig profile) {
        this.api = api;
        this.settings = settings;
        this.session = session;
        this.profile = profile;
    }

    /**
     * Yields Boolean.TRUE for custom builds and null otherwise, never false; callers pass the
     * value straight into the proxy's last debug argument.
     */
    private static Boolean debugFlag() {
        return BoolConstants.IS_CUSTOM ? true : null;
    }

    /**
     * EXTRA_EMAIL takes a String array, hence the one-element list conversion, and EXTRA_CC is
     * put as a one-element String array. The message/rfc822 type steers the send intent towards email apps.
     */
    public static Intent createEmailIntent(String sRecipient, String sSubject, String sText, String sCopy) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, Collections.singletonList(sRecipient).toArray(new String[]{}));
        intent.putExtra(Intent.EXTRA_TEXT, sText);
        intent.putExtra(Intent.EXTRA_SUBJECT, sSubject);
        // A null sCopy still produces a one-element CC array, holding null.
        intent.putExtra(Intent.EXTRA_CC, new String[]{sCopy});
        intent.setType("message/rfc822");

        return intent;
    }

    public static void openWebsite(Activity context, String url) {
        try {
            if (!EmptyUtils.isEmptyString(url)) {
                if (!url.toLowerCase().startsWith("http")) {
                    url = "http://" + url;
                }
                Intent implicit = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(implicit);
            }
        } catch (Exception e) {
            Logger.e(e, "Error occurred while accessing website url.");
        }
    }

    public static void sendEmailChooser(Activity context, String email) {
        Intent i = new Intent(Intent.ACTION_SEND);
        // Unlike createEmailIntent, this uses the "plain/text" type and shows a chooser with an
        // empty title; exceptions from startActivity are not caught here.
        i.setType("plain/text");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        context.startActivity(Intent.createChooser(i, ""));
    }

    /**
     * Installs the given client and returns the same WebSettings, so callers can adjust it
     * further.
     */
    public static WebSettings configureWebView(WebView webView, WebViewClient against) {

        webView.setWebViewClient(against);

        // enable javascript + autoplay
        WebSettings s = webView.getSettings();
        // Lets media start playing without a tap, which the autoplay mentioned above depends on.
        s.setMediaPlaybackRequiresUserGesture(false);

        s.setJavaScriptEnabled(true);

        // Compatibility mode lets an HTTPS page load some HTTP subresources, such as images,
        // instead of blocking all of them.
        allowMixedContent(s);

        // Pages that use localStorage or sessionStorage need DOM storage switched on.
        s.setDomStorageEnabled(true);

        // required for window.open to work
        s.setJavaScriptCanOpenWindowsAutomatically(true);
        return s;
    }

    public static void loadHtmlContent(WebView view, @NonNull String html, boolean addStyle, @ColorInt int backgroundColor) {

        // Sets up autoplay and a plain WebChromeClient again, so this also works on views that
        // were not passed through configureWebView.
        view.getSettings().setMediaPlaybackRequiresUserGesture(false);
        view.setWebChromeClient(new WebChromeClient());
        view.setBackgroundColor(backgroundColor);

        if (addStyle) {
            // The stylesheet's asset URL also serves as the base URL, so relative links in the
            // HTML resolve against the app's assets folder.
            String styleFile = "file:///android_asset/style.css";
            // Wraps the fragment in a full document: images shrink to the view width while keeping
            // their aspect ratio, and the body has no margin or padding.
            String style = "<html><head><style>img {max-width: 100%;height: auto;}</style>\n" +
                    "<link rel=\"stylesheet\" type=\"text/css\" href=\"" + styleFile + "\" />" +
                    "</head><body style=\"margin:0 0 0 0; padding:0 0 0 0;\">" +
                    html + "</body></html>";
            view.loadDataWithBaseURL(styleFile, style, "text/html; charset=utf-8", "utf-8", "");
        } else {
            // Without styling the HTML is loaded as given, with a null base URL; the empty last
            // argument is the history URL in both branches.
            view.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "utf-8", "");
        }
    }

    public static void setupReadOnlyWebView(WebView webView, final String contentHtml, @ColorInt int backgroundColor) {
        // A null view is silently ignored.
        if (webView == null) return;
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollContainer(false);
        // Returning true for ACTION_MOVE consumes drag gestures so the content cannot scroll,
        // while down and up events still reach the page, so taps keep working.
        webView.setOnTouchListener((v, event) -> {
            return isMoveEvent(v, event);
        });
        // Read-only content is always loaded with the asset stylesheet wrapper.
        loadHtmlContent(webView, contentHtml, true, backgroundColor);
    }

    private static boolean isMoveEvent(View v, MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }

    public static String appendTokenAndOs(String sUrl, PreferenceStore session) {
        if (sUrl.endsWith("/")) {
            sUrl = sUrl.substring(0, sUrl.length() - 1);
        }
        if (!sUrl.contains("token=")) {
            String token = session.getAuthToken();
            if (sUrl.contains("?")) {
                sUrl += "&token=" + token;
            } else {
                sUrl += "?token=" + token;
            }
        }
        if (!sUrl.contains("os=android")) {
            if (sUrl.contains("?")) {
                sUrl += "&os=android";
            } else {
                sUrl += "?os=android";
            }
        }
        return sUrl;
    }

    public static void allowMixedContent(WebSettings s) {
        s.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    public static String applyUrlPlaceholders(String sUrl) {
        if (sUrl.contains("{lang}")) {
            sUrl = sUrl.replace("{lang}", currentLanguage());
        }

        if (BoolConstants.IS_CUSTOM) {
            if (sUrl.contains("?")) {
                sUrl += "&isCustom=true";
            } else {
                sUrl += "?isCustom=true";
            }
        }

        return sUrl;
    }

    /**
     * Returns the device language only when it exactly equals an entry in profile.getLanguages().
     * An empty device language, an empty list or no match all give "es".
     */
    @NonNull
    private static String resolveLanguage(AppConfig profile) {
        String lang = LocaleHelper.getLanguage2();
        if (!EmptyUtils.isEmptyString(lang)) {
            List<String> languages = profile.getLanguages();
            if (!EmptyUtils.isEmptyCollection(languages)) {
                for (String otherLang : languages) {
                    if (otherLang.equals(lang)) {
                        return lang;
                    }
                }
            }
        }
        return "es";
    }

    /**
     * Flags for a WebView screen that reads these keys: SSL errors are not ignored, the back
     * action is ignored, and no JavaScript interface is added.
     */
    public static Bundle createWebViewArgs() {
        Bundle b = new Bundle();
        b.putBoolean("KEY_IGNORE_SSL", false);
        b.putBoolean("KEY_IGNORE_BACK", true);
        b.putBoolean("KEY_NO_JS_INTERFACE", true);
        return b;
    }

    /**
     * Read again on every call, so URLs follow locale changes made while the app runs.
     */
    private static String currentLanguage() {
        return LocaleHelper.getLanguage2();
    }

    private static String nullIfEmpty() {
        return EmptyUtils.isEmptyString("") ? null : "";
    }

    /**
     * Positions are fixed: 0 base URL, 1 language, 2 country, 3 project, 4 token. Callers index
     * into the array, so reordering it changes every shop-style URL.
     */
    private String[] buildServiceParams() {
        String baseUrl = "https://www.portal.example";
        RequestParams rp = RequestParams.shop(profile);
        return new String[]{baseUrl, currentLanguage(), rp.country, rp.project, session.getAuthToken()};
    }

    /**
     * The app name stays "ziva" for a null, empty or unlisted prj; only the two project ids below
     * select another name.
     */
    public String getLivestreamUrl(String stream, String prj) {
        String app = "ziva";
        if (!EmptyUtils.isEmptyString(prj)) {
            switch (prj) {
                case "prj::150e3fb0-b752-46f1-bd76-86908a429027":
                    app = "gym80";
                    break;
                case "prj::80555e54-d9db-4e81-a62c-e5cd85687675":
                    app = "aifitness";
                    break;
            }
        }
        // The livestream host is passed without a scheme, unlike the portal URLs.
        return api.get().proxy.livestreamUrl("video.service.example", app, stream, session.getAuthToken());
    }

    public String getWebsiteUrl() {
        return api.get().proxy.websiteUrl("https://www.portal.example", currentLanguage(), session.getAuthToken());
    }

    public String getCustomUrl(String path) {
        return api.get().proxy.customUrl("https://www.portal.example", currentLanguage(), path, session.getAuthToken());
    }

    public String getSettingsUrl() {
        return api.get().proxy.settingsUrl("https://www.portal.example", currentLanguage(), session.getAuthToken());
    }

    public String getProfileUrl() {
        return api.get().proxy.profileUrl("https://www.portal.example", currentLanguage(), session.getAuthToken());
    }

    public String getPromoUrl(String orderId) {
        return api.get().proxy.promoUrl("https://www.portal.example", currentLanguage(), orderId, session.getAuthToken());
    }

    public String getLoginUrl(String project) {
        // Login and registration also carry the session token, which may be absent before sign-in.
        return api.get().proxy.loginUrl("https://www.portal.example", currentLanguage(), project, session.getAuthToken(), debugFlag());
    }

    public String getRegisterUrl(String project) {
        return api.get().proxy.registerUrl("https://www.portal.example", currentLanguage(), project, session.getAuthToken(), debugFlag());
    }

    /**
     * An empty or null id returns null without touching the proxy. A null lang falls back to the
     * current language, but an empty lang is passed through unchanged.
     */
    public String getCourseUrl(String id, String title, String lang) {
        if (EmptyUtils.isEmptyString(id)) {
            return null;
        }

        if (lang == null) {
            lang = currentLanguage();
        }

        return api.get().proxy.courseUrl("https://www.portal.example", lang, id, session.getAuthToken(), title, nullIfEmpty());
    }

    public String getTrainerUrl(String id) {
        return getTrainerUrlForLanguage(id, currentLanguage());
    }

    /**
     * Shares getCourseUrl's rules: empty id gives null, and only a null lang is replaced.
     */
    public String getTrainerUrlForLanguage(String id, String lang) {
        if (EmptyUtils.isEmptyString(id)) {
            return null;
        }

        if (lang == null) {
            lang = currentLanguage();
        }

        return api.get().proxy.trainerUrl("https://www.portal.example", lang, id, session.getAuthToken(), nullIfEmpty());
    }

    /**
     * Uses the profile argument, not the field, to resolve the second language. With
     * EVENTS_BY_PROJECT set, the project-aware proxy method is used and receives a fixed project
     * id as well as prjId; otherwise eventUrl gets prjId alone.
     */
    public String getEventUrl(String prjId, String title, AppConfig profile) {
        if (BoolConstants.EVENTS_BY_PROJECT) {
            if (!EmptyUtils.isEmptyString("")) {
                return api.get().proxy.eventUrlForProject("https://www.portal.example", currentLanguage(), resolveLanguage(profile), "", prjId, title, session.getAuthToken(), debugFlag());
            } else {
                return api.get().proxy.eventUrlForProject("https://www.portal.example", currentLanguage(), resolveLanguage(profile), "prj::a1566598-1ae3-4d4e-b977-fba1451fc36c", prjId, title, session.getAuthToken(), debugFlag());
            }
        } else {
            return api.get().proxy.eventUrl("https://www.portal.example", currentLanguage(), resolveLanguage(profile), prjId, title, session.getAuthToken(), debugFlag());
        }
    }

    public String getNewsUrl(String id) {
        return api.get().proxy.newsUrl("https://www.portal.example", currentLanguage(), id, session.getAuthToken(), debugFlag());
    }

    public String getProjectUrl() {
        // Project and help pages pass a fixed project id and no token.
        return api.get().proxy.projectUrl("https://www.portal.example", currentLanguage(), "prj::01f61104-4bde-431a-9c59-3a7e592cef22");
    }

    public String getHelpUrl() {
        return api.get().proxy.helpUrl("https://www.portal.example", currentLanguage(), "prj::01f61104-4bde-431a-9c59-3a7e592cef22");
    }

    public String getMediaUrl(String mediaJson, AppConfig profile) {
        return api.get().proxy.mediaUrl("https://www.portal.example", currentLanguage(), resolveLanguage(profile), mediaJson, session.getAuthToken(), debugFlag());
    }

    public String getAddressesUrl() {
        String[] param = buildServiceParams();
        // Addresses, bonus, cards, orders and wishlist share one proxy method and differ only in
        // the section name passed last.
        return api.get().proxy.shopSectionUrl(param[0], param[1], param[2], param[3], param[4], debugFlag(), "addresses");
    }

    public String getBonusUrl() {
        String[] param = buildServiceParams();
        return api.get().proxy.shopSectionUrl(param[0], param[1], param[2], param[3], param[4], debugFlag(), "bonus");
    }

    public String getCardsUrl() {
        String[] param = buildServiceParams();
        return api.get().proxy.shopSectionUrl(param[0], param[1], param[2], param[3], param[4], debugFlag(), "cards");
    }

    public String getRestUrl(String apiPath) {
        return api.get().proxy.restUrl("https://api.backend.example", apiPath, session.getAuthToken());
    }

    public String getOrdersUrl() {
        String[] param = buildServiceParams();
        return api.get().proxy.shopSectionUrl(param[0], param[1], param[2], param[3], param[4], debugFlag(), "orders");
    }

    public String getWishlistUrl() {
        String[] param = buildServiceParams();
        return api.get().proxy.shopSectionUrl(param[0], param[1], param[2], param[3], param[4], debugFlag(), "wishlist");
    }

    public String getAddressUrl(String orderJson) {
        String[] param = buildServiceParams();
        // The project at param[3] is left out here; orderJson takes its place before the token.
        return api.get().proxy.addressUrl(param[0], param[1], param[2], orderJson, param[4], debugFlag());
    }

    public String getPosterUrl(String id) {
        return api.get().proxy.posterUrl("https://www.portal.example", currentLanguage(), id, session.getAuthToken(), debugFlag());
    }

    public String getProductUrl(String id) {
        String[] param = buildServiceParams();
        // The product id is inserted between project and token, following the proxy method's
        // parameter order.
        return api.get().proxy.productUrl(param[0], param[1], param[2], param[3], id, param[4], debugFlag());
    }

    public String getArticleUrl(String id) {
        return api.get().proxy.articleUrl("https://www.portal.example", currentLanguage(), id, session.getAuthToken(), debugFlag());
    }

    public String getTermsUrl() {
        String[] param = buildServiceParams();
        return api.get().proxy.termsUrl(param[0], param[1], param[2], param[3], param[4], debugFlag());
    }

    public String getDayPlanUrl(String id, String docId, String fromGallery, String templateId) {
        // The fragment is appended after the proxy builds the URL, e.g. docId "d1", fromGallery
        // "true" and templateId "t" add "#!/day/d1/1/1/true/t". A null argument is formatted as
        // "null".
        String appCareUrl = api.get().proxy.dayPlanUrl("https://wellbeing.platform.example", currentLanguage(), id, session.getAuthToken(), debugFlag());
        appCareUrl += String.format("#!/day/%s/1/1/%s/%s", docId, fromGallery, templateId);
        return appCareUrl;
    }

    public String getReviewUrl(String id, String title) {
        String[] param = buildServiceParams();
        return api.get().proxy.reviewUrl(param[0], param[1], param[2], param[3], id, title, param[4], debugFlag());
    }

    public String getNotificationsUrl() {
        String[] param = buildServiceParams();
        return api.get().proxy.notificationsUrl(param[0], param[1], param[2], param[3], param[4], debugFlag());
    }

    public String getMembershipUrl() {
        String[] param = buildServiceParams();
        return api.get().proxy.membershipUrl(param[0], param[1], param[2], param[3], param[4], debugFlag());
    }

    public String getPaymentUrl(String uuid) {
        String[] param = buildServiceParams();
        return api.get().proxy.paymentUrl(param[0], param[1], param[2], param[3], uuid, param[4], debugFlag());
    }

    public String getVoucherUrl(String uuid) {
        String[] param = buildServiceParams();
        return api.get().proxy.voucherUrl(param[0], param[1], param[2], param[3], uuid, param[4], debugFlag());
    }

    public String getPrivacyUrl(String orderId) {
        String path = api.get().proxy.privacyUrl("https://www.portal.example", currentLanguage(), orderId, session.getAuthToken(), debugFlag());
        return path;
    }

    public String getGymUrl() {

        // Gym, support and studio URLs depend only on the stored studio id, with no language or
        // token.
        return api.get().proxy.gymUrl(settings.getStudioId());
    }

    public String getImprintUrl(String orderJson, AppConfig profile) {
        return api.get().proxy.imprintUrl("https://www.portal.example", currentLanguage(), resolveLanguage(profile), orderJson, session.getAuthToken(), debugFlag());
    }

    public String getSupportUrl() {
        return api.get().proxy.supportUrl(settings.getStudioId());
    }

    public String getAboutUrl() {
        String url = "";
        if (EmptyUtils.isEmptyString("")) {
            String[] param = buildServiceParams();
            // Passes the five shop parameters in array order.
            url = api.get().proxy.aboutUrl(param[0], param[1], param[2], param[3], param[4], debugFlag());
        }
        return url;
    }

    public String getStudioUrl() {
        return api.get().proxy.studioUrl(settings.getStudioId());
    }

    public String getContactUrl() {
        String url = "";
        if (EmptyUtils.isEmptyString("")) {
            String[] param = buildServiceParams();
            url = api.get().proxy.contactUrl(param[0], param[1], param[2], param[3], param[4], debugFlag());
        }
        return url;
    }

    public String getOfferUrl(String id) {
        // Follows the same true-or-null convention as debugFlag: partner builds pass true, every
        // other build passes null.
        Boolean enableHeaderAndLeadGen = BaseApp.isPartnerBuild() ? true : null;
        return api.get().proxy.offerUrl("https://www.portal.example", currentLanguage(), id, session.getAuthToken(), enableHeaderAndLeadGen, debugFlag());
    }

    public String getBaseUrl() {
        return api.get().proxy.baseUrl();
    }

    public String getHomeUrl() {
        return api.get().proxy.homeUrl("https://www.portal.example", currentLanguage());
    }

    public String getClassUrl(String id) {
        return api.get().proxy.classUrl("https://www.portal.example", currentLanguage(), id, session.getAuthToken(), debugFlag());
    }

    public String getBookingUrl(String id) {
        return api.get().proxy.bookingUrl("https://www.portal.example", currentLanguage(), id, session.getAuthToken(), debugFlag());
    }

    public String getScheduleUrl(String id, String weeks, String filter) {
        // The proxy takes weeks before id, the reverse of this method's own parameter order.
        return api.get().proxy.scheduleUrl("https://www.portal.example", currentLanguage(), weeks, id, filter, session.getAuthToken(), debugFlag());
    }

    public String getLocationUrl(String id) {
        return api.get().proxy.locationUrl("https://www.portal.example", currentLanguage(), id, session.getAuthToken(), debugFlag());
    }

    public String getPlanUrl(String id) {
        return api.get().proxy.planUrl("https://www.portal.example", currentLanguage(), id, session.getAuthToken(), debugFlag());
    }

    /**
     * Links to {@link #getWorkoutTrackUrl(String, String, boolean)} without track and post
     */
    public String getWorkoutUrl(String id) {
        return getWorkoutTrackUrl(id, null, false);
    }

    /**
     * appends the track as url fragment when one is given
     */
    public String getWorkoutTrackUrl(String id, String track, boolean withPost) {
        // withPost maps to true or null, never false, like debugFlag.
        String url = api.get().proxy.workoutUrl("https://wellbeing.platform.example", currentLanguage(), id, session.getAuthToken(), withPost ? true : null, debugFlag());

        // A non-empty track is added as a hash fragment, e.g. track "abc" adds "#!/wkt/abc"; a
        // null or empty track leaves the URL as built.
        if (!EmptyUtils.isEmptyString(track)) {
            url += "#!/wkt/" + track;
        }
        return url;
    }

    public String getCareUrl(String id) {
        return api.get().proxy.careUrl("https://wellbeing.platform.example", currentLanguage(), id, session.getAuthToken(), debugFlag());
    }

    public String getMemberUrl(String ref, String referenceId, String optionalTab) {
        // referenceId is passed before ref, the reverse of this method's parameter order.
        return api.get().proxy.memberUrl("https://www.portal.example", currentLanguage(), referenceId, ref, optionalTab, session.getAuthToken(), debugFlag());
    }

    public String getSessionUrl(String id) {
        return getSessionUrlForLanguage(id, currentLanguage());
    }

    public String getSessionUrlForLanguage(String id, String language) {
        // The language is passed as given, with no null fallback, unlike getTrainerUrlForLanguage.
        return api.get().proxy.sessionUrl("https://www.portal.example", language, id, session.getAuthToken(), debugFlag());
    }

    public String getGroupUrl(String id) {
        return getGroupUrlForLanguage(id, currentLanguage());
    }

    public String getGroupUrlForLanguage(String id, String language) {
        // As with sessions, a null language reaches the proxy unchanged.
        return api.get().proxy.groupUrl("https://www.portal.example", language, id, session.getAuthToken(), debugFlag());
    }

    public String getOnlineMembershipUrl(String poiId) {
        return api.get().proxy.onlineMembershipUrl("https://www.portal.example", currentLanguage(), poiId, session.getAuthToken(), debugFlag());
    }

    public String getTencardUrl(String poiId) {
        return api.get().proxy.tencardUrl("https://www.portal.example", currentLanguage(), poiId, session.getAuthToken(), debugFlag());
    }

    public String getGuestpassUrl(String poiId) {
        return api.get().proxy.guestpassUrl("https://www.portal.example", currentLanguage(), poiId, session.getAuthToken(), debugFlag());
    }

    public String getTrialTrainingUrl(String poiId) {
        return api.get().proxy.trialTrainingUrl("https://www.portal.example", currentLanguage(), poiId, session.getAuthToken(), debugFlag());
    }

    /**
     * The gym's course schedule on the portal.
     */
    public String getCoursesUrl(String poiId) {
        return api.get().proxy.coursesUrl("https://www.portal.example", currentLanguage(), poiId, session.getAuthToken(), debugFlag());
    }

    /**
     * Like getMediaUrl, the profile argument decides the resolved language.
     */
    public String getCallbackUrl(String poiId, AppConfig profile) {
        return api.get().proxy.callbackUrl("https://www.portal.example", currentLanguage(), resolveLanguage(profile), poiId, session.getAuthToken(), debugFlag());
    }

    public String getLeadsUrl(String poiId, AppConfig profile) {
        return api.get().proxy.leadsUrl("https://www.portal.example", currentLanguage(), resolveLanguage(profile), poiId, session.getAuthToken(), debugFlag());
    }

    public String esolutionUrl() {
        // The esolution, sportrick profile and info page URLs omit the debug flag.
        return api.get().proxy.esolutionUrl("https://www.portal.example", currentLanguage(), session.getAuthToken());
    }

    public String sportrickProfileUrl() {
        return api.get().proxy.sportrickProfileUrl("https://www.portal.example", currentLanguage(), session.getAuthToken());
    }

    /**
     * The food plan and its meals pages take the token from the caller.
     */
    public String foodplanUrl(String token) {
        return api.get().proxy.foodplanUrl("https://wellbeing.platform.example", currentLanguage(), token, debugFlag());
    }

    public String mealsUrl(String token) {
        // Like foodplanUrl, this uses the caller's token instead of the session token.
        return api.get().proxy.mealsUrl("https://wellbeing.platform.example", currentLanguage(), token, debugFlag());
    }

    /**
     * The gym's terms (image rights) page, beside getPrivacyUrl(poiId).
     */
    public String getTermsUrl(String poiId) {
        return api.get().proxy.poiTermsUrl("https://www.portal.example", currentLanguage(), poiId, session.getAuthToken(), debugFlag());
    }

    public String exercisesUrl(String project) {
        // The project is supplied by the caller rather than taken from buildServiceParams.
        return api.get().proxy.exercisesUrl("https://www.portal.example", currentLanguage(), project, session.getAuthToken(), debugFlag());
    }

    /**
     * The page picked by the account's additional info id.
     */
    public String additionalInfoUrl(String id) {
        return api.get().proxy.additionalInfoUrl("https://www.portal.example", currentLanguage(), id, session.getAuthToken(), debugFlag());
    }

    public String infoPageUrl() {
        return api.get().proxy.infoPageUrl("https://www.portal.example", currentLanguage(), session.getAuthToken());
    }

    /**
     * The Keiser machine page of a workout's exercise, in the given language.
     */
    public String autoWGKeiser(String lang, String workout, String exercise, String keiserMac) {
        // The caller's language is used as is; current device language is not consulted.
        return api.get().proxy.keiserUrl("https://wellbeing.platform.example", lang, workout, exercise, keiserMac, session.getAuthToken(), debugFlag());
    }
}
