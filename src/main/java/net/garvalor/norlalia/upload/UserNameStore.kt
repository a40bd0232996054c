/*
 * Saves and looks up the user name asynchronously, and get may complete empty.
 */
package net.garvalor.norlalia.upload

import io.reactivex.Completable
import io.reactivex.Maybe

interface UserNameStore {
    fun put(userName: String): Completable
    fun get(): Maybe<String>
}
