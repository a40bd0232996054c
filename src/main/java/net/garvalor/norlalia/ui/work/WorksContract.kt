/*
 * Groups the interfaces a works screen relies on: View for showing a message, and Navigator for
 * opening the anniversary, user detail, work detail or web screens.
 */
package net.garvalor.norlalia.ui.work

import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.model.api.NorlaliaWork

interface WorksContract {
    interface View {
        fun showMessage(message: String)
    }

    interface Navigator {
        fun showAnniversary()
        fun showUserDetail(userId: Int)
        fun showWorkDetail(work: NorlaliaWork, source: Source)
        fun showWeb(url: String)
    }
}
