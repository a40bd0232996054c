/*
 * Takes a whole thread object rather than its ids, and returns an untyped Single<*>.
 */
package app.workthread

import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.work.thread.NorlaliaWorkThread

interface ThreadRepliesLoader {

    fun loadReplies(detail: NorlaliaWorkThread): Single<*>

}
