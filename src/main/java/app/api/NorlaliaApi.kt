/*
 * Declares the server's HTTP endpoints as a Retrofit interface: Retrofit builds the implementation
 * at runtime, turns each call into a request from the method's annotations, and adapts it to an
 * RxJava 3 Single or Completable that sends the request when subscribed. Apart from
 * createDebugAccount, createUser and getRawUrl, every method takes the caller's token and sends it
 * unchanged as the Authorization header, so any scheme prefix must already be in the string.
 * Single<NorlaliaResponse> methods have their body parsed by the registered converters.
 * Completable methods report only success or failure and discard the body.
 */
package app.api

import net.garvalor.norlalia.common.model.api.NorlaliaResponse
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
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Paths here begin with a slash, so Retrofit resolves them against the host root of the base URL
 * and drops any path segments the base URL carries.
 */
interface NorlaliaApi {
    /**
     * Path values are converted with toString and URL-encoded before substitution, so id 42 yields
     * /official_events/42.
     */
    @GET("/official_events/{id}")
    fun getTortaNor(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): Single<NorlaliaResponse>

    /**
     * Takes the id of the same /official_events entry as getTortaNor and appends /works to it.
     */
    @GET("/official_events/{id}/works")
    fun getTortaNorWorks(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): Single<NorlaliaResponse>

    /**
     * No parameters besides the token; the list is whatever NorlaliaResponse the server sends.
     */
    @GET("/official_events")
    fun getJalneRel(
        @Header("Authorization") token: String,
    ): Single<NorlaliaResponse>

    @GET("/odais/{id}")
    fun getOdai(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): Single<NorlaliaResponse>

    /**
     * Same id as getOdai, with /works appended.
     */
    @GET("/odais/{id}/works")
    fun getOdaiWorks(
        @Header("Authorization") token: String,
        @Path("id") id: Int
    ): Single<NorlaliaResponse>

    @GET("/works/{id}")
    fun getWork(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): Single<NorlaliaResponse>

    /**
     * Declared as Completable rather than Single<NorlaliaResponse>, so no NorlaliaResponse is parsed for this
     * call.
     */
    @DELETE("/works/{id}")
    fun deleteWork(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): Completable

    @FormUrlEncoded
    @POST("/works/{id}/report")
    fun reportWork(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Field("category") category: String,
        @Field("text") text: String,
    ): Completable

    /**
     * A literal path segment; it is a separate endpoint from /works/{id} with the word trend in
     * place of an id.
     */
    @GET("/works/trend")
    fun getTrendWorks(
        @Header("Authorization") token: String,
    ): Single<NorlaliaResponse>

    /**
     * Carries the /v2 prefix; the other work paths in this interface are unversioned.
     */
    @GET("/v2/works")
    fun getWorks(
        @Header("Authorization") token: String,
    ): Single<NorlaliaResponse>

    /**
     * The body is sent as given and its content type comes from the RequestBody, so the caller
     * decides between multipart, JSON or anything else.
     */
    @POST("/works/{workId}/edit")
    fun editWork(
        @Header("Authorization") token: String,
        @Path("workId") workId: Int,
        @Body body: RequestBody,
    ): Single<NorlaliaResponse>

    /**
     * POST and DELETE on the same /repict path form a pair, and both return the parsed response
     * rather than a Completable.
     */
    @POST("/works/{id}/repict")
    fun repictWork(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): Single<NorlaliaResponse>

    @DELETE("/works/{id}/repict")
    fun unrepictWork(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): Single<NorlaliaResponse>

    /**
     * Same POST/DELETE pairing as repictWork, on /like.
     */
    @POST("/works/{id}/like")
    fun likeWork(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): Single<NorlaliaResponse>

    @DELETE("/works/{id}/like")
    fun unlikeWork(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): Single<NorlaliaResponse>

    /**
     * The title is URL-encoded into the query string as title=..., not sent in a body.
     */
    @GET("/works/search_title")
    fun searchWorksByTitle(
        @Header("Authorization") token: String,
        @Query("title") title: String,
    ): Single<NorlaliaResponse>

    @GET("/works/search_tag")
    fun searchWorksByTag(
        @Header("Authorization") token: String,
        @Query("tag") tag: String,
    ): Single<NorlaliaResponse>

