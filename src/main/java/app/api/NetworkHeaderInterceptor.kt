/*
 * OkHttp interceptor that fails fast when the device reports no connection, stamps User-Agent and
 * Accept-Language onto a copy of each request, forwards it, and reports every outcome to
 * uploadCallback.
 */
package app.api

import app.settings.AppSettings
import app.settings.ResourceProvider
import app.settings.UploadCallback
import java.io.IOException
import app.thumbnail.NetworkService
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.common.model.application.DomainExceptionType
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

class NetworkHeaderInterceptor(private val uploadCallback: UploadCallback, private val appSettings: AppSettings, private val networkService: NetworkService, private val resourceProvider: ResourceProvider) :
    Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Thrown before chain.proceed, so no request reaches the network and uploadCallback is not
        // told.
        if (!networkService.isConnected()) {
            throw DomainException(
                DomainExceptionType.NetworkNotConnected(
                    Throwable(
                        resourceProvider.getString(
                            R.string.error_network_connectivity
                        )
                    )
                )
            )
        }

        val originalRequest = chain.request()
        // Request is immutable; newBuilder copies it, and header() replaces any existing value
        // with the same name.
        val builder = originalRequest.newBuilder()

        builder.header(
            "User-Agent", String.format(
                "NorlaliaAndroid/%s (Android %s) (Device %s)",
                "18.14.4",
                android.os.Build.VERSION.RELEASE,
                android.os.Build.MODEL
            )
        )
        // Locale.toString gives forms with an underscore, such as en_US.
        builder.header("Accept-Language", Locale.getDefault().toString())

        val newRequest = builder.build()
        val response = try {
            chain.proceed(newRequest)
        } catch (e: IOException) {
            // A transport failure reports onFailure, then rethrows so the caller still sees the
            // IOException.
            uploadCallback.onFailure()
            throw e
        }
        // Any non-2xx response, such as a 404, is still returned normally but counts as onFailure.
        if (response.isSuccessful) uploadCallback.onSuccess() else uploadCallback.onFailure()
        return response
    }

}
