/*
 * Event that wraps a thread after its delete call succeeds, posted by WorkThreadCreatedConsumer.
 */
package app.workthread

import net.garvalor.norlalia.common.model.api.work.thread.NorlaliaWorkThread

data class WorkThreadDeletedEvent(val thread: NorlaliaWorkThread)
