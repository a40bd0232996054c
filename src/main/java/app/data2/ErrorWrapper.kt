/*
 * Maps any Throwable to a SingleError that carries it inside a DomainException of type Unknown, so
 * callers see a single domain error type.
 */
package app.data2

import async.SingleError
import functions.Function
import net.garvalor.norlalia.common.model.application.DomainException
import net.garvalor.norlalia.common.model.application.DomainExceptionType

object ErrorWrapper : Function<Throwable, SingleError<Any>> {
    override fun apply(it: Throwable): SingleError<Any> {
        return SingleError(DomainException(DomainExceptionType.Unknown(it)))
    }
}
