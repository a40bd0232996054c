/*
 * Builds the HTTP client for the works API and hands out one shared instance of it. setupClient
 * puts together a Gson that maps snake_case JSON keys to camelCase fields, an OkHttp client that
 * logs each request at BASIC level, and an RxJava call adapter, then replaces the public service
 * field. resetClient reruns that setup with the default endpoint. Callers reach service through
 * getInstance. A reference kept from before a setupClient call still targets the old endpoint.
 */
package net.garvalor.norlalia.temp;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public class NorlaliaApiClient {

  private static final String END_POINT = "https://api.app.example/";

  /**
   * Created eagerly when the class loads, so the constructor runs once and service is already set
   * when getInstance returns.
   */
  private static NorlaliaApiClient sInstance = new NorlaliaApiClient();

  /**
   * Reassigned on every setupClient call, so read it again after changing the endpoint.
   */
  public NorlaLiaService service;
  private String mEndPoint;

  private NorlaliaApiClient() {
    resetClient();
  }

  public String getEndPoint() {
    return mEndPoint;
  }

  public void resetClient() {
    setupClient(END_POINT);
  }

  public void setupClient(String endPoint) {
    this.mEndPoint = endPoint;

    // For example, the JSON key profile_image_url fills profileImageUrl and popular_works fills
    // popularWorks.
    final Gson gson =
        new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create();

    final HttpLoggingInterceptor interceptor =
        new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
    final OkHttpClient okHttpClient =
        new OkHttpClient.Builder().addInterceptor(interceptor).build();

    // The paths below begin with '/', so Retrofit resolves them against the host root and drops
    // any path segment in endPoint.
    final Retrofit.Builder builder = new Retrofit.Builder()
        .baseUrl(endPoint)
        .client(okHttpClient)
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson));

    service = builder.build().create(NorlaLiaService.class);
  }

  public interface NorlaLiaService {

    @GET("/works?include_popular_works=1")
    Observable<NorlaliaResponse> getWorksWithPopularWorks(@Query("count") int count);

    /**
     * Paging call: pass the value from NorlaliaWork.getMaxIdStr as maxIdStr. Retrofit leaves a
     * null query parameter out of the URL.
     */
    @GET("/works")
    Observable<NorlaliaResponse> getWorks(
        @Query("count") int count,
        @Query("max_id") String maxIdStr);

    @GET("/april_fool_2017")
    Observable<NorlaliaResponse> getAprilFool2017();

    /**
     * Sends message as a form field. Observable<Void> carries no body, only success or error.
     */
    @FormUrlEncoded
    @POST("/feedback")
    Observable<Void> postFeedback(@Field("message") String message);
  }

  public static NorlaliaApiClient getInstance() {
    return sInstance;
  }
}
