/*
 * Describes, for Retrofit, every HTTP call the app makes to its server: works, threads, users,
 * events, palettes, notifications, request boxes and account settings. NorlaliaApiFactory turns
 * this interface into a working instance. Every method except postUserCreate and getData sends
 * idToken as the Authorization header. Single<NorlaliaResponse> results are parsed through the
 * factory's converters, while Completable results report only success or failure. Nothing is sent
 * until a returned stream is subscribed, and each subscription sends its own request.
 */
package net.garvalor.norlalia.api

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.model.api.NorlaliaResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Every path starts with '/', so Retrofit resolves it from the root of the base URL's host and
 * drops any path the base URL carries. For example, a base URL ending in /api/ still sends
 * getWorks to /v2/works on that host. Replies outside 2xx arrive as HttpException errors for both
 * Single and Completable.
 */
interface NorlaliaApi {

    /**
     * The idToken value is sent exactly as passed, with no scheme prefix added here, so callers
     * must supply the complete header value.
     */
    @GET("/v2/works")
    fun getWorks(@Header(AUTHORIZATION_HEADER) idToken: String): Single<NorlaliaResponse>

    @GET("/works/trend")
    fun getTrendWorks(@Header(AUTHORIZATION_HEADER) idToken: String): Single<NorlaliaResponse>

    /**
     * size is a required Int, so every ranking request carries it; getRanking(token, 20) requests
     * /works/ranking?size=20.
     */
    @GET("/works/ranking")
    fun getRanking(@Header(AUTHORIZATION_HEADER) idToken: String, @Query("size") size: Int): Single<NorlaliaResponse>

    /**
     * The user id fills {id} and count is appended as a query; id 5 with count 12 gives
     * /users/5/one_year_works?count=12.
     */
    @GET("/users/{id}/one_year_works")
    fun getOneYearWorks(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") id: Int,
        @Query("count") count: Int
    ): Single<NorlaliaResponse>

    /**
     * Retrofit percent-encodes tag as a query value, so spaces or '#' in a tag reach the server
     * intact rather than breaking the URL.
     */
    @GET("/works/search_tag")
    fun getSearchTag(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Query("tag") tag: String
    ): Single<NorlaliaResponse>

    /**
     * title gets the same query encoding as tag in getSearchTag.
     */
    @GET("/works/search_title")
    fun getSearchTitle(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Query("title") title: String
    ): Single<NorlaliaResponse>

    @POST("/works/{id}/report")
    @FormUrlEncoded
    fun postReport(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") workId: Int,
        @Field("category") category: String
    ): Completable

    @GET("/works/{id}")
    fun getWork(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") id: Int
    ): Single<NorlaliaResponse>

    /**
     * deleteLike and postLike use the same path and differ only in HTTP method; both parse a reply
     * body.
     */
    @DELETE("/works/{id}/like")
    fun deleteLike(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") id: Int
    ): Single<NorlaliaResponse>

    @POST("/works/{id}/like")
    fun postLike(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") id: Int
    ): Single<NorlaliaResponse>

    /**
     * Only the status matters here: a 2xx reply completes, and any other reply errors.
     */
    @DELETE("/works/{id}")
    fun deleteWork(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") id: Int
    ): Completable

    @GET("/works/{id}/threads")
    fun getWorkThreads(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") workId: Int
    ): Single<NorlaliaResponse>

    /**
     * Both fields are always sent, because parentThreadId is a non-null Int, so a caller posting a
     * top-level thread must still pass some value. With workId 7 and parentThreadId 3, the request
     * posts to /works/7/thread.
     */
    @POST("/works/{id}/thread")
    @FormUrlEncoded
    fun postThread(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") workId: Int,
        @Field("text") text: String,
        @Field("parent_thread_id") parentThreadId: Int
    ): Completable

    /**
     * Unlike postReport, this sends no form fields, so the report carries no category.
     */
    @POST("/works/{work_id}/threads/{thread_id}/report")
    fun postReportThread(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("work_id") workId: Int,
        @Path("thread_id") threadId: Int
    ): Completable

    @DELETE("/works/{work_id}/threads/{thread_id}")
    fun deleteThread(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("work_id") workId: Int,
        @Path("thread_id") threadId: Int
    ): Completable

