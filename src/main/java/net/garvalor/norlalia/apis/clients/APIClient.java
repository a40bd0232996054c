/*
 * Process-wide holder of the Retrofit REST service. The single instance builds its service for the
 * default endpoint on creation, and every request class reads client.service from it when it runs.
 * setupClient can point it at another host by replacing that service.
 */
package net.garvalor.norlalia.apis.clients;

import java.util.Map;

import net.garvalor.norlalia.apis.models.Response;

import retrofit.RestAdapter;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.http.QueryMap;
import retrofit.mime.TypedFile;

import rx.Observable;

public class APIClient {
    private static final String END_POINT = "https://api.sample-host.example/";

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static APIClient sInstance = new APIClient();

    /**
     * Public and replaced on each setupClient call; code that copied the old reference keeps
     * talking to the old endpoint.
     */
    public NorlaLiaService service;
    private String mEndPoint;
    private String TAG = APIClient.class.getSimpleName();

    private APIClient() {
        resetClient();
    }

    public String getEndPoint() {
        return mEndPoint;
    }

    public void resetClient() {
        setupClient(END_POINT);
    }

    /**
     * Sets the endpoint first because the adapter is built from mEndPoint; the new service is what
     * later requests will use.
     */
    public void setupClient(String endPoint) {
        mEndPoint = endPoint;
        RestAdapter adapter = new RestAdapter.Builder().setEndpoint(mEndPoint).build();
        service = adapter.create(NorlaLiaService.class);
    }

    public static APIClient getInstance() {
        return sInstance;
    }

    /**
     * Synchronous methods returning Response block the calling thread and, in Retrofit 1, report
     * HTTP or network failures by throwing RetrofitError, which BaseRequest catches.
     */
    public interface NorlaLiaService {
        @GET("/pallets")
        Response getPallets();

        @GET("/pictures/{hash}")
        Response getPicture(@Path("hash") String hash);

        @Multipart
        @POST("/pictures")
        Response postPicture(@Part("file") TypedFile file, @Part("name") String name);

        @GET("/version")
        Response getVersion();

        @GET("/tweets")
        Response getTweets(@QueryMap Map<String, String> queries);

        @GET("/popular_tweets")
        Response getPopularTweets();

        /**
         * Unlike the other calls, this returns an Observable, so it runs only when subscribed and
         * does not go through BaseRequest.
         */
        @FormUrlEncoded
        @POST("/feedback")
        Observable<Void> postFeedback(@Field("message") String message);
    }
}
