/*
 * Carries one request as a read-only value, with generated equality and copy.
 */
package net.garvalor.norlalia.event

import net.garvalor.norlalia.model.api.NorlaliaRequest

data class RequestBoxCompleteEvent(val request: NorlaliaRequest)
