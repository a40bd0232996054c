/*
 * Declares an asynchronous lookup from an aikotoba string to debug accounts.
 */
package account

import net.garvalor.norlalia.common.model.api.NorlaliaDebugAccount

interface AikotobaUserSource {
    fun findUserByAikotoba(aikotoba: String): io.reactivex.rxjava3.core.Single<List<NorlaliaDebugAccount>>
}
