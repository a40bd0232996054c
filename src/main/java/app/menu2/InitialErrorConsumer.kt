package app.menu2

import yg.c_2

class InitialErrorConsumer(

    private val viewModel: MenuController,

    ) : c_2<Throwable> {

    /**
     * This only clears the flag. The list stays empty and no error is shown.
     */
    override fun accept(value: Throwable) {

        viewModel.initialized = false
    }
}
