package app.data2

import async.SingleOnScheduler

/**
 * Each call returns a new SingleOnScheduler whose element type is left open.
 */
interface PaletteSingleFactory {
    fun create(): SingleOnScheduler<*>
}
