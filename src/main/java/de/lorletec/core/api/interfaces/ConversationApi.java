/*
 * Declares the Retrofit endpoints for chat conversations. They cover listing and fetching
 * conversations, reading and posting messages, unread counts, membership changes, muting and
 * status updates. The nested ConversationStartPostBody is serialized by Gson as the JSON body for
 * starting a conversation or posting a message. Fixed filters and projections sit in each URL
 * template, and the @Query parameters are appended after them; Retrofit leaves out any query
 * parameter passed as null, so a null argument skips that filter. Every endpoint whose template
 * carries envelope=true is typed as LegacyApiResponse.
 */
package de.lorletec.core.api.interfaces;

import com.google.gson.annotations.SerializedName;

import chat.ConversationType;

import api.model.UserCredentials;

import app.api.response.ApiResponse;
import app.api.response.LegacyApiResponse;
import app.upload2.MediaType;
import app.upload2.StorageFolder;
import app.util.EmptyUtils;

import de.lorletec.core.image.UploadResult;
import de.lorletec.core.jobs.profile.ConversationStartJob;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.conversation.ConversationInfo;
import de.lorletec.core.model.conversation.ConversationsList;
import de.lorletec.core.model.media.upload.MediaUploadContainer;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.UserIdResponse;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.Arrays;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ConversationApi {
    /**
     * The template already fixes is_video_call and sort=-updated; the nine query parameters are
     * added after those, and only the non-null ones appear in the URL.
     */
    @GET("api/conversations?is_video_call=-%24true&sort=-updated")
    ApiResponse<List<Conversation>> getConversations(@Query("poi") String poiId,
                                                    @Query("members") String membersId,
                                                    @Query("conversation_type") String conversationType,
                                                    @Query("bot_started_at") String botStartedAt,
                                                    @Query("include") String include,
                                                    @Query("detach") Boolean detach,
                                                    @Query("select") String select,
                                                    @Query("page") Integer page,
                                                    @Query("limit") Integer limit);

    /**
     * Unlike getConversations, no filter or sort is fixed in this URL, so only the values the
     * caller passes restrict the request.
     */
    @GET("api/conversations")
    ApiResponse<List<Conversation>> getByPoi(@Query("poi") String poiId,
                                             @Query("bot_started_at") String botStartedAt,
                                             @Query("include") String include,
                                             @Query("detach") Boolean detach,
                                             @Query("select") String select,
                                             @Query("page") Integer page,
                                             @Query("limit") Integer limit);

    @GET("api/conversation/soulmaite")
    ApiResponse<Conversation> getOrCreateDorvovexConversation();

    @GET("api/conversation/fn-workout")
    ApiResponse<Conversation> getOrCreateTrainingAiConversation();

    /**
     * select, include and detach are optional projections; passing null for all three sends the
     * request with only the id in the path.
     */
    @GET("api/conversation/{id}")
    ApiResponse<Conversation> getById(@Path("id") String id,
                                           @Query("select") String select,
                                           @Query("include") String include,
                                           @Query("detach") Boolean detach);

    /**
     * Everything except poi and paging is fixed here: info and countUnread are requested through
     * with, and last_message, target, members and poi are included with detach=true.
     */
    @GET("api/conversations?with=info,countUnread&include=last_message,target,members,poi&detach=true&sort=-updated")
    ApiResponse<List<ConversationsList>> getConversationsList(@Query("poi") String poiId,
                                                                    @Query("page") Integer page,
                                                                    @Query("limit") Integer limit);

    @GET("api/conversations?with=info&is_video_call=-%24true&include=last_message,target,members,poi&detach=true&sort=-updated")
    ApiResponse<List<ConversationsList>> getLastMessageForEachConversation(@Query("members") String membersId,
                                                                           @Query("conversation_type") String conversationType,
                                                                           @Query("title") String name,
                                                                           @Query("page") Integer page,
                                                                           @Query("limit") Integer limit);

    /**
     * count=1 in the template turns the reply into a number rather than message objects, which is
     * why the payload type is Integer; created is passed through exactly as the caller supplies
     * it.
     */
    @GET("api/conversation/{id}/messages?envelope=true&settings.is_system_message=-%24true&count=1")
    LegacyApiResponse<Integer> getUnreadMessagesForConversation(@Path("id") String id,
                                                    @Query("created") String created);

    @GET("api/conversation/{id}/info?envelope=true")
    LegacyApiResponse<ConversationInfo> getConversationInfo(@Path("id") String id);

    /**
     * Sort order is left to the caller here, whereas getMessagesForConversationSimple fixes
     * -created and trims the returned fields to a short projection.
     */
    @GET("api/conversation/{id}/messages")
    ApiResponse<List<UserActivity>> getMessagesForConversation(@Path("id") String id,
                                                  @Query("sort") String sort,
                                                  @Query("page") Integer page,
                                                  @Query("limit") Integer limit);

    @GET("api/conversation/{id}/messages?sort=-created&select=members,body_str,owner.username,owner.media.thumb&include=owner&detach=true&settings.is_system_message=-%24true")
    ApiResponse<List<UserActivity>> getMessagesForConversationSimple(@Path("id") String id,
                                                               @Query("page") Integer page,
                                                               @Query("limit") Integer limit);

    @GET("api/conversation/turn-creds")
    ApiResponse<UserCredentials> getWebRtcCreds();

    /**
     * Fetches a trimmed conversation with its owner included, selecting only title, owner
     * username, video-call flag, members and thumbnail.
     */
    @GET("api/conversation/{id}?envelope=true&include=owner&detach=true&select=title,owner.username,is_video_call,members,media.thumb")
    LegacyApiResponse<Conversation> getConversationPinged(@Path("id") String id);

    /**
     * The body is a Gson-serialized ConversationStartPostBody; its constructors decide
     * conversation_type and is_video_call.
     */
    @POST("api/conversations")
    ApiResponse<Conversation> startConversation(@Body ConversationStartPostBody postBody);

    @GET("api/conversations/unread?envelope=true&flat=true&include=target&detach=target")
    LegacyApiResponse<List<UserActivity>> getUnreadMessages(@Query("limit") Integer limit);

    /**
     * Reuses ConversationStartPostBody as the message payload: the String and (type, body)
     * constructors fill only body_str and conversation_type, and the five-argument one also
     * attaches an image under media.
     */
    @POST("api/conversation/{id}/messages")
    ApiResponse<UserActivity> postMessage(@Path("id") String id, @Body ConversationStartPostBody image);

    @DELETE("api/conversation/{id}")
    ApiResponse<Void> delete(@Path("id") String id);

    @DELETE("api/conversation/{id}/messages/delete-many")
    ApiResponse<Void> deleteMessages(@Path("id") String id);

    /**
     * The path takes the conversation-info id rather than the conversation id, and the body is a
     * prebuilt okhttp3 RequestBody, so the caller supplies both the JSON and its media type.
     */
    @PATCH("api/cfo/{conversationInfoId}")
    ApiResponse<Void> mute(@Path("conversationInfoId") String id, @Body RequestBody payloadWithCorrectId);

    @POST("api/conversation/{conversationId}/markReceived")
    ApiResponse<Void> markMessageAsReceived(@Path("conversationId") String conversationId);

    @POST("api/conversation/{conversationId}/markRead")
    ApiResponse<Void> markMessageAsRead(@Path("conversationId") String conversationId);

    @GET("api/conversations/unread?envelope=true&count=true")
    LegacyApiResponse<Integer> getUnreadMessagesCount();

    /**
     * This PATCH returns a LegacyApiResponse with a UserIdResponse even though its URL has no
     * envelope=true.
     */
    @PATCH("api/conversation/{id}")
    LegacyApiResponse<UserIdResponse> patch(@Path("id") String conversationId,@Body RequestBody payloadWithCorrectId);

    /**
     * Invite, join, leave and kick are all sent as GET, so nothing travels in a body; every id
     * goes in the path.
     */
    @GET("api/conversation/{id}/invite/{profileId}")
    ApiResponse<Void> invite(@Path("id") String conversationId, @Path("profileId") String profileId);

    @GET("api/conversation/{id}/join/{profileId}")
    LegacyApiResponse<Conversation> join(@Path("id") String conversationId, @Path("profileId") String profileId);

    @GET("api/conversation/{id}/leave")
    ApiResponse<Void> leave(@Path("id") String conversationId);

    @GET("api/conversation/{id}/kick/{profileId}")
    ApiResponse<Void> kick(@Path("id") String conversationId, @Path("profileId") String profileId);

    @POST("api/conversation/status")
    ApiResponse<Void> status(@Body RequestBody statusBody);

    @GET("api/profile/{id}?select=soulmaite.onboarding.appearance,soulmaite.onboarding.character&include=soulmaite.onboarding&detach=true")
    ApiResponse<Profile> getProfileDorvovexSettings(@Path("id") String profileId);

    class ConversationStartPostBody {
        @SerializedName("members")
        public List<String> profileIds;
        @SerializedName("poi")
        public String poiId;
        @SerializedName("title")
        private String chatTitle;
        @SerializedName("conversation_type")
        private ConversationType conversationType;
        @SerializedName("body_str")
        private String bodyStr;
        @SerializedName("is_video_call")
        private Boolean is_video_call;

        @SerializedName("media")
        private MediaUploadContainer media;

        /**
         * Delegates to the five-argument constructor with everything else null, so media stays
         * null and only conversation_type is filled.
         */
        public ConversationStartPostBody(ConversationType type) {
            this(type, null, null, null, null);
        }

        /**
         * Arrays.asList wraps the varargs array in a fixed-size list, so a later add or remove on
         * profileIds throws UnsupportedOperationException; calling with no arguments yields an
         * empty list.
         */
        public void setMembers(String... profileId) {
            profileIds = Arrays.asList(profileId);
        }

        public ConversationStartPostBody(String bodyStr) {
            this(null, bodyStr, null, null, null);
        }

        public ConversationStartPostBody(ConversationType type, String body) {
            this(type, body, null, null, null);
        }

        /**
         * bodyStr is assigned before media is built because createPhoto receives bodyStr; swapping
         * the two statements would hand it null instead of the message.
         */
        public ConversationStartPostBody(ConversationType type, String message,
                                         UploadResult uploadResult,
                                         String folderPrefix,
                                         String folderProject) {
            this.conversationType = type;
            this.bodyStr = message;
            // Without an upload the body carries no media; with one, the photo is wrapped as an
            // IMAGE in the CHAT_IMAGE storage folder using the caller's folder prefix and project.
            this.media = uploadResult == null ? null :
                    MediaUploadContainer.createPhoto(uploadResult, MediaType.IMAGE, bodyStr,
                            folderPrefix, folderProject, StorageFolder.CHAT_IMAGE);
        }

        /**
         * Copies member ids, title and media from the job params, then derives the conversation
         * type; on this path is_video_call is always set explicitly to TRUE or FALSE.
         */
        public ConversationStartPostBody(ConversationStartJob.ConversationStartParams params) {
            profileIds = params.memberIds;
            chatTitle = params.title;
            // The poi key is filled from params.type only when EmptyUtils.isEmptyString reports it
            // non-empty; otherwise poi keeps its default.
            if (!EmptyUtils.isEmptyString(params.type)) {
                poiId = params.type;
            }
            media = params.mediaUpload;
            // Boolean.TRUE.equals treats a null publicFlag as false; when the flag is true the
            // result is always GROUP with a video call, and conversationTypeEnum is ignored.
            if (Boolean.TRUE.equals(params.publicFlag)) {
                this.conversationType = ConversationType.GROUP;
                this.is_video_call = Boolean.TRUE;
            } else {
                this.is_video_call = Boolean.FALSE;
                // An explicit type from the params takes precedence over the member-count rule
                // below.
                if (params.conversationTypeEnum != null) {
                    this.conversationType = params.conversationTypeEnum;
                } else {
                    // With no explicit type, two or more member ids give GROUP, while a null list,
                    // an empty list or a single id gives PRIVATE; for example, memberIds [a, b]
                    // gives GROUP and [a] gives PRIVATE.
                    this.conversationType = profileIds != null && profileIds.size() > 1
                            ? ConversationType.GROUP : ConversationType.PRIVATE;
                }
            }
        }
    }
}
