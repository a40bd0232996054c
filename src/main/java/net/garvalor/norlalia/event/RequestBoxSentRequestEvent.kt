/*
 * Carries only an integer user id, and no other user data.
 */
package net.garvalor.norlalia.event

data class RequestBoxSentRequestEvent(val userId: Int)