    @GET("/works/{workId}/threads/{parentThreadId}")
    fun getChildTrends(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("workId") workId: Int,
        @Path("parentThreadId") parentThreadId: Int
    ): Single<NorlaliaResponse>

    @POST("/works/{work_id}/threads/{thread_id}/like_by_author")
    fun postLikeByAuthor(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("work_id") workId: Int,
        @Path("thread_id") threadId: Int
    ): Completable

    /**
     * Shares its path with postLikeByAuthor and differs only in HTTP method.
     */
    @DELETE("/works/{work_id}/threads/{thread_id}/like_by_author")
    fun deleteLikeByAuthor(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("work_id") workId: Int,
        @Path("thread_id") threadId: Int
    ): Completable

    @GET("/v2/works/{id}/like_users")
    fun getWorkLikeUsers(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") workId: Int
    ): Single<NorlaliaResponse>

    @GET("/users/{id}/works")
    fun getUserWorks(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") id: Int
    ): Single<NorlaliaResponse>

    /**
     * The include_user=1 query is fixed in the annotation, so this differs from getUserWorks only
     * by that parameter on the same path.
     */
    @GET("/users/{id}/works?include_user=1")
    fun getUserAndWorks(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") id: Int
    ): Single<NorlaliaResponse>

    @GET("/users/{id}/like_works")
    fun getUserLikeWorks(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") id: Int
    ): Single<NorlaliaResponse>

    @GET("/v2/users/{id}/followed")
    fun getFollowed(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") id: Int
    ): Single<NorlaliaResponse>

    @GET("/v2/users/{id}/follower")
    fun getFollower(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") id: Int
    ): Single<NorlaliaResponse>

    @GET("/users/{id}/following_users")
    fun getFollowingUsers(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") id: Int
    ): Single<NorlaliaResponse>

    @GET("/users/{id}/following_users_info")
    fun getFollowingUsersInfo(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") id: Int
    ): Single<NorlaliaResponse>

    @GET("/users/{id}")
    fun getUser(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") id: Int
    ): Single<NorlaliaResponse>

    @POST("/users/{id}/follow")
    fun postFollow(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") id: Int
    ): Single<NorlaliaResponse>

    /**
     * Despite its prefix, this sends a DELETE to the same path that postFollow POSTs to.
     */
    @DELETE("/users/{id}/follow")
    fun postUnFollow(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") id: Int
    ): Single<NorlaliaResponse>

    @GET("/recommended_users")
    fun getRecommendedUsers(@Header(AUTHORIZATION_HEADER) idToken: String): Single<NorlaliaResponse>

    @GET("/users/search_name")
    fun getUsersSearchName(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Query("name") name: String
    ): Single<NorlaliaResponse>

    @GET("/user_events")
    fun getUserEvents(@Header(AUTHORIZATION_HEADER) idToken: String): Single<NorlaliaResponse>

    @GET("/user_events/featured")
    fun getPickUpUserEvents(@Header(AUTHORIZATION_HEADER) idToken: String): Single<NorlaliaResponse>

    @GET("/user_events/{id}")
    fun getUserEvent(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") userEventId: Int
    ): Single<NorlaliaResponse>

    @GET("/user_events/{id}/works")
    fun getUserEventWorks(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") id: Int
    ): Single<NorlaliaResponse>

    @POST("/user_events/{id}/report")
    @FormUrlEncoded
    fun postReportEvent(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") id: Int,
        @Field("category") category: String
    ): Completable

    @DELETE("/user_events/{id}")
    fun deleteUserEvents(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") id: Int
    ): Completable

    /**
     * A RequestBody passes through Retrofit's built-in converter unchanged, so its own content
     * type and parts are exactly what the server receives. Callers must build the body completely.
     */
    @POST("/user_events/upload")
    fun postUploadUserEvents(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Body body: RequestBody
    ): Completable

    @GET("/users/{id}/events")
    fun getUserEventsWithUserId(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") id: Int
    ): Single<NorlaliaResponse>

    /**
     * The three event edits return a parsed body, whereas the matching work edits further down
     * return Completable.
     */
    @POST("/user_events/{id}/edit_tag")
    @FormUrlEncoded
    fun postEditUserEventTag(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") id: Int,
        @Field("tag") tag: String
    ): Single<NorlaliaResponse>

