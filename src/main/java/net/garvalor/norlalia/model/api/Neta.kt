/*
 * Bundles three optional parts; any or all of them may be null.
 */
package net.garvalor.norlalia.model.api

data class Neta(
  val tortaNor: TortaNor?,
  val userEvent: NorlaliaUserEvent?,
  val odai: Odai?,
)
