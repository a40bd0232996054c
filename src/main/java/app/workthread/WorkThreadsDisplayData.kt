/*
 * Display data for a work's threads, built by WorkThreadsDisplayMapper; parentThread is null and
 * the max flag is false whenever perPages is not positive.
 */
package app.workthread

import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.common.model.api.work.thread.NorlaliaWorkThread

data class WorkThreadsDisplayData(
    val work: NorlaliaWork,
    val parentThread: NorlaliaWorkThread?,
    val threads: List<NorlaliaWorkThread>,
    val isReachedMaxThreadCount: Boolean
)
