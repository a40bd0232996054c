package app.menu2

import yg.c_2

class PagingErrorConsumer(

    private val viewModel: MenuController,

) : c_2<Throwable> {

    /**
     * This only clears the flag. A failed page is requested again on the next qualifying scroll,
     * and no error is shown.
     */
    override fun accept(value: Throwable) {

        viewModel.initialized = false
    }
}
