/*
 * Throwable that wraps a typed domain error and reuses its cause's message.
 */
package net.garvalor.norlalia.common.model.application

class DomainException(val type: DomainExceptionType) :
    Throwable(type.throwable.message, type.throwable)
