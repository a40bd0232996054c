/*
 * Event carrying a work whose data was updated.
 */
package app.data

import net.garvalor.norlalia.common.model.api.work.NorlaliaWork

data class WorkUpdatedEvent(val work: NorlaliaWork)
