/*
 * Declares each web-portal link as a method whose @GET template and parameter annotations
 * MethodHandler turns into a string. A @Url argument is the base, joined to the filled template
 * with one "/" unless the base ends with one or the path starts with one or is empty, and dropped
 * when the template is absolute; the absolute templates here take no @Url at all. @Path values
 * replace their {name} placeholder and @Query values are appended in argument order, both
 * percent-encoded with spaces as %20 unless marked encoded. Every parameter needs one of the three
 * annotations, or MethodHandler.create throws.
 */
package proxy;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The links of the web portal that the app opens in its web views, one method each, built by
 * {@link MethodDispatchProxy} from the annotations ({@link MethodHandler}). The first argument, where
 * there is one, is the host; a null query argument is left out. The portal's own paths are not
 * named anywhere in the app: the templates below are plain placeholders in its place.
 */
public interface ProxiedService {

    @GET("https://{host}/{app}/{stream}")
    String livestreamUrl(@Path("host") String host, @Path("app") String app, @Path("stream") String stream, @Query("token") String token);

    /**
     * With base "B", lang "de" and token "t" this gives "B/de?token=t"; base "B/" gives "B/de"
     * without a doubled slash, and a null base leaves just "de".
     */
    @GET("{lang}")
    String websiteUrl(@Url String base, @Path("lang") String lang, @Query("token") String token);

    /**
     * The path is marked encoded, so its slashes and any query string pass unchanged: lang "de",
     * path "a/b?x=1", token "t" give "B/de/a/b?x=1&token=t", the token joining the existing query
     * with "&".
     */
    @GET("{lang}/{path}")
    String customUrl(@Url String base, @Path("lang") String lang, @Path(value = "path", encoded = true) String path, @Query("token") String token);

    @GET("{lang}/settings")
    String settingsUrl(@Url String base, @Path("lang") String lang, @Query("token") String token);

    @GET("{lang}/profile")
    String profileUrl(@Url String base, @Path("lang") String lang, @Query("token") String token);

    @GET("{lang}/promo/{orderId}")
    String promoUrl(@Url String base, @Path("lang") String lang, @Path("orderId") String orderId, @Query("token") String token);

