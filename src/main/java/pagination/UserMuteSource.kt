package pagination

import io.reactivex.rxjava3.core.Completable

interface UserMuteSource {
    /**
     * Mutes the user with this id and returns a Completable.
     */
    fun mute(userId: Int): Completable
}