    /**
     * Uses the same tag query name as searchWorksByTag, but on a different path.
     */
    @GET("/works/tags_with_count")
    fun getTagsWithCount(
        @Header("Authorization") token: String,
        @Query("tag") tag: String
    ): Single<NorlaliaResponse>

    /**
     * Both placeholders are bound by name, so the order of the two Int parameters must match the
     * annotation names, not the URL order.
     */
    @GET("/works/{workId}/threads/{parentThreadId}")
    fun getThreadReplies(
        @Header("Authorization") token: String,
        @Path("workId") workId: Int,
        @Path("parentThreadId") parentThreadId: Int
    ): Single<NorlaliaResponse>

    @GET("/works/{id}/threads")
    fun getThreads(
        @Header("Authorization") token: String,
        @Path("id") workId: Int
    ): Single<NorlaliaResponse>

    /**
     * The like endpoint is nested under the work, so both the work id and the thread id are
     * required.
     */
    @POST("/works/{workId}/threads/{threadId}/like")
    fun likeThread(
        @Header("Authorization") token: String,
        @Path("workId") workId: Int,
        @Path("threadId") threadId: Int
    ): Single<NorlaliaResponse>

    @DELETE("/works/{workId}/threads/{threadId}/like")
    fun unlikeThread(
        @Header("Authorization") token: String,
        @Path("workId") workId: Int,
        @Path("threadId") threadId: Int
    ): Single<NorlaliaResponse>

    /**
     * Unversioned, unlike getWorkLikeUsers, which uses /v2.
     */
    @GET("/works/{workId}/threads/{threadId}/like_users")
    fun getThreadLikeUsers(
        @Header("Authorization") token: String,
        @Path("workId") workId: Int,
        @Path("threadId") threadId: Int
    ): Single<NorlaliaResponse>

    @FormUrlEncoded
    @POST("/works/{id}/thread")
    fun postThread(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Field("text") text: String,
        @Field("parent_thread_id") parentThreadId: Int?
    ): Single<NorlaliaResponse>

    /**
     * Unlike reportWork, this sends no body or fields, only the two path ids.
     */
    @POST("/works/{work_id}/threads/{thread_id}/report")
    fun reportThread(
        @Header("Authorization") token: String,
        @Path("work_id") workId: Int,
        @Path("thread_id") threadId: Int,
    ): Completable

    /**
     * Returns the parsed response, whereas deleteWork is a Completable.
     */
    @DELETE("/works/{work_id}/threads/{thread_id}")
    fun deleteThread(
        @Header("Authorization") token: String,
        @Path("work_id") workId: Int,
        @Path("thread_id") threadId: Int
    ): Single<NorlaliaResponse>

    @HTTP(method = "DELETE", path = "/follow_tag", hasBody = true)
    @FormUrlEncoded
    fun unfollowTag(
        @Header("Authorization") token: String,
        @Field("tag") tag: String
    ): Single<NorlaliaResponse>

    /**
     * Same form field as unfollowTag, sent as a POST to the same path.
     */
    @POST("/follow_tag")
    @FormUrlEncoded
    fun followTag(
        @Header("Authorization") token: String,
        @Field("tag") tag: String
    ): Single<NorlaliaResponse>

    /**
     * Sends no Authorization header; aikotoba is the only input.
     */
    @POST("/debug_accounts")
    @FormUrlEncoded
    fun createDebugAccount(@Field("aikotoba") aikotoba: String): Single<NorlaliaResponse>

    /**
     * The token here is a form field, not a header, and this call carries no Authorization header.
     */
    @POST("/users/create")
    @FormUrlEncoded
    fun createUser(@Field("token") token: String): Single<NorlaliaResponse>

    @GET("/users/{id}")
    fun getUser(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): Single<NorlaliaResponse>

    /**
     * The same Authorization header as elsewhere; only the Kotlin parameter name differs.
     */
    @GET("/users/search_name")
    fun searchUsersByName(
        @Header("Authorization") authorization: String,
        @Query("name") name: String,
    ): Single<NorlaliaResponse>

    @GET("/users/{id}/works")
    fun getUserWorks(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): Single<NorlaliaResponse>