    /**
     * Queries follow argument order: project "p", token null and isCustom true give
     * "B/de/login?project=p&isCustom=true"; isCustom false adds isCustom=false instead of leaving
     * it out.
     */
    @GET("{lang}/login")
    String loginUrl(@Url String base, @Path("lang") String lang, @Query("project") String project, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    /**
     * Same arguments and query order as loginUrl; only the last path segment differs.
     */
    @GET("{lang}/register")
    String registerUrl(@Url String base, @Path("lang") String lang, @Query("project") String project, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    /**
     * An id holding "/" is encoded to %2F and stays one segment, e.g. id "a/b" gives
     * "B/de/courses/a%2Fb"; title "Yoga Class" is sent as title=Yoga%20Class because "+" is turned
     * into %20.
     */
    @GET("{lang}/courses/{id}")
    String courseUrl(@Url String base, @Path("lang") String lang, @Path("id") String id, @Query("token") String token, @Query("title") String title, @Query("source") String source);

    @GET("{lang}/trainers/{id}")
    String trainerUrl(@Url String base, @Path("lang") String lang, @Path("id") String id, @Query("token") String token, @Query("source") String source);

    /**
     * Path and query arguments may interleave: paths are placed by name in the template, queries
     * are appended in argument order, so contentLanguage "en", project "p", id "7", title null,
     * token "t" give "B/de/events/7?contentLanguage=en&project=p&token=t".
     */
    @GET("{lang}/events/{id}")
    String eventUrlForProject(@Url String base, @Path("lang") String lang, @Query("contentLanguage") String contentLanguage, @Query("project") String project, @Path("id") String id, @Query("title") String title, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    /**
     * The same template as eventUrlForProject, without the project query.
     */
    @GET("{lang}/events/{id}")
    String eventUrl(@Url String base, @Path("lang") String lang, @Query("contentLanguage") String contentLanguage, @Path("id") String id, @Query("title") String title, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    @GET("{lang}/news/{id}")
    String newsUrl(@Url String base, @Path("lang") String lang, @Path("id") String id, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    /**
     * No query arguments, so the link never gets a "?"; project "p" gives "B/de/projects/p", while
     * a null project leaves an empty last segment.
     */
    @GET("{lang}/projects/{project}")
    String projectUrl(@Url String base, @Path("lang") String lang, @Path("project") String project);

    @GET("{lang}/help")
    String helpUrl(@Url String base, @Path("lang") String lang, @Query("project") String project);

    @GET("{lang}/media")
    String mediaUrl(@Url String base, @Path("lang") String lang, @Query("contentLanguage") String contentLanguage, @Query("media") String media, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    /**
     * The section argument comes last but still fills {section} inside the template; the queries
     * keep their argument order: country, project, token, isCustom.
     */
    @GET("{lang}/shop/{section}")
    String shopSectionUrl(@Url String base, @Path("lang") String lang, @Query("country") String country, @Query("project") String project, @Query("token") String token, @Query("isCustom") Boolean isCustom, @Path("section") String section);

    @GET("{path}")
    String restUrl(@Url String base, @Path(value = "path", encoded = true) String path, @Query("token") String token);

    @GET("{lang}/shop/address")
    String addressUrl(@Url String base, @Path("lang") String lang, @Query("country") String country, @Query("order") String order, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    @GET("{lang}/posters/{id}")
    String posterUrl(@Url String base, @Path("lang") String lang, @Path("id") String id, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    @GET("{lang}/shop/products/{id}")
    String productUrl(@Url String base, @Path("lang") String lang, @Query("country") String country, @Query("project") String project, @Path("id") String id, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    @GET("{lang}/articles/{id}")
    String articleUrl(@Url String base, @Path("lang") String lang, @Path("id") String id, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    @GET("{lang}/shop/terms")
    String termsUrl(@Url String base, @Path("lang") String lang, @Query("country") String country, @Query("project") String project, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    @GET("{lang}/plans/{id}")
    String dayPlanUrl(@Url String base, @Path("lang") String lang, @Path("id") String id, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    /**
     * title is encoded like any query value, so "a&b" is sent as a%26b and cannot split into a
     * second parameter.
     */
    @GET("{lang}/shop/products/{id}/review")
    String reviewUrl(@Url String base, @Path("lang") String lang, @Query("country") String country, @Query("project") String project, @Path("id") String id, @Query("title") String title, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    @GET("{lang}/shop/notifications")
    String notificationsUrl(@Url String base, @Path("lang") String lang, @Query("country") String country, @Query("project") String project, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    @GET("{lang}/shop/membership")
    String membershipUrl(@Url String base, @Path("lang") String lang, @Query("country") String country, @Query("project") String project, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    @GET("{lang}/shop/payments/{uuid}")
    String paymentUrl(@Url String base, @Path("lang") String lang, @Query("country") String country, @Query("project") String project, @Path("uuid") String uuid, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    @GET("{lang}/shop/vouchers/{uuid}")
    String voucherUrl(@Url String base, @Path("lang") String lang, @Query("country") String country, @Query("project") String project, @Path("uuid") String uuid, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    @GET("{lang}/privacy")
    String privacyUrl(@Url String base, @Path("lang") String lang, @Query("order") String order, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    @GET("https://www.portal.example/studios/{studioId}")
    String gymUrl(@Path("studioId") String studioId);

    @GET("{lang}/imprint")
    String imprintUrl(@Url String base, @Path("lang") String lang, @Query("contentLanguage") String contentLanguage, @Query("order") String order, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    @GET("https://www.portal.example/studios/{studioId}/support")
    String supportUrl(@Path("studioId") String studioId);

    @GET("{lang}/shop/about")
    String aboutUrl(@Url String base, @Path("lang") String lang, @Query("country") String country, @Query("project") String project, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    @GET("https://www.portal.example/studios/{studioId}/info")
    String studioUrl(@Path("studioId") String studioId);

    @GET("{lang}/shop/contact")
    String contactUrl(@Url String base, @Path("lang") String lang, @Query("country") String country, @Query("project") String project, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    /**
     * leadGen and isCustom are separate flags, each sent only when non-null, in that order after
     * the token: token "t", leadGen true, isCustom null end the link with "?token=t&leadGen=true".
     */
    @GET("{lang}/offers/{id}")
    String offerUrl(@Url String base, @Path("lang") String lang, @Path("id") String id, @Query("token") String token, @Query("leadGen") Boolean leadGen, @Query("isCustom") Boolean isCustom);

    /**
     * No parameters at all, so the template comes back unchanged as the link.
     */
    @GET("https://www.portal.example/")
    String baseUrl();

    /**
     * Like websiteUrl without the token, so the result never carries a query: base "B" and lang
     * "de" give "B/de".
     */
    @GET("{lang}")
    String homeUrl(@Url String base, @Path("lang") String lang);

    @GET("{lang}/classes/{id}")
    String classUrl(@Url String base, @Path("lang") String lang, @Path("id") String id, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    @GET("{lang}/bookings/{id}")
    String bookingUrl(@Url String base, @Path("lang") String lang, @Path("id") String id, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    /**
     * weeks precedes the id argument and filter follows it; as queries they appear as weeks,
     * filter, token, isCustom, e.g. weeks "2", id "9", filter null, token "t" give
     * "B/de/schedules/9?weeks=2&token=t".
     */
    @GET("{lang}/schedules/{id}")
    String scheduleUrl(@Url String base, @Path("lang") String lang, @Query("weeks") String weeks, @Path("id") String id, @Query("filter") String filter, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    @GET("{lang}/locations/{id}")
    String locationUrl(@Url String base, @Path("lang") String lang, @Path("id") String id, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    @GET("{lang}/trainingplans/{id}")
    String planUrl(@Url String base, @Path("lang") String lang, @Path("id") String id, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    /**
     * post is a query flag like isCustom: true or false is sent, null is left out.
     */
    @GET("{lang}/workouts/{id}")
    String workoutUrl(@Url String base, @Path("lang") String lang, @Path("id") String id, @Query("token") String token, @Query("post") Boolean post, @Query("isCustom") Boolean isCustom);

    @GET("{lang}/care/{id}")
    String careUrl(@Url String base, @Path("lang") String lang, @Path("id") String id, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    /**
     * ref and tab go before token in the query string; a tab value with spaces is sent with %20.
     */
    @GET("{lang}/members/{id}")
    String memberUrl(@Url String base, @Path("lang") String lang, @Path("id") String id, @Query("ref") String ref, @Query("tab") String tab, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    @GET("{lang}/sessions/{id}")
    String sessionUrl(@Url String base, @Path("lang") String lang, @Path("id") String id, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    @GET("{lang}/groups/{id}")
    String groupUrl(@Url String base, @Path("lang") String lang, @Path("id") String id, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    /**
     * poiId fills one encoded segment ahead of the fixed last segment, e.g. poiId "12" gives
     * "B/de/studios/12/membership"; the studio links after this one follow the same form.
     */
    @GET("{lang}/studios/{poiId}/membership")
    String onlineMembershipUrl(@Url String base, @Path("lang") String lang, @Path("poiId") String poiId, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    @GET("{lang}/studios/{poiId}/tencard")
    String tencardUrl(@Url String base, @Path("lang") String lang, @Path("poiId") String poiId, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    @GET("{lang}/studios/{poiId}/guestpass")
    String guestpassUrl(@Url String base, @Path("lang") String lang, @Path("poiId") String poiId, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    @GET("{lang}/studios/{poiId}/trialtraining")
    String trialTrainingUrl(@Url String base, @Path("lang") String lang, @Path("poiId") String poiId, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    @GET("{lang}/studios/{poiId}/courses")
    String coursesUrl(@Url String base, @Path("lang") String lang, @Path("poiId") String poiId, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    /**
     * contentLanguage precedes poiId among the arguments but, as a query, lands after the path:
     * "B/de/studios/12/callback?contentLanguage=en&token=t".
     */
    @GET("{lang}/studios/{poiId}/callback")
    String callbackUrl(@Url String base, @Path("lang") String lang, @Query("contentLanguage") String contentLanguage, @Path("poiId") String poiId, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    @GET("{lang}/studios/{poiId}/leads")
    String leadsUrl(@Url String base, @Path("lang") String lang, @Query("contentLanguage") String contentLanguage, @Path("poiId") String poiId, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    @GET("{lang}/studios/{poiId}/terms")
    String poiTermsUrl(@Url String base, @Path("lang") String lang, @Path("poiId") String poiId, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    @GET("{lang}/esolution")
    String esolutionUrl(@Url String base, @Path("lang") String lang, @Query("token") String token);

    @GET("{lang}/sportrick/profile")
    String sportrickProfileUrl(@Url String base, @Path("lang") String lang, @Query("token") String token);

    @GET("{lang}/info")
    String infoPageUrl(@Url String base, @Path("lang") String lang, @Query("token") String token);

    @GET("{lang}/foodplan")
    String foodplanUrl(@Url String base, @Path("lang") String lang, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    @GET("{lang}/foodplan/meals")
    String mealsUrl(@Url String base, @Path("lang") String lang, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    @GET("{lang}/exercises")
    String exercisesUrl(@Url String base, @Path("lang") String lang, @Query("project") String project, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    @GET("{lang}/info/{id}")
    String additionalInfoUrl(@Url String base, @Path("lang") String lang, @Path("id") String id, @Query("token") String token, @Query("isCustom") Boolean isCustom);

    /**
     * workout fills the path, and exercise and device are queries placed before token: workout
     * "w", exercise "e", device null and token "t" give
     * "B/de/workouts/w/keiser?exercise=e&token=t".
     */
    @GET("{lang}/workouts/{workout}/keiser")
    String keiserUrl(@Url String base, @Path("lang") String lang, @Path("workout") String workout, @Query("exercise") String exercise, @Query("device") String device, @Query("token") String token, @Query("isCustom") Boolean isCustom);
}
