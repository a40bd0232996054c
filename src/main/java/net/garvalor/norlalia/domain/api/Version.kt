/*
 * Wraps a version name as an immutable value compared by content.
 */
package net.garvalor.norlalia.domain.api

data class Version(val versionName: String)
