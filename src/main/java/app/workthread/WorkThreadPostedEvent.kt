/*
 * Event type that wraps a single thread object and, as a data class, is compared by value.
 */
package app.workthread

import net.garvalor.norlalia.common.model.api.work.thread.NorlaliaWorkThread

data class WorkThreadPostedEvent(val thread: NorlaliaWorkThread)
