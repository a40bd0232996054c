/*
 * Reads the user name from local preferences, and saves a new one by posting it to the service
 * with an auth token before storing it locally.
 */
package net.garvalor.norlalia.uploadWork

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers

import net.garvalor.norlalia.domain.service.AuthService
import net.garvalor.norlalia.domain.service.NorlaliaService
import net.garvalor.norlalia.infra.preference.Preference

class UserNameStoreImpl(
        private val authService: AuthService,
        private val service: NorlaliaService,
        private val preference: Preference) : UserNameStore {
    override fun get(): Maybe<String> = Maybe.create({
        // With no stored name only onComplete fires, so the Maybe ends empty; after onSuccess the
        // following onComplete is ignored.
        preference.getUserName()?.apply { it.onSuccess(this) }
        it.onComplete()
    })

    /**
     * The local copy is written only after the server call completes, on the io scheduler; a
     * failed token or post leaves preferences unchanged.
     */
    override fun put(userName: String): Completable = authService.getToken()
            .flatMapCompletable { service.postEditName(it, userName) }
            .doOnComplete { preference.setUserName(userName) }
            .subscribeOn(Schedulers.io())
}
