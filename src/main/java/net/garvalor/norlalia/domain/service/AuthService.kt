/*
 * Contract that yields a token string asynchronously as an RxJava Single.
 */
package net.garvalor.norlalia.domain.service

import io.reactivex.Single

interface AuthService {
    fun getToken(): Single<String>
}
