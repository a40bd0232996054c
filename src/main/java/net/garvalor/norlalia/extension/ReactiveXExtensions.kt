/*
 * Maps errors from Rx streams to DomainException so callers see a single error type. The Single
 * and Completable operators pass an existing DomainException through unchanged and send any other
 * throwable to convertException. That function reads a Retrofit HttpException's error body as
 * NorlaliaError to get a message, then picks a DomainExceptionType from the HTTP status.
 */
package net.garvalor.norlalia.extension

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.model.DomainExceptionType
import net.garvalor.norlalia.model.NorlaliaError
import retrofit2.HttpException
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.net.HttpURLConnection

fun <T : Any> Single<T>.convertDomainException(): Single<T> {
    // Errors are replaced rather than rethrown, so downstream onError receives the converted
    // exception while success values pass through untouched.
    return this.onErrorResumeNext { throwable ->
        Single.error {
            if (throwable is DomainException) {
                throwable
            } else {
                convertException(throwable)
            }
        }
    }
}

fun Completable.convertDomainException(): Completable {
    return this.onErrorResumeNext { throwable ->
        Completable.error {
            if (throwable is DomainException) {
                throwable
            } else {
                convertException(throwable)
            }
        }
    }
}

private fun convertException(throwable: Throwable): DomainException {
    // Any failure that is not an HTTP error, such as a network IOException, becomes Unknown with
    // the original message.
    val httpException = throwable as? HttpException ?: return DomainException(DomainExceptionType.Unknown(throwable.message))
    // A missing response or error body also yields Unknown, before any parsing is tried.
    val errorBody = httpException.response()?.errorBody() ?: return DomainException(DomainExceptionType.Unknown(throwable.message))

    return try {
        // Parse the error body as NorlaliaError to get the server's message
        val converter = GsonConverterFactory.create()
                .responseBodyConverter(NorlaliaError::class.java, arrayOf<Annotation>(), null)
        val norlaliaError = converter?.convert(errorBody) as? NorlaliaError
        // If the body converts to null or has no message, the HttpException's own message is used
        // instead.
        val errorMessage = norlaliaError?.message ?: throwable.message

        // For example, a 403 whose body carries a message becomes Forbidden with that message,
        // while 404 or any unlisted code falls to Unknown.
        when (httpException.code()) {
            HttpURLConnection.HTTP_BAD_REQUEST -> DomainException(DomainExceptionType.BadRequest(errorMessage))
            HttpURLConnection.HTTP_UNAUTHORIZED -> DomainException(DomainExceptionType.Unauthorized(errorMessage))
            HttpURLConnection.HTTP_FORBIDDEN -> DomainException(DomainExceptionType.Forbidden(errorMessage))
            HttpURLConnection.HTTP_INTERNAL_ERROR -> DomainException(DomainExceptionType.ServerFailed(errorMessage))
            503 -> DomainException(DomainExceptionType.Maintenance(errorMessage))
            else -> DomainException(DomainExceptionType.Unknown(errorMessage))
        }
    } catch (error: IOException) {
        // An IOException while reading the body falls back to Unknown with the exception's message
        // instead of failing the stream with it.
        DomainException(DomainExceptionType.Unknown(throwable.message))
    }
}
