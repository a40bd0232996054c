/*
 * Holds one process-wide Retrofit service for the backend, built eagerly when the class loads.
 * Requests read the public service field each time they run, so calling setupClient with another
 * endpoint redirects later calls, and resetClient puts the default endpoint back.
 */
package net.garvalor.norlalia.api.clients;

import java.util.Map;

import net.garvalor.norlalia.api.models.Response;

import retrofit.RestAdapter;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.http.QueryMap;
import retrofit.mime.TypedFile;

public class APIClient {
    private String TAG = APIClient.class.getSimpleName();
    private static final String END_POINT = "https://api.service.example/";
    private static APIClient sInstance = new APIClient();
    public NorlaLiaService service;
    private String mEndPoint;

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
     * Rebuilds the adapter and swaps the service; a call already running keeps the old service it
     * read.
     */
    public void setupClient(String endPoint) {
        mEndPoint = endPoint;
        final RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(mEndPoint).build();
        service = restAdapter.create(NorlaLiaService.class);
    }

    public static APIClient getInstance() {
        return sInstance;
    }

    /**
     * Each method is synchronous and blocks its thread until the body is parsed into Response;
     * failures surface as a thrown RetrofitError.
     */
    public interface NorlaLiaService {
        @GET("/pictures/{hash}")
        Response getPicture(@Path("hash") String hash);

        @Multipart
        @POST("/pictures")
        Response postPicture(@Part("file") TypedFile typedFile, @Part("name") String name);

        @GET("/pallets")
        Response getPallets();

        @GET("/version")
        Response getVersion();

        @GET("/tweets")
        Response getTweets(@QueryMap Map<String, String> queries);

        @GET("/popular_tweets")
        Response getPopularTweets();
    }
}
