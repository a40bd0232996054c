/*
 * Immutable record of an id, a width, a height and an integer createdAt value.
 */
package net.garvalor.norlalia.common.model.api.draw

data class NorlaliaDrawSize(
  val id: Int,
  val width: Int,
  val height: Int,
  val createdAt: Int,
)
