/*
 * Throwable carrying a DomainExceptionType whose message becomes its message.
 */
package net.garvalor.norlalia.model

class DomainException(private val type: DomainExceptionType) : Throwable(type.message) {
    fun getType(): DomainExceptionType {
        return type
    }
}
