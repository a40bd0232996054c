/*
 * Uploads a replacement image and a colors string for an existing work and emits the work from the
 * response. A connectivity check fails fast with a localized error. Otherwise a multipart form is
 * prepared, a token is fetched and the form is posted with it. Errors pass through
 * convertDomainException on the given scheduler.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

import java.io.File

import net.garvalor.norlalia.R
import net.garvalor.norlalia.api.NorlaliaApi
import net.garvalor.norlalia.auth.AuthService
import net.garvalor.norlalia.extension.convertDomainException
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.DomainExceptionType
import net.garvalor.norlalia.model.api.NorlaliaWork
import net.garvalor.norlalia.network.Network

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UpdateWorkImageServiceImpl(
    private val authService: AuthService,
    private val api: NorlaliaApi,
    private val resourceService: AndroidResourceService,
    private val network: Network,
    private val scheduler: Scheduler
) : UpdateWorkImageService {

    override fun execute(workId: Int, file: File, colors: String): Single<NorlaliaWork> {
        if (!network.isNetworkConnected()) {
            return Single.error(
                DomainException(DomainExceptionType.NetworkNotConnected(resourceService.getString(R.string.error_network_connectivity)))
            )
        }

        // The builder is filled eagerly, but build() runs inside flatMap, after the token arrives.
        // The file is always labelled image/png and sent under its own file name.
        val multipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("colors", colors)
            .addFormDataPart("image", file.name, file.asRequestBody("image/png".toMediaType()))

        return authService.getToken()
            .flatMap {
                api.postEditWorkImage(
                    idToken = it,
                    workId = workId,
                    body = multipartBody.build()
                )
            }
            .map {
                it.data.work
            }
            .convertDomainException()
            .subscribeOn(scheduler)
    }
}
