/*
 * Closed set of error kinds, each holding an optional message, so a when over them can be
 * exhaustive without an else branch.
 */
package net.garvalor.norlalia.model

sealed class DomainExceptionType {
  /**
   * Each subclass sets this through its constructor, and it may be null.
   */
  abstract val message: String?

  class Unknown(override val message: String?) : DomainExceptionType()
  class BadRequest(override val message: String?) : DomainExceptionType()
  class Unauthorized(override val message: String?) : DomainExceptionType()
  class Forbidden(override val message: String?) : DomainExceptionType()
  class ServerFailed(override val message: String?) : DomainExceptionType()
  class Maintenance(override val message: String?) : DomainExceptionType()
  class NetworkNotConnected(override val message: String?) : DomainExceptionType()
}
