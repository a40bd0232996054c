/*
 * Holds one process-wide Retrofit service for the Norlalia API, built by setupClient: JSON is
 * mapped with snake_case field names, every request passes through an interceptor that adds
 * User-Agent and Accept-Language headers, empty response bodies become null, and RxJava calls run
 * on the io scheduler. resetClient rebuilds it for the default endpoint, which the private
 * constructor does on creation.
 */
package net.garvalor.norlalia.api;

import android.os.Build;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Locale;

import net.garvalor.norlalia.domain.service.NorlaliaService;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Norlalia APIクライアント
 * Retrofit を利用して，API Service を生成する
 */
public class NorlaliaApiClient {

    /**
     * Created eagerly at class load, so the service exists before getInstance first returns.
     */
    private static NorlaliaApiClient sInstance = new NorlaliaApiClient();
    private static final String END_POINT = "https://api.pixelart.example/";
    private String mEndPoint;
    /**
     * Public and replaced by each setupClient; code that kept the old reference keeps talking to
     * the old endpoint.
     */
    public NorlaliaService service;

    private NorlaliaApiClient() {
        resetClient();
    }

    public String getEndPoint() {
        return mEndPoint;
    }

    /**
     * デフォルトのエンドポイントでクライアントを作成
     */
    public void resetClient() {
        setupClient(END_POINT);
    }

    /**
     * エンドポイントを設定
     * @param endPoint エンドポイントのURL
     */
    public void setupClient(String endPoint) {
        mEndPoint = endPoint;

        // Maps Java fields to underscore keys, e.g. userName to user_name.
        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();

        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        okHttpBuilder.addInterceptor(new NorlaliaInterceptor());

        OkHttpClient okHttpClient = okHttpBuilder.build();

        // Converter factories are consulted in the order added, so the empty-body check wraps
        // Gson's converter rather than being skipped.
        Retrofit converter = new Retrofit.Builder()
                .baseUrl(endPoint)
                .client(okHttpClient)
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        service = converter.create(NorlaliaService.class);
    }

    public static NorlaliaApiClient getInstance() {
        return sInstance;
    }

    /**
     * Norlalia API の共通ヘッダーを付加する Interceptor
     * 以下の2つのヘッダーを設定する
     *   ・User Agent
     *   ・Locale
     */
    private static class NorlaliaInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request orig = chain.request();
            Request.Builder builder = orig.newBuilder();

            builder.header("User-Agent", String.format("NorlaliaAndroid/%s (Android %s)", "3.5.13", Build.VERSION.RELEASE));
            // Locale.toString gives forms like ja_JP, with an underscore.
            builder.header("Accept-Language", Locale.getDefault().toString());

            return chain.proceed(builder.build());
        }
    }

    private static class NullOnEmptyConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            Converter<ResponseBody, ?> nextResponseBodyConverter =
                    retrofit.nextResponseBodyConverter(this, type, annotations);

            return body -> {
                // OkHttp reports -1 for an unknown length, so only a declared length of exactly 0
                // yields null; other bodies go on to the next converter.
                if (body.contentLength() == 0) {
                    return null;
                }
                return nextResponseBodyConverter.convert(body);
            };
        }
    }
}
