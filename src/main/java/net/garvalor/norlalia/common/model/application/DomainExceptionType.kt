/*
 * Closed set of error categories, each carrying the underlying throwable; DomainException takes
 * its message and cause from that throwable, and a when over these subclasses needs no else
 * branch.
 */
package net.garvalor.norlalia.common.model.application

sealed class DomainExceptionType {
    class NetworkNotConnected(override val throwable: Throwable) : DomainExceptionType()
    class Forbidden(override val throwable: Throwable) : DomainExceptionType()
    class BadRequest(override val throwable: Throwable) : DomainExceptionType()
    class Unauthorized(override val throwable: Throwable) : DomainExceptionType()
    class Maintenance(override val throwable: Throwable) : DomainExceptionType()
    class ServerFailed(override val throwable: Throwable) : DomainExceptionType()
    class Unknown(override val throwable: Throwable) : DomainExceptionType()

    abstract val throwable: Throwable
}