    @POST("/user_events/{id}/edit_title")
    @FormUrlEncoded
    fun postEditUserEventTitle(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") id: Int,
        @Field("title") title: String
    ): Single<NorlaliaResponse>

    @POST("/user_events/{id}/edit_text")
    @FormUrlEncoded
    fun postEditUserEventText(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") id: Int,
        @Field("text") text: String
    ): Single<NorlaliaResponse>

    /**
     * Both queries are always added; isOfficial is a non-null Boolean, so this call cannot omit
     * it.
     */
    @GET("/v2/palettes")
    fun getPalettes(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Query("filter") filter: String,
        @Query("is_official") isOfficial: Boolean
    ): Single<NorlaliaResponse>

    /**
     * The Int named workId fills the {id} of this palette path.
     */
    @POST("/palettes/{id}/report")
    @FormUrlEncoded
    fun reportPalette(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") workId: Int,
        @Field("category") category: String
    ): Completable

    @GET("/users/{id}/palettes")
    fun getUserPalettes(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") id: Int
    ): Single<NorlaliaResponse>

    /**
     * The body comes before the header here, the reverse of most methods. Retrofit binds
     * parameters by annotation, but Kotlin callers passing arguments by position must follow this
     * order.
     */
    @POST("/upload/palette")
    fun postUploadPalette(
        @Body body: RequestBody,
        @Header(AUTHORIZATION_HEADER) idToken: String
    ): Completable

    /**
     * This is a bodyless POST that still parses a reply, unlike most bodyless POSTs here.
     */
    @POST("/palettes/{id}/increment_download_count")
    fun postIncrementDownloadCount(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") id: Int
    ): Single<NorlaliaResponse>

    @DELETE("/palettes/{id}")
    fun deletePalette(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") id: Int
    ): Completable

    @POST("/upload/work")
    fun postUploadWork(
        @Body body: RequestBody,
        @Header(AUTHORIZATION_HEADER) idToken: String
    ): Completable

    /**
     * The path id selects the work, and the caller-built body is sent as is.
     */
    @POST("/works/{id}/edit_image")
    fun postEditWorkImage(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") workId: Int,
        @Body body: RequestBody
    ): Single<NorlaliaResponse>

    @POST("/works/{id}/edit_title")
    @FormUrlEncoded
    fun postEditTitle(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") workId: Int,
        @Field("title") title: String
    ): Completable

    @POST("/works/{id}/edit_text")
    @FormUrlEncoded
    fun postEditText(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") workId: Int,
        @Field("text") text: String
    ): Completable

    /**
     * This overload declares no body, so Retrofit sends a zero-length POST to the same path as the
     * overload below. The overload a caller picks decides whether any tag data is sent.
     */
    @POST("/works/{id}/edit_tags")
    fun postEditTags(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") workId: Int
    ): Completable

    /**
     * Kotlin chooses between the two postEditTags overloads by their parameter lists; this one
     * carries a caller-built RequestBody.
     */
    @POST("/works/{id}/edit_tags")
    fun postEditTags(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") workId: Int,
        @Body body: RequestBody
    ): Completable

    @POST("/works/{id}/edit_user_event_id")
    @FormUrlEncoded
    fun postEditUserEventId(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") workId: Int,
        @Field("user_event_id") userEventId: Int
    ): Completable

    /**
     * The Boolean travels as a form field, in the same way as the other form fields.
     */
    @POST("/works/{id}/edit_allow_thread")
    @FormUrlEncoded
    fun postEditAllowThread(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") workId: Int,
        @Field("allow_thread") allowThread: Boolean
    ): Completable

    @GET("/works/{id}/remaining_upload_count")
    fun getRemainingWorkUploadCount(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") workId: Int
    ): Single<NorlaliaResponse>

    @GET("/application_config")
    fun getApplicationConfig(@Header(AUTHORIZATION_HEADER) idToken: String): Single<NorlaliaResponse>

    /**
     * currentVersion is sent as given in the current_version query; nothing here reads the version
     * hard-coded in NorlaliaInterceptor.
     */
    @GET("/check_android_update")
    fun getCheckAndroidUpdate(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Query("current_version") currentVersion: String
    ): Single<NorlaliaResponse>

