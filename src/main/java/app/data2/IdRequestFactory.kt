/*
 * Declares a factory that builds a SingleTask for an id.
 */
package app.data2

import completable.SingleTask

interface IdRequestFactory {
    fun create(id: Int): SingleTask
}
