/*
 * Forwards every event to the process-wide default EventBus instance.
 */
package net.garvalor.norlalia.service

import org.greenrobot.eventbus.EventBus

class EventServiceImpl : EventService {
  override fun post(event: Any) {
    EventBus.getDefault().post(event)
  }
}
