/*
 * Wraps a single version name value received from the API.
 */
package net.garvalor.norlalia.model.api

data class Version(
    val versionName: String
)
