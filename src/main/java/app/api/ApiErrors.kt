package app.api

import gh.ResultSingle
import java.io.IOException
import net.garvalor.norlalia.common.model.api.NorlaliaError
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.common.model.application.DomainExceptionType
import retrofit2.HttpException
import vg.o_2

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
        val converter = ds.a_2(
            mg.j_2(
                og.f_2.h, mg.c_2.IDENTITY, emptyMap(), true, mg.x_2.DEFAULT,
                emptyList(), emptyList(), emptyList()
            )
        ).b(NorlaliaError::class.java, emptyArray(), null) as ds.c_2<*>
        val errorBody = converter.a(error) as? NorlaliaError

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

fun <T : Any> o_2<T>.toResult(): ResultSingle<T> =
    ResultSingle(this)
