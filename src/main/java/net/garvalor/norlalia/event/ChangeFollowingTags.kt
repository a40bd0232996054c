/*
 * Carries a list of following tags as one read-only value.
 */
package net.garvalor.norlalia.event

import net.garvalor.norlalia.model.api.FollowingTag

data class ChangeFollowingTags(val followingTags: List<FollowingTag>)
