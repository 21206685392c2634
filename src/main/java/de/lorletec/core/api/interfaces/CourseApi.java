/*
 * Declares the Retrofit endpoints for courses, bookings and waiting lists, livestreams with their
 * join, leave, heart-rate, watched and view calls, ticket and ten-card counts, and favorite or
 * watched activity lookups. Long projections are written into the URL templates as concatenated
 * string constants, and the @Query parameters are added after them; Retrofit drops any null query
 * value. Many methods carry the annotation header DONT_ADD_PROJECT: 1, and several of those also
 * pass project explicitly as a query value.
 */
package de.lorletec.core.api.interfaces;

import activity.ActivityEntry;

import app.course.BookingCustomer;

import de.lorletec.api.modelnoproguard.base.BaseIdModel;
import de.lorletec.api.modelnoproguard.courses.Booking;
import de.lorletec.api.modelnoproguard.courses.Course;
import de.lorletec.common.model.HrEventData;
import de.lorletec.core.model.courses.Livestream;

import java.util.List;

import app.api.response.ApiResponse;
import app.api.response.LegacyApiResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CourseApi {

    /**
     * The course is addressed only by its id in the path; select is an optional projection.
     */
    @GET("api/courses/{id}")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Course> getCourse(@Path("id") String courseId, @Query("select") String select);

    /**
     * Annotation values must be compile-time constants, so the long query is joined with + from
     * literals. Each fragment has to end or begin with a comma or & so that two field names never
     * run together. This poi variant selects whole media.thumb objects.
     */
    @GET("api/courses?includeFlags=true&include=holiday_schedule.instructor," +
            "hours_schedule.instructor_profile,hours_schedule.replacement_instructor" +
            "&select=holiday_schedule.uid,holiday_schedule.instructor.username," +
            "holiday_schedule.instructor.first_name,holiday_schedule.instructor.last_name," +
            "holiday_schedule.instructor.media.thumb," +
            "holiday_schedule.start,holiday_schedule.stop,holiday_schedule.location,holiday_schedule.date," +
            "poi_id,desc,title,media.thumb,isLiked,isRated,isShared,act_lke_count,act_share_count,act_cmn_count,act_rte_stat," +
            "hours_schedule.magicline_slot_data,hours_schedule.location,hours_schedule.media.cloudinary_id,hours_schedule.media.cloudinary_name,media.video.cloudinary_id,media.video.cloudinary_name," +
            "hours_schedule.uid,hours_schedule.is_hidden,hours_schedule.start,hours_schedule.stop,hours_schedule.replacement_date,hours_schedule.cancellation_dates," +
            "hours_schedule.instructor_profile.username,hours_schedule.instructor_profile.first_name,hours_schedule.instructor_profile.last_name," +
            "hours_schedule.instructor_profile.media.thumb," +
            "hours_schedule.replacement_instructor.username,hours_schedule.replacement_instructor.first_name,hours_schedule.replacement_instructor.last_name," +
            "hours_schedule.replacement_instructor.media.thumb")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<List<Course>> getCoursesForPoi(@Query("poi_id") String poiId,
                                               @Query("hideCategoryStatus") String hideCategoryStatus,
                                               @Query("isLivestream") Boolean showCvLives,
                                               @Query("page") Integer page,
                                               @Query("limit") Integer limit);

    /**
     * Uses the same includes as getCoursesForPoi but filters by profile_id, has no isLivestream
     * filter, and narrows every thumbnail to its cloudinary_id and cloudinary_name.
     */
    @GET("api/courses?includeFlags=true&include=holiday_schedule.instructor," +
            "hours_schedule.instructor_profile,hours_schedule.replacement_instructor" +
            "&select=holiday_schedule.uid,holiday_schedule.instructor.username," +
            "holiday_schedule.instructor.first_name,holiday_schedule.instructor.last_name," +
            "holiday_schedule.instructor.media.thumb.cloudinary_id,holiday_schedule.instructor.media.thumb.cloudinary_name," +
            "holiday_schedule.start,holiday_schedule.stop,holiday_schedule.location,holiday_schedule.date," +
            "poi_id,desc,title,media.thumb.cloudinary_id,media.thumb.cloudinary_name,isLiked,isRated,isShared,act_lke_count,act_share_count,act_cmn_count,act_rte_stat," +
            "hours_schedule.magicline_slot_data,hours_schedule.location,hours_schedule.media.cloudinary_id,hours_schedule.media.cloudinary_name,media.video.cloudinary_id,media.video.cloudinary_name," +
            "hours_schedule.uid,hours_schedule.is_hidden,hours_schedule.start,hours_schedule.stop,hours_schedule.replacement_date,hours_schedule.cancellation_dates," +
            "hours_schedule.instructor_profile.username,hours_schedule.instructor_profile.first_name,hours_schedule.instructor_profile.last_name," +
            "hours_schedule.instructor_profile.media.thumb.cloudinary_id,hours_schedule.instructor_profile.media.thumb.cloudinary_name," +
            "hours_schedule.replacement_instructor.username,hours_schedule.replacement_instructor.first_name,hours_schedule.replacement_instructor.last_name," +
            "hours_schedule.replacement_instructor.media.thumb.cloudinary_id,hours_schedule.replacement_instructor.media.thumb.cloudinary_name")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<List<Course>> getCoursesForProfile(@Query("profile_id") String profile,
                                               @Query("hideCategoryStatus") String hideCategoryStatus,
                                               @Query("page") Integer page,
                                               @Query("limit") Integer limit);

    /**
     * Confirm and reject both address the waiting-list entry by the id in the path and send no
     * body.
     */
    @POST("api/waiting-list/{id}/confirm")
    ApiResponse<Void> acceptWaitingList(@Path("id") String id);

    @POST("api/waiting-list")
    ApiResponse<Void> createWaitingList(@Body BookingCustomer createData);

    /**
     * activity_type=favorite, select=target and limit=0 are fixed in the template; the poiId
     * argument is sent under the key target.
     */
    @GET("api/act?activity_type=favorite&select=target&limit=0")
    ApiResponse<List<ActivityEntry>> getFavorited(@Query("target") String poiId,
                                                     @Query("owner") String profileId);

    /**
     * Removes the watched mark that setWatched adds; both methods put the deviceId argument into
     * the {id} slot of the livestream path.
     */
    @DELETE("api/livestream/{id}/watched")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Void> deleteWatched(@Path("id") String deviceId);

    /**
     * envelope=true in the template goes with the LegacyApiResponse return type; select, include
     * and detach are optional projections.
     */
    @GET("api/livestream/{id}?envelope=true")
    @Headers("DONT_ADD_PROJECT: 1")
    LegacyApiResponse<Livestream> getLivestream(@Path("id") String livestreamId,
                                                @Query("select") String select,
                                                @Query("include") String include,
                                                @Query("detach") Boolean detach);

    /**
     * Every filter here is optional, and Retrofit drops any passed as null; Boolean arguments are
     * sent as the text true or false.
     */
    @GET("api/livestream")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<List<Livestream>> getLivestreamsList(@Query("status") String status,
                                                     @Query("includeFacitlity") String includeFacility,
                                                     @Query("hideCategoryStatus") String hideCategoryStatus,
                                                     @Query("on_demand") String onDemand,
                                                     @Query("is_parent") Boolean showOnlyParentLives,
                                                     @Query("is_child") Boolean showOnlyChildLives,
                                                     @Query("livestream_date") String livestreamDate,
                                                     @Query("parent") String parentId,
                                                     @Query("course") String course,
                                                     @Query("q") String query,
                                                     @Query("categories") String category,
                                                     @Query("duration") String duration,
                                                     @Query("sort") String sort,
                                                     @Query("include") String include,
                                                     @Query("includeFlags") Boolean includeFlags,
                                                     @Query("includeFlagsOn") String includeFlagsOn,
                                                     @Query("detach") Boolean detach,
                                                     @Query("project") String project,
                                                     @Query("select") String select,
                                                     @Query("limit") Integer limit);

    /**
     * count=1 and the status, hide, presence and ticket-type filters are fixed; only project,
     * created and the two date values vary per call.
     */
    @GET("api/tickets?count=1&hide=-%24true&status=-canceled&presence_confirmed=-true&ticket_type=guest,booking")
    ApiResponse<Integer> getUserTicketsCount(@Query("project") String project,
                                             @Query("created") String created,
                                             @Query("booking_date") String date,
                                             @Query("guest_date") String guestDate);

    /**
     * The left_tickets condition is stored already percent-encoded, because static query text in
     * the template is used as written.
     */
    @GET("api/tencard?left_tickets=%24gt%3A0&count=1")
    ApiResponse<Integer> getUserTencardCount(@Query("project") String project);

    /**
     * select=_id with limit=1 means the result holds at most one id.
     */
    @GET("api/bookings?select=_id&limit=1")
    ApiResponse<List<BaseIdModel>> getBookingForAppointment(@Query("target") String targetId,
                                                            @Query("date") String date);


    /**
     * Like getBookingForAppointment, this returns at most one id, here for a section with
     * enable_booking=true for the given professional.
     */
    @GET("api/appointmentssection?enable_booking=true&select=_id&limit=1")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<List<BaseIdModel>> getAppointments(@Query("professional") String professionalId);

    @POST("api/waiting-list/{id}/reject")
    ApiResponse<Void> rejectWaitingList(@Path("id") String bookingId);

    /**
     * booking_type=course and limit=0 are fixed; includeTickets and includeWaitingList are passed
     * as integers rather than booleans.
     */
    @GET("api/booking?booking_type=course&limit=0")
    ApiResponse<List<Booking>> getBookingsForCourse(@Query("target") String targetId,
                                                    @Query("date") String date,
                                                    @Query("available_to") String availableTo,
                                                    @Query("includeTickets") Integer includeTickets,
                                                    @Query("includeWaitingList") Integer includeWaitingList,
                                                    @Query("select") String select,
                                                    @Query("sort") String sort);

    /**
     * Join and leave send the project as an explicit query value in addition to the header.
     */
    @POST("api/livestream/{livestreamId}/join")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Void> joinLivestream(@Path("livestreamId") String livestreamId,
                                     @Query("project") String project);

    @POST("api/livestream/{livestreamId}/leave")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Void> leaveLivestream(@Path("livestreamId") String livestreamId,
                                      @Query("project") String project);

    /**
     * The heart-rate data for the livestream travels in the JSON body as HrEventData, and the
     * project goes in the query.
     */
    @POST("api/livestream/{livestreamId}/hr")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Void> livestreamSendHrJob(@Path("livestreamId") String livestreamId,
                                              @Query("project") String project,
                                              @Body HrEventData hrWorkoutData);

    @POST("api/livestream/{id}/watched")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Void> setWatched(@Path("id") String deviceId);

    /**
     * A GET that records a view of the livestream and expects no response payload.
     */
    @GET("api/livestream/{id}/view")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Void> markLivestreamAsViewed(@Path("id") String livestreamId);

    /**
     * Same shape as getFavorited, with activity_type=watched instead of favorite.
     */
    @GET("api/act?activity_type=watched&select=target&limit=0")
    ApiResponse<List<ActivityEntry>> getWatched(@Query("target") String poiId,
                                                @Query("owner") String profileId);

}
