/*
 * Declares a factory that builds a SingleTask for an id.
 */
package app.data2

import completable.SingleTask

interface CanvasTaskFactory {
    fun create(id: Int): SingleTask
}
