/*
 * Saves the name on the server with the auth token and then locally. Reads come only from the
 * local preference.
 */
package net.garvalor.norlalia.upload

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import net.garvalor.norlalia.domain.service.AuthService
import net.garvalor.norlalia.domain.service.NorlaliaService

class UserNameStoreImpl(private val authService: AuthService, private val service: NorlaliaService, private val preference: UserNamePreference) : UserNameStore {

    override fun put(userName: String): Completable {
        return authService.token.flatMapCompletable { token -> service.postEditName(token, userName) }
                .doOnComplete { preference.put(userName) }
                .subscribeOn(Schedulers.io())
    }

    override fun get(): Maybe<String> {
        // Emits the stored name when there is one, and otherwise completes empty. The onComplete
        // after a success is ignored by Maybe.
        return Maybe.create { emitter ->
            preference.get()?.let { emitter.onSuccess(it) }
            emitter.onComplete()
        }
    }
}
