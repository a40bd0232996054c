/*
 * Clears the controller's initialized flag when a next-page request fails, so scrolling can retry.
 */
package app.menu2

import io.reactivex.rxjava3.functions.Consumer

class PagingErrorConsumer(

    private val controller: MenuController,

) : Consumer<Throwable> {

    override fun accept(value: Throwable) {

        controller.initialized = false
    }
}
