/*
 * Wraps a single tag name string; equal when names match.
 */
package net.garvalor.norlalia.common.model.api.search

data class NorlaliaFollowingTag(val name: String)
