/*
 * Mutable pair of an error message and code, both nullable.
 */
package net.garvalor.norlalia.model

data class NorlaliaError(
    var message: String?,
    var code: String?,
)