    /**
     * Booleans go through toString, so the form reads is_muted_note=true or is_muted_note=false.
     */
    @FormUrlEncoded
    @POST("/users/{id}/timeline_muted_user_setting")
    fun updateTimelineMutedUserSetting(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Field("is_muted_note") isMutedNote: Boolean,
        @Field("is_muted_repict") isMutedRepict: Boolean,
    ): Single<NorlaliaResponse>

    /**
     * Followed users come from a /v2 path, while getFollowingUsers below is unversioned.
     */
    @GET("/v2/users/{id}/followed")
    fun getFollowedUsers(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): Single<NorlaliaResponse>

    @GET("/users/{id}/following_users")
    fun getFollowingUsers(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): Single<NorlaliaResponse>

    /**
     * POST and DELETE on /follow add and remove the follow; both return the parsed response.
     */
    @POST("/users/{id}/follow")
    fun followUser(@Header("Authorization") token: String, @Path("id") id: Int): Single<NorlaliaResponse>

    @DELETE("/users/{id}/follow")
    fun unfollowUser(@Header("Authorization") token: String, @Path("id") id: Int): Single<NorlaliaResponse>

    @GET("/user_events/{id}/works")
    fun getUserEventWorks(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): Single<NorlaliaResponse>

    /**
     * The RequestBody decides the content type; Retrofit adds no multipart wrapping here.
     */
    @POST("/notes/upload")
    fun uploadNote(
        @Header("Authorization") token: String,
        @Body body: RequestBody,
    ): Single<NorlaliaResponse>

    /**
     * The parameter order is body then header, the reverse of most methods; Retrofit binds by
     * annotation, so the order matters only to callers.
     */
    @POST("/upload/work")
    fun uploadWork(
        @Body body: RequestBody,
        @Header("Authorization") authorization: String,
    ): Completable

    /**
     * Same body-first order as uploadWork, and also a Completable.
     */
    @POST("/upload/palette")
    fun uploadPalette(
        @Body body: RequestBody,
        @Header("Authorization") token: String,
    ): Completable

    /**
     * Returns the parsed response, although the call only bumps a counter on the server.
     */
    @POST("/palettes/{id}/increment_download_count")
    fun incrementPaletteDownloadCount(@Header("Authorization") token: String, @Path("id") id: Int): Single<NorlaliaResponse>

    @DELETE("/palettes/{id}")
    fun deletePalette(@Header("Authorization") token: String, @Path("id") id: Int): Completable

    /**
     * Unlike reportWork, only category is sent; there is no text field.
     */
    @FormUrlEncoded
    @POST("/palettes/{id}/report")
    fun reportPalette(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Field("category") category: String,
    ): Completable

    @GET("/users/{id}/palettes")
    fun getUserPalettes(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): Single<NorlaliaResponse>

    @GET
    fun getUrl(@Header("Authorization") token: String, @Url url: String): Single<NorlaliaResponse>

    /**
     * No Authorization header and no NorlaliaResponse parsing. The caller gets the raw ResponseBody
     * and must close it.
     */
    @GET
    fun getRawUrl(@Url url: String): Single<ResponseBody>

    /**
     * isOfficial is sent as is_official=true or is_official=false through toString.
     */
    @GET("/v2/palettes")
    fun searchPalettes(
        @Header("Authorization") token: String,
        @Query("filter") filter: String,
        @Query("is_official") isOfficial: Boolean,
    ): Single<NorlaliaResponse>

    /**
     * Takes no body or parameters; the token is the only input.
     */
    @POST("/request_withdrawal")
    fun requestWithdrawal(
        @Header("Authorization") token: String,
    ): Single<NorlaliaResponse>

    @POST("/notes/{id}/like")
    fun likeNote(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): Single<NorlaliaResponse>

    /**
     * A Completable, while unlikeNote and likeNote return the parsed response.
     */
    @DELETE("/notes/{id}")
    fun deleteNote(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): Completable

    /**
     * Sends no category, unlike reportWork and reportPalette.
     */
    @POST("/notes/{note_id}/report")
    fun reportNote(
        @Header("Authorization") token: String,
        @Path("note_id") id: Int,
    ): Completable

    @GET("/notes/{id}/like_users")
    fun getNoteLikeUsers(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): Single<NorlaliaResponse>

    /**
     * DELETE counterpart of likeNote on the same /like path.
     */
    @DELETE("/notes/{id}/like")
    fun unlikeNote(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): Single<NorlaliaResponse>

