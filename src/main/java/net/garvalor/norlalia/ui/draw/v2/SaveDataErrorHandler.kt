/*
 * Acts as an Rx error consumer that discards every Throwable passed to it.
 */
package net.garvalor.norlalia.ui.draw.v2

import io.reactivex.functions.Consumer

internal object SaveDataErrorHandler : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // Save errors are ignored.
    }
}
