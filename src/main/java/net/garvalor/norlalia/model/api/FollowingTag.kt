/*
 * Holds just the name of a tag being followed.
 */
package net.garvalor.norlalia.model.api

data class FollowingTag(val name: String)
