/*
 * Pairs a tag name with its count as one value.
 */
package net.garvalor.norlalia.model.api

data class TagWithCount(val name: String, val count: Int)
