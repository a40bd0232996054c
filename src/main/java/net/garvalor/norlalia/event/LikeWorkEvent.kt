/*
 * Wraps one work in a var field, and equality compares that work.
 */
package net.garvalor.norlalia.event

import net.garvalor.norlalia.model.api.NorlaliaWork

data class LikeWorkEvent(var work: NorlaliaWork)
