/*
 * Declares a serializable request type whose createRequest builds a Single that yields the result.
 */
package net.garvalor.norlalia.api

import io.reactivex.Single
import java.io.Serializable

interface NorlaliaRequest<T> : Serializable {
    fun createRequest(): Single<T>
}
