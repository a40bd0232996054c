package net.garvalor.norlalia.common.model

/**
 * Data class, so two tags with the same name compare equal.
 */
data class FollowingTag(val name: String)
