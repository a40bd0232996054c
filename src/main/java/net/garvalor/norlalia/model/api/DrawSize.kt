/*
 * Holds an id with a width, height and creation value.
 */
package net.garvalor.norlalia.model.api

data class DrawSize(
  val id: Int,
  val width: Int,
  val height: Int,
  val createdAt: Int,
)