    @POST("/me/update_lang")
    @FormUrlEncoded
    fun postUpdateLang(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Field("lang") lang: String
    ): Completable

    @GET("/translate_text")
    fun getTranslateText(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Query("text") text: String
    ): Single<NorlaliaResponse>

    @GET("/me/notifications")
    fun getMeNotifications(@Header(AUTHORIZATION_HEADER) idToken: String): Single<NorlaliaResponse>

    @GET("/notifications/global")
    fun getGlobalNotifications(@Header(AUTHORIZATION_HEADER) idToken: String): Single<NorlaliaResponse>

    @GET("/me/notification_settings")
    fun getMeNotificationSettings(@Header(AUTHORIZATION_HEADER) idToken: String): Single<NorlaliaResponse>

    /**
     * All five flags go out on every call, because each is a required Boolean field; there is no
     * way to send just one.
     */
    @POST("/me/update_notification_settings")
    @FormUrlEncoded
    fun postMeUpdateNotificationSettings(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Field("enable_notification") enableNotification: Boolean,
        @Field("enable_announcement_notification") enableAnnouncementNotification: Boolean,
        @Field("enable_thread_notification") enableThreadNotification: Boolean,
        @Field("enable_follow_notification") enableFollowNotification: Boolean,
        @Field("enable_request_notification") enableRequestNotification: Boolean
    ): Completable

    /**
     * Both identifiers are required form fields, and the reply is parsed rather than ignored.
     */
    @POST("/me/register_notification_token")
    @FormUrlEncoded
    fun postRegisterNotificationToken(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Field("device_id") deviceId: String,
        @Field("notification_token") notificationToken: String
    ): Single<NorlaliaResponse>

    @GET("/odais")
    fun getOdais(@Header(AUTHORIZATION_HEADER) idToken: String): Single<NorlaliaResponse>

    @GET("/odais/{id}")
    fun getOdai(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") odaiId: Int
    ): Single<NorlaliaResponse>

    @GET("/odais/{id}/works")
    fun getOdaiWorks(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") id: Int
    ): Single<NorlaliaResponse>

    @GET("/template_canvas_events")
    fun getTemplateCanvasEvents(@Header(AUTHORIZATION_HEADER) idToken: String): Single<NorlaliaResponse>

    @GET("/neta")
    fun getNeta(@Header(AUTHORIZATION_HEADER) idToken: String): Single<NorlaliaResponse>

    /**
     * Lists /official_events; getTortaNor and getTortaNorWorks below address one entry under that
     * path by id.
     */
    @GET("/official_events")
    fun getJalneRel(@Header(AUTHORIZATION_HEADER) idToken: String): Single<NorlaliaResponse>

    @GET("/official_events/{id}")
    fun getTortaNor(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") tortaNorId: Int
    ): Single<NorlaliaResponse>

    @GET("/official_events/{id}/works")
    fun getTortaNorWorks(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") id: Int
    ): Single<NorlaliaResponse>

    /**
     * The profile and header image calls send a caller-built body and, unlike the text edits
     * below, parse the reply.
     */
    @POST("/me/edit_header_image")
    fun postEditHeaderImage(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Body body: RequestBody
    ): Single<NorlaliaResponse>

    @POST("/me/edit_profile_image")
    fun postEditProfileImage(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Body body: RequestBody
    ): Single<NorlaliaResponse>

    @POST("/me/edit_name")
    @FormUrlEncoded
    fun postEditName(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Field("name") name: String
    ): Completable

    @POST("/me/edit_account")
    @FormUrlEncoded
    fun postEditAccount(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Field("account") account: String
    ): Completable

    @POST("/me/edit_url")
    @FormUrlEncoded
    fun postEditUrl(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Field("url") url: String
    ): Completable

    @POST("/me/edit_text")
    @FormUrlEncoded
    fun postEditBio(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Field("text") text: String
    ): Completable

    /**
     * birthDateString is sent verbatim, so its format is entirely up to the caller.
     */
    @POST("/me/edit_birth_date")
    @FormUrlEncoded
    fun postEditBirthDate(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Field("birth_date") birthDateString: String
    ): Completable

    @POST("/feedback")
    @FormUrlEncoded
    fun postFeedback(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Field("message") message: String
    ): Completable

