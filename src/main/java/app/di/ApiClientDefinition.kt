package app.di

import app.api.ApiConverterFactory
import app.api.NorlaliaApi
import app.settings.AppSettings
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Objects
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import net.garvalor.norlalia.common.model.api.timeline.NorlaliaTimelineItem
import net.garvalor.norlalia.common.model.api.timeline.TimelineItemDeserializer

/**
 * Builds the NorlaliaApi implementation for the base URL in AppSettings: Retrofit over the shared
 * OkHttpClient, calls run on the io scheduler, JSON in snake_case with the timeline item
 * deserializer.
 */
object ApiClientDefinition : Function2<Scope, ParametersHolder, NorlaliaApi> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): NorlaliaApi {
        val okHttpClient = scope.get<OkHttpClient>()
        val appSettings = scope.get<AppSettings>()
        // A null base URL fails here with NullPointerException and the message "baseUrl == null".
        val url = Objects.requireNonNull(appSettings.baseUrl(), "baseUrl == null")
        val gson = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapter(NorlaliaTimelineItem::class.java, TimelineItemDeserializer())
            .create()
        // Retrofit requires the base URL to end in "/": ".../v2/" passes and ".../v2" throws.
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(url)
            .addConverterFactory(ApiConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(NorlaliaApi::class.java)
    }
}
