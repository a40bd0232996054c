/*
 * Contract for renaming a user event by id and emitting the updated event.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.model.api.NorlaliaUserEvent

interface EditUserEventTitleService {
  fun execute(eventId: Int, title: String): Single<NorlaliaUserEvent>
}
