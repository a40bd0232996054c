/*
 * Retrofit declaration of the backend HTTP API, from whose annotations Retrofit builds the
 * implementation at runtime. Most calls send the caller's token in the Authorization header;
 * getVersion, getTwitterWorksWithPopularWorks and postUserCreate send none, and postUserCreate
 * passes its token as a form field instead. Calls whose body is read back return
 * Single<NorlaliaResponse>, while writes whose reply is ignored return Completable, which only
 * signals success or an error. getNext can request any URL, so any endpoint can be called through
 * it with whatever URL the caller holds.
 */
package net.garvalor.norlalia.domain.service

import io.reactivex.Completable
import io.reactivex.Single
import net.garvalor.norlalia.model.api.NorlaliaResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface NorlaliaService {

    /**
     * Unauthenticated: no header parameter, so it can be called before any token exists.
     */
    @GET("/version")
    fun getVersion(): Single<NorlaliaResponse>

    /**
     * Both values go into the query string; the Boolean is written as true or false, giving for
     * example ?filter=x&is_official=true.
     */
    @GET("/v2/palettes")
    fun getPalettes(
        @Header(AUTHORIZATION_HEADER) idToken: String,
        @Query("filter") filter: String,
        @Query("is_official") isOfficial: Boolean): Single<NorlaliaResponse>

    /**
     * Retrofit replaces {id} with the URL-encoded id, so id 42 requests
     * /palettes/42/increment_download_count.
     */
    @POST("/palettes/{id}/increment_download_count")
    fun postIncrementDownloadCount(@Header(AUTHORIZATION_HEADER) idToken: String,
                                   @Path("id") id: Int): Single<NorlaliaResponse>

    @GET("/v2/works")
    fun getWorks(@Header(AUTHORIZATION_HEADER) idToken: String): Single<NorlaliaResponse>

    @GET("/works/trend")
    fun getTrendWorks(@Header(AUTHORIZATION_HEADER) idToken: String): Single<NorlaliaResponse>

    @GET("/works/ranking")
    fun getRanking(@Header(AUTHORIZATION_HEADER) idToken: String): Single<NorlaliaResponse>

    @GET("/me/follow_works")
    fun getFollowWorks(@Header(AUTHORIZATION_HEADER) idToken: String): Single<NorlaliaResponse>

    @GET("/users/{id}/works")
    fun getUserWorks(@Header(AUTHORIZATION_HEADER) idToken: String,
                     @Path("id") id: Int): Single<NorlaliaResponse>

    @GET("/users/{id}/works?include_user=1")
    fun getUserAndWorks(@Header(AUTHORIZATION_HEADER) idToken: String,
                        @Path("id") id: Int): Single<NorlaliaResponse>

    /**
     * No Authorization header is sent, unlike the other work listings.
     */
    @GET("/works?include_popular_works=1")
    fun getTwitterWorksWithPopularWorks(): Single<NorlaliaResponse>

    @GET
    fun getNext(@Header(AUTHORIZATION_HEADER) idToken: String?,
                @Url url: String): Single<NorlaliaResponse>

    /**
     * The RequestBody is sent unchanged, so the caller must build it complete with its own content
     * type; argument order does not matter to Retrofit.
     */
    @POST("/upload/work")
    fun postUploadWork(@Body body: RequestBody,
                       @Header(AUTHORIZATION_HEADER) idToken: String): Completable

    @POST("/upload/palette")
    fun postUploadPalette(@Body body: RequestBody,
                          @Header(AUTHORIZATION_HEADER) idToken: String): Completable

    @POST("/me/edit_profile_image")
    fun postEditProfileImage(@Header(AUTHORIZATION_HEADER) idToken: String,
                             @Body body: RequestBody): Single<NorlaliaResponse>

    @FormUrlEncoded
    @POST("/users/create")
    fun postUserCreate(@Field("token") idToken: String): Single<NorlaliaResponse>

    /**
     * Same form encoding as postUserCreate, but with the token in the header and only the name in
     * the body.
     */
    @FormUrlEncoded
    @POST("/me/edit_name")
    fun postEditName(@Header(AUTHORIZATION_HEADER) idToken: String,
                     @Field("name") name: String): Completable

    @FormUrlEncoded
    @POST("/me/edit_text")
    fun postEditText(@Header(AUTHORIZATION_HEADER) idToken: String,
                     @Field("text") text: String): Single<NorlaliaResponse>

    @FormUrlEncoded
    @POST("/me/edit_url")
    fun postEditUrl(@Header(AUTHORIZATION_HEADER) idToken: String,
                    @Field("url") url: String): Single<NorlaliaResponse>

    @GET("/users/{id}")
    fun getUser(@Header(AUTHORIZATION_HEADER) idToken: String,
                @Path("id") id: Int): Single<NorlaliaResponse>

    @GET("/users/{id}/follower")
    fun getFollower(@Header(AUTHORIZATION_HEADER) idToken: String,
                    @Path("id") id: Int): Single<NorlaliaResponse>

    @GET("/users/{id}/followed")
    fun getFollowed(@Header(AUTHORIZATION_HEADER) idToken: String,
                    @Path("id") id: Int): Single<NorlaliaResponse>

    @GET("/users/{id}/like_works")
    fun getUserLikeWorks(@Header(AUTHORIZATION_HEADER) idToken: String,
                         @Path("id") id: Int): Single<NorlaliaResponse>

    @GET("/users/{id}/palettes")
    fun getUserPalettes(@Header(AUTHORIZATION_HEADER) idToken: String,
                        @Path("id") id: Int): Single<NorlaliaResponse>

    @POST("/users/{id}/follow")
    fun postFollow(@Header(AUTHORIZATION_HEADER) idToken: String,
                   @Path("id") id: Int): Single<NorlaliaResponse>

    /**
     * Shares its path with deleteLike; only the HTTP verb tells liking from unliking.
     */
    @POST("/works/{id}/like")
    fun postLike(@Header(AUTHORIZATION_HEADER) idToken: String,
                 @Path("id") id: Int): Completable

    @DELETE("/works/{id}/like")
    fun deleteLike(@Header(AUTHORIZATION_HEADER) idToken: String,
                   @Path("id") id: Int): Completable

    @FormUrlEncoded
    @POST("/works/{id}/report")
    fun postReport(@Header(AUTHORIZATION_HEADER) idToken: String,
                   @Path("id") workId: Int,
                   @Field("category") category: String): Completable

    @FormUrlEncoded
    @POST("/feedback")
    fun postFeedback(@Header(AUTHORIZATION_HEADER) idToken: String,
                     @Field("message") message: String): Completable

    @DELETE("/works/{id}")
    fun deleteWork(@Header(AUTHORIZATION_HEADER) idToken: String,
                   @Path("id") id: Int): Completable

    /**
     * Sends DELETE to the same path that postFollow sends POST to.
     */
    @DELETE("/users/{id}/follow")
    fun postUnFollow(@Header(AUTHORIZATION_HEADER) idToken: String,
                     @Path("id") id: Int): Single<NorlaliaResponse>

    /**
     * The constant is compile-time so the annotations above can use it; being private keeps it
     * inside this interface.
     */
    companion object {
        private const val AUTHORIZATION_HEADER = "Authorization"
    }
}