    @GET("/notes/{id}")
    fun getNote(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): Single<NorlaliaResponse>

    /**
     * Takes the parent note's id.
     */
    @GET("/notes/{id}/child_notes")
    fun getAltaZa(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): Single<NorlaliaResponse>

    @GET("/neta")
    fun getNeta(
        @Header("Authorization") token: String,
    ): Single<NorlaliaResponse>

    /**
     * Reads the settings that updateNotificationSettings writes; the update takes a caller-built
     * RequestBody, not form fields.
     */
    @GET("/me/notification_settings")
    fun getNotificationSettings(
        @Header("Authorization") token: String,
    ): Single<NorlaliaResponse>

    @POST("/me/update_notification_settings")
    fun updateNotificationSettings(
        @Header("Authorization") token: String,
        @Body body: RequestBody,
    ): Single<NorlaliaResponse>

    /**
     * Each profile field has its own endpoint taking a single form field, and all of these text
     * edits are Completable.
     */
    @FormUrlEncoded
    @POST("/me/edit_account")
    fun editAccount(
        @Header("Authorization") token: String,
        @Field("account") account: String,
    ): Completable

    @FormUrlEncoded
    @POST("/me/edit_url")
    fun editUrl(@Header("Authorization") token: String, @Field("url") url: String): Completable

    @FormUrlEncoded
    @POST("/me/edit_text")
    fun editText(@Header("Authorization") token: String, @Field("text") text: String): Completable

    @FormUrlEncoded
    @POST("/me/edit_name")
    fun editName(@Header("Authorization") token: String, @Field("name") name: String): Completable

    /**
     * Image edits take a RequestBody and return the parsed response, unlike the text edits, which
     * are Completable.
     */
    @POST("/me/edit_header_image")
    fun editHeaderImage(@Header("Authorization") token: String, @Body body: RequestBody): Single<NorlaliaResponse>

    @POST("/me/edit_profile_image")
    fun editProfileImage(@Header("Authorization") token: String, @Body body: RequestBody): Single<NorlaliaResponse>

    /**
     * birthDate is sent as a plain string; the caller picks the format and Retrofit does no date
     * conversion.
     */
    @FormUrlEncoded
    @POST("/me/edit_birth_date")
    fun editBirthDate(@Header("Authorization") token: String, @Field("birth_date") birthDate: String): Completable

    /**
     * Posts to /me/timeline_settings, the same path that getSolsaBex reads with GET.
     */
    @POST("/me/timeline_settings")
    fun updateSolsaBex(
        @Header("Authorization") token: String,
        @Body body: RequestBody,
    ): Single<NorlaliaResponse>

    /**
     * Reads /me/muted_users; muting and unmuting go through muteUser and unmuteUser.
     */
    @GET("/me/muted_users")
    fun getTalteDex(
        @Header("Authorization") token: String,
    ): Single<NorlaliaResponse>

    @GET("/me/blocked_users")
    fun getBlockedUsers(
        @Header("Authorization") token: String,
    ): Single<NorlaliaResponse>

    @GET("/me/timeline_works")
    fun getTimelineWorks(
        @Header("Authorization") token: String,
    ): Single<NorlaliaResponse>

    /**
     * count is required and sent as count=..., for example count=20.
     */
    @GET("/me/timeline")
    fun getTimeline(
        @Header("Authorization") token: String,
        @Query("count") count: Int,
    ): Single<NorlaliaResponse>

    /**
     * GET, POST and DELETE on /me/draw_sizes list, add and remove sizes; only the list returns a
     * response body.
     */
    @GET("/me/draw_sizes")
    fun getDrawSizes(@Header("Authorization") token: String): Single<NorlaliaResponse>

    /**
     * width and height go as form fields through toString, for example width=1024.
     */
    @FormUrlEncoded
    @POST("/me/draw_sizes")
    fun createDrawSize(
        @Header("Authorization") token: String,
        @Field("width") width: Int,
        @Field("height") height: Int,
    ): Completable

    @DELETE("/me/draw_sizes/{id}")
    fun deleteDrawSize(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): Completable

    @GET("/me/timeline_settings")
    fun getSolsaBex(
        @Header("Authorization") token: String,
    ): Single<NorlaliaResponse>

