package app.data

import net.garvalor.norlalia.common.model.application.ReportCategory

class ReportSubmitMapper(
    val owner: ReportSubmitSource,
    val pictureId: Int,
    val category: ReportCategory,
    val reason: String
) : yg.e_2<String, Any?> {
    override fun apply(t: String): Any? {
        // Sends the category's value rather than the enum, with the reason unchanged.
        return owner.repository.reportWork(t, pictureId, category.value, reason)
    }
}
