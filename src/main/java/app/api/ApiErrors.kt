package app.api

import gh.ResultSingle
import java.io.IOException
import net.garvalor.norlalia.common.model.api.NorlaliaError
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.common.model.application.DomainExceptionType
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Only an HttpException with an error body gets parsed. Any other throwable becomes Unknown
 * wrapping the original.
 */
fun Throwable.toDomainException(): DomainException {
    val e = this
    val error = (e as? HttpException)?.response()?.errorBody()
    if (e !is HttpException || error == null) {
        return DomainException(DomainExceptionType.Unknown(e))
    }

    return try {
        // Parse the error body with a Gson-backed converter
        val converter = GsonConverterFactory.create(Gson())
            .responseBodyConverter(NorlaliaError::class.java, emptyArray(), null) as Converter<ResponseBody, *>
        val errorBody = converter.convert(error) as? NorlaliaError

        // A server message, when present, replaces the HttpException as the cause. The status code
        // then survives only in the chosen type.
        val throwable = errorBody?.message?.let { message -> Throwable(message) } ?: e

        // Codes not listed, such as 404 or 502, fall to Unknown.
        when (e.code()) {
            400 -> DomainException(DomainExceptionType.BadRequest(throwable))
            401 -> DomainException(DomainExceptionType.Unauthorized(throwable))
            403 -> DomainException(DomainExceptionType.Forbidden(throwable))
            500 -> DomainException(DomainExceptionType.ServerFailed(throwable))
            503 -> DomainException(DomainExceptionType.Maintenance(throwable))
            else -> DomainException(DomainExceptionType.Unknown(throwable))
        }
    } catch (ex: IOException) {
        DomainException(DomainExceptionType.Unknown(e))
    }
}

fun <T : Any> Single<T>.toResult(): ResultSingle<T> =
    ResultSingle(this)

/**
 * The Completable form of toResult: an error that is not yet a DomainException is mapped by
 * toDomainException.
 */
fun Completable.toResult(): Completable =
    onErrorResumeNext { e -> Completable.error(if (e is DomainException) e else e.toDomainException()) }

/** The RxJava 2 form, for the draw creators of app.draw.data. */
fun <T : Any> io.reactivex.Single<T>.toResult(): io.reactivex.Single<T> =
    onErrorResumeNext { e: Throwable -> io.reactivex.Single.error(if (e is DomainException) e else e.toDomainException()) }

/**
 * The error mapping of this file under one name, for callers that name ApiErrors: toResult wraps a
 * Single so that its errors reach subscribers as DomainException.
 */
object ApiErrors {
    fun <T : Any> toResult(source: Single<T>): ResultSingle<T> = ResultSingle(source)

    fun toResult(source: Completable): Completable = source.toResult()

    fun <T : Any> toResult(source: io.reactivex.Single<T>): io.reactivex.Single<T> = source.toResult()

    @JvmStatic
    fun toDomainException(throwable: Throwable): DomainException = throwable.toDomainException()
}
