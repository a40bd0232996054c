/*
 * Carries one work as a read-only value, and equality compares that work.
 */
package net.garvalor.norlalia.event

import net.garvalor.norlalia.model.api.NorlaliaWork

data class UpdateWorkImageEvent(val work: NorlaliaWork)
