/*
 * Sends multipart bodies to the upload endpoints, one method for palettes and one for works. Both
 * build the same chain: the auth token stream is flatMapped into the service call, subscribed
 * through subscribeOnBackground, and its results are delivered through observeOnMainThread.
 */
package net.garvalor.norlalia.repository

import io.reactivex.disposables.Disposable
import net.garvalor.norlalia.api.NorlaliaApiClient
import net.garvalor.norlalia.auth.AuthManager
import net.garvalor.norlalia.extension.observeOnMainThread
import net.garvalor.norlalia.extension.subscribeOnBackground
import okhttp3.MultipartBody

class UploadRepository {

    fun uploadPalette(body: MultipartBody,
                      success: () -> Unit,
                      failure: (e: Throwable) -> Unit): Disposable {
        // A token failure skips the upload and goes to failure. The server's response value is
        // ignored, so success receives no arguments.
        return AuthManager.firebaseTokenWithAuthorizeRequest
                .flatMap { token ->
                    NorlaliaApiClient.getInstance().service.postUploadPalette(body, token)
                }
                .subscribeOnBackground()
                .observeOnMainThread()
                .subscribe(
                        { _ -> success() },
                        { e -> failure(e) }
                )
    }

    fun uploadWork(body: MultipartBody,
                   success: () -> Unit,
                   failure: (e: Throwable) -> Unit): Disposable {
        // This is the same chain as uploadPalette with only the endpoint changed. Keep the
        // returned Disposable to cancel the upload.
        return AuthManager.firebaseTokenWithAuthorizeRequest
                .flatMap { token ->
                    NorlaliaApiClient.getInstance().service.postUploadWork(body, token)
                }
                .subscribeOnBackground()
                .observeOnMainThread()
                .subscribe(
                        { _ -> success() },
                        { e -> failure(e) }
                )
    }

}
