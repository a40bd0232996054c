/*
 * Wraps one work thread in a var field, and equality compares that thread.
 */
package net.garvalor.norlalia.event

import net.garvalor.norlalia.model.api.NorlaliaWorkThread

data class LikeThreadEvent(var thread: NorlaliaWorkThread)
