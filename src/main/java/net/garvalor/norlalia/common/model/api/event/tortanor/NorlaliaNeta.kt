/*
 * Groups an optional TortaNor record, user event and odai, any of which may be null.
 */
package net.garvalor.norlalia.common.model.api.event.tortanor

import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent

data class NorlaliaNeta(
  val tortaNor: NorlaliaTortaNor?,
  val userEvent: NorlaliaUserEvent?,
  val odai: NorlaliaOdai?,
)
