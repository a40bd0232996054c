/*
 * Declares the callbacks that the trend works fragment implements for its presenter.
 */
package net.garvalor.norlalia.ui.work.pickup

import net.garvalor.norlalia.model.api.NorlaliaWork

interface TrendWorksContract {

    interface View {
        fun showMessage(message: String)
    }

    interface Navigator {
        fun showWorkDetail(work: NorlaliaWork)
    }
}
