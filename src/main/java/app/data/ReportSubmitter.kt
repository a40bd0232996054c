package app.data

import net.garvalor.norlalia.common.model.application.ReportCategory

fun interface ReportSubmitter {
    /**
     * ReportSubmitSource sends category by its value and reason unchanged.
     */
    fun submit(pictureId: Int, category: ReportCategory, reason: String): ch.j_2
}
