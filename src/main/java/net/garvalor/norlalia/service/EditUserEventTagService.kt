/*
 * Contract for changing one user event's tag by id and emitting the updated event.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.model.api.NorlaliaUserEvent

interface EditUserEventTagService {
  fun execute(eventId: Int, tag: String): Single<NorlaliaUserEvent>
}
