/*
 * Defines a logging contract that takes debug messages as text and warnings and errors as
 * throwables.
 */
package net.garvalor.norlalia.logger

interface NorlaliaLogger {
    fun d(tag: String, message: String)
    fun w(tag: String, throwable: Throwable?)
    fun e(tag: String, throwable: Throwable?)
}
