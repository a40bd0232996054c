/*
 * Fails each request early when the device reports no network. Otherwise it stamps the request
 * with a fixed User-Agent and the device locale, then passes it on down the OkHttp chain.
 */
package net.garvalor.norlalia.api

import android.os.Build
import net.garvalor.norlalia.R
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.DomainExceptionType
import net.garvalor.norlalia.network.Network
import net.garvalor.norlalia.service.AndroidResourceService
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

class NorlaliaInterceptor(
    private val network: Network,
    private val resourceService: AndroidResourceService
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Checked before proceed, so an offline call throws here with a localized message and
        // opens no connection.
        if (!network.isNetworkConnected()) {
            throw DomainException(
                DomainExceptionType.NetworkNotConnected(
                    resourceService.getString(
                        R.string.error_network_connectivity
                    )
                )
            )
        }

        // header() replaces any existing User-Agent and Accept-Language. Locale.toString() gives
        // the underscore form, e.g. "ja_JP" rather than "ja-JP". A sample User-Agent is
        // "NorlaliaAndroid/14.0.5 (Android 13)".
        val request = chain.request().newBuilder()
            .header(
                "User-Agent",
                String.format("NorlaliaAndroid/%s (Android %s)", "14.0.5", Build.VERSION.RELEASE)
            )
            .header("Accept-Language", Locale.getDefault().toString())
            .build()

        // proceed passes on the rewritten request, not the original, so later interceptors and the
        // server see the new headers.
        return chain.proceed(request)
    }
}