    /**
     * isCompleted selects which requests come back and is sent as is_completed=true or
     * is_completed=false.
     */
    @GET("/me/requests")
    fun getRequests(@Header("Authorization") token: String, @Query("is_completed") isCompleted: Boolean): Single<NorlaliaResponse>

    /**
     * POST and DELETE on the same /complete path set and clear completion.
     */
    @POST("/me/requests/{requestId}/complete")
    fun completeRequest(@Header("Authorization") token: String, @Path("requestId") requestId: Int): Single<NorlaliaResponse>

    @DELETE("/me/requests/{requestId}/complete")
    fun uncompleteRequest(@Header("Authorization") token: String, @Path("requestId") requestId: Int): Single<NorlaliaResponse>

    /**
     * Deletes the request itself, not just its completion, and is a Completable.
     */
    @DELETE("/me/requests/{requestId}")
    fun deleteRequest(@Header("Authorization") token: String, @Path("requestId") requestId: Int): Completable

    /**
     * Mute and block are Completable, while unmute and unblock return the parsed response.
     */
    @POST("/users/{id}/mute")
    fun muteUser(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): Completable

    @DELETE("/users/{id}/mute")
    fun unmuteUser(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): Single<NorlaliaResponse>

    @POST("/users/{id}/block")
    fun blockUser(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): Completable

    @DELETE("/users/{id}/block")
    fun unblockUser(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): Single<NorlaliaResponse>

    /**
     * userId names the receiving user; text is the only form field.
     */
    @FormUrlEncoded
    @POST("/users/{userId}/request")
    fun sendUserRequest(
        @Header("Authorization") token: String,
        @Path("userId") userId: Int,
        @Field("text") text: String,
    ): Completable

    /**
     * Uses the singular follower segment under /v2, unlike getFollowedUsers.
     */
    @GET("/v2/users/{id}/follower")
    fun getFollowers(@Header("Authorization") token: String, @Path("id") userId: Int): Single<NorlaliaResponse>

    /**
     * message is nullable; when it is null the message field is left out of the form.
     */
    @FormUrlEncoded
    @POST("/feedback")
    fun sendFeedback(
        @Header("Authorization") token: String,
        @Field("message") message: String?,
    ): Completable

    /**
     * Reads the settings that the two edit_ methods below change one field at a time.
     */
    @GET("/me/request_box_settings")
    fun getRequestBoxSettings(
        @Header("Authorization") token: String,
    ): Single<NorlaliaResponse>

    /**
     * isOpened is sent through toString as is_opened=true or is_opened=false.
     */
    @FormUrlEncoded
    @POST("/me/request_box/edit_is_opened")
    fun editRequestBoxIsOpened(
        @Header("Authorization") token: String,
        @Field("is_opened") isOpened: Boolean,
    ): Single<NorlaliaResponse>

    @FormUrlEncoded
    @POST("/me/request_box/edit_text")
    fun editRequestBoxText(
        @Header("Authorization") token: String,
        @Field("text") text: String,
    ): Single<NorlaliaResponse>

    @GET("/me/warnings")
    fun getWarnings(@Header("Authorization") token: String): Single<NorlaliaResponse>

    /**
     * A single event by id; getUserEvents lists them and getUserEventsForUser lists one user's.
     */
    @GET("/user_events/{id}")
    fun getUserEvent(@Header("Authorization") token: String, @Path("id") id: Int): Single<NorlaliaResponse>

    @GET("/users/{id}/events")
    fun getUserEventsForUser(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
    ): Single<NorlaliaResponse>

    @GET("/user_events")
    fun getUserEvents(
        @Header("Authorization") token: String,
    ): Single<NorlaliaResponse>

    /**
     * The caller builds the RequestBody; the call reports only success or failure.
     */
    @POST("/user_events/upload")
    fun uploadUserEvent(@Header("Authorization") token: String, @Body body: RequestBody): Completable

    @DELETE("/user_events/{id}")
    fun deleteUserEvent(@Header("Authorization") token: String, @Path("id") id: Int): Completable

    /**
     * Like reportPalette, this sends only a category field.
     */
    @FormUrlEncoded
    @POST("/user_events/{id}/report")
    fun reportUserEvent(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Field("category") category: String,
    ): Completable

