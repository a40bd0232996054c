/*
 * Contract for posting an arbitrary object as an event.
 */
package net.garvalor.norlalia.service

interface EventService {
  fun post(event: Any)
}
