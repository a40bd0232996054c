/*
 * Reads a stored user name, if any, and saves a new one.
 */
package net.garvalor.norlalia.uploadWork

import io.reactivex.Completable
import io.reactivex.Maybe

interface UserNameStore {
    fun get(): Maybe<String>
    fun put(userName: String): Completable
}
