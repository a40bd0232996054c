package pagination

import io.reactivex.rxjava3.core.Completable

/**
 * Blocks the user with this id and returns a Completable.
 */
interface UserBlockSource {
    fun block(userId: Int): Completable
}
