/*
 * Contract for replacing a user event's text by id and emitting the updated event.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.model.api.NorlaliaUserEvent

interface EditUserEventTextService {
  fun execute(eventId: Int, text: String): Single<NorlaliaUserEvent>
}
