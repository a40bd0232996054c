/*
 * RxJava error consumer that discards every Throwable, so errors end silently.
 */
package app.draw

import io.reactivex.rxjava3.functions.Consumer

object ErrorIgnoringConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
    }
}