    @GET("/me/blocked_users")
    fun getBlockedUsers(@Header(AUTHORIZATION_HEADER) idToken: String): Single<NorlaliaResponse>

    @DELETE("/users/{id}/block")
    fun deleteBlock(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") id: Int
    ): Single<NorlaliaResponse>

    @GET("/me/warnings")
    fun getUserWarnings(@Header(AUTHORIZATION_HEADER) idToken: String): Single<NorlaliaResponse>

    /**
     * postBlock completes without reading a body, whereas deleteBlock above parses one; postMute
     * and deleteMute below are split the same way.
     */
    @POST("/users/{id}/block")
    fun postBlock(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") id: Int
    ): Completable

    @POST("/users/{id}/mute")
    fun postMute(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") id: Int
    ): Completable

    @DELETE("/users/{id}/mute")
    fun deleteMute(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") id: Int
    ): Single<NorlaliaResponse>

    @GET("/me/muted_users")
    fun getMuteUsers(@Header(AUTHORIZATION_HEADER) idToken: String): Single<NorlaliaResponse>

    @GET("/me/follow_works")
    fun getFollowWorks(@Header(AUTHORIZATION_HEADER) idToken: String): Single<NorlaliaResponse>

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/follow_tag", hasBody = true)
    fun deleteFollowTag(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Field("tag") tag: String
    ): Single<NorlaliaResponse>

    /**
     * Same path as deleteFollowTag, sent as an ordinary form POST.
     */
    @POST("/follow_tag")
    @FormUrlEncoded
    fun postFollowTag(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Field("tag") tag: String
    ): Single<NorlaliaResponse>

    @GET("/me/draw_sizes")
    fun getMeDrawSizes(@Header(AUTHORIZATION_HEADER) idToken: String): Single<NorlaliaResponse>

    /**
     * Width 1080 and height 1920 are sent as the form fields width and height with those values.
     */
    @POST("/me/draw_sizes")
    @FormUrlEncoded
    fun postDrawSize(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Field("width") width: Int,
        @Field("height") height: Int
    ): Completable

    @DELETE("/me/draw_sizes/{id}")
    fun deleteDrawSize(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("id") id: Int
    ): Completable

    /**
     * This is the only call that sends the token as a form field named token instead of in the
     * Authorization header.
     */
    @POST("/users/create")
    @FormUrlEncoded
    fun postUserCreate(
        @Field("token") idToken: String
    ): Single<NorlaliaResponse>

    @GET("/me/requests")
    fun getMeRequests(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Query("is_completed") isCompleted: Boolean
    ): Single<NorlaliaResponse>

    @GET("/me/request_box_settings")
    fun getMeRequestBoxSettings(@Header(AUTHORIZATION_HEADER) idToken: String): Single<NorlaliaResponse>

    @POST("/me/request_box/edit_text")
    @FormUrlEncoded
    fun postEditRequestBoxText(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Field("text") text: String
    ): Single<NorlaliaResponse>

    @POST("/me/request_box/edit_is_opened")
    @FormUrlEncoded
    fun postEditRequestBoxIsOpened(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Field("is_opened") isOpened: Boolean
    ): Single<NorlaliaResponse>

    @POST("/users/{userId}/request")
    @FormUrlEncoded
    fun postRequestBoxRequest(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("userId") userId: Int,
        @Field("text") text: String
    ): Completable

    @DELETE("/me/requests/{requestId}")
    fun deleteRequestBoxRequest(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("requestId") requestId: Int
    ): Completable

    @POST("/me/requests/{requestId}/complete")
    fun postRequestBoxRequestComplete(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("requestId") requestId: Int
    ): Single<NorlaliaResponse>

    /**
     * Shares its path with postRequestBoxRequestComplete and differs only in HTTP method.
     */
    @DELETE("/me/requests/{requestId}/complete")
    fun deleteRequestBoxRequestComplete(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Path("requestId") requestId: Int
    ): Single<NorlaliaResponse>

    @GET
    fun getNext(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Url url: String
    ): Single<NorlaliaResponse>

    @GET
    fun getData(@Url url: String): Single<ResponseBody>

    companion object {
        // Must stay a const val, because annotation arguments such as
        // @Header(AUTHORIZATION_HEADER) accept only compile-time constants.
        private const val AUTHORIZATION_HEADER = "Authorization"
    }
}
