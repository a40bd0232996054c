/*
 * Clears the controller's initialized flag when the first-page request fails, which releases the
 * scroll listener's guard.
 */
package app.menu2

import io.reactivex.rxjava3.functions.Consumer

class InitialErrorConsumer(

    private val controller: MenuController,

    ) : Consumer<Throwable> {

    override fun accept(value: Throwable) {

        controller.initialized = false
    }
}
