package net.garvalor.norlalia.api

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.schedulers.Schedulers
import net.garvalor.norlalia.service.SettingService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object NorlaliaApiFactory {

    fun build(okHttpClient: OkHttpClient, settingServices: SettingService): NorlaliaApi {
        // The base URL is read once here, so a later endpoint change only applies to a newly built
        // instance. Converters are tried in registration order, so EmptyBodyConverterFactory
        // sees each body before Gson. Calls run on Schedulers.io() without callers adding
        // subscribeOn.
        return Retrofit.Builder()
            .baseUrl(settingServices.currentEndPoint)
            .client(okHttpClient)
            .addConverterFactory(app.api.EmptyBodyConverterFactory())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                )
            )
            .build()
            .create(NorlaliaApi::class.java)
    }
}