    /**
     * Title, text and tag each have their own endpoint and return the parsed response.
     */
    @FormUrlEncoded
    @POST("/user_events/{id}/edit_title")
    fun editUserEventTitle(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Field("title") title: String,
    ): Single<NorlaliaResponse>

    @FormUrlEncoded
    @POST("/user_events/{id}/edit_text")
    fun editUserEventText(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Field("text") text: String,
    ): Single<NorlaliaResponse>

    @FormUrlEncoded
    @POST("/user_events/{id}/edit_tag")
    fun editUserEventTag(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Field("tag") tag: String,
    ): Single<NorlaliaResponse>

    /**
     * Moves a work to a user event by id, sent as the user_event_id form field.
     */
    @FormUrlEncoded
    @POST("/works/{id}/edit_user_event_id")
    fun editWorkUserEvent(
        @Header("Authorization") token: String,
        @Path("id") id: Int,
        @Field("user_event_id") userEventId: Int,
    ): Single<NorlaliaResponse>

    /**
     * The path placeholder is workId, bound here to a parameter named id.
     */
    @GET("/works/{workId}/detail")
    fun getWorkDetail(
        @Header("Authorization") token: String,
        @Path("workId") id: Int,
    ): Single<NorlaliaResponse>

    /**
     * The caller supplies its own version string as current_version; nothing in this interface
     * fills it in.
     */
    @GET("/check_android_update")
    fun checkAndroidUpdate(
        @Header("Authorization") token: String,
        @Query("current_version") version: String,
    ): Single<NorlaliaResponse>

    @GET("/application_config")
    fun getApplicationConfig(
        @Header("Authorization") token: String,
    ): Single<NorlaliaResponse>

    @GET("/v2/me/notifications")
    fun getNotifications(@Header("Authorization") token: String): Single<NorlaliaResponse>

    /**
     * The receipt string is sent unchanged as a form field.
     */
    @FormUrlEncoded
    @POST("/purchase_android")
    fun purchaseAndroid(
        @Header("Authorization") token: String,
        @Field("receipt") receipt: String
    ): Single<NorlaliaResponse>

    /**
     * A Completable: the server's reply body is not read.
     */
    @FormUrlEncoded
    @POST("/me/update_lang")
    fun updateLanguage(
        @Header("Authorization") token: String,
        @Field("lang") lang: String,
    ): Completable

    /**
     * The text goes in the query string rather than a body, so it is URL-encoded into the URL
     * itself and longer text makes a longer URL.
     */
    @GET("/translate_text")
    fun translateText(
        @Header("Authorization") token: String,
        @Query("text") text: String,
    ): Single<NorlaliaResponse>

    @GET("/android_premium_purchase_info")
    fun getAndroidPremiumPurchaseInfo(@Header("Authorization") token: String): Single<NorlaliaResponse>

    @POST("/me/register_notification_token")
    @FormUrlEncoded
    fun registerNotificationToken(@Header("Authorization") token: String, @Field("device_id") deviceId: String,
                                  @Field("notification_token") notificationToken: String): Single<NorlaliaResponse>

    @GET("/users/{id}/notes")
    fun getUserNotes(@Header("Authorization") token: String, @Path("id") userId: Int): Single<NorlaliaResponse>

    /**
     * count is required here, as in getTimeline.
     */
    @GET("/users/{id}/one_year_works")
    fun getOneYearWorks(@Header("Authorization") token: String, @Path("id") userId: Int, @Query("count") count: Int): Single<NorlaliaResponse>

    @GET("/users/{id}/like_works")
    fun getLikedWorks(@Header("Authorization") token: String, @Path("id") userId: Int): Single<NorlaliaResponse>

    @GET("/works/{id}/repict_users")
    fun getRepictUsers(@Header("Authorization") token: String, @Path("id") workId: Int): Single<NorlaliaResponse>

    /**
     * Uses the /v2 prefix, unlike getThreadLikeUsers and getNoteLikeUsers.
     */
    @GET("/v2/works/{id}/like_users")
    fun getWorkLikeUsers(@Header("Authorization") token: String, @Path("id") workId: Int): Single<NorlaliaResponse>

    /**
     * Like getNotifications, this uses a /v2 path under /me.
     */
    @GET("/v2/me/thread_notifications")
    fun getThreadNotifications(@Header("Authorization") token: String): Single<NorlaliaResponse>
}
