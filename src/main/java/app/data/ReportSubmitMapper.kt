/*
 * Sends a report on one work, with its category and reason, using the auth string from
 * ReportSubmitSource.
 */
package app.data

import net.garvalor.norlalia.common.model.application.ReportCategory

class ReportSubmitMapper(
    val owner: ReportSubmitSource,
    val pictureId: Int,
    val category: ReportCategory,
    val reason: String
) : io.reactivex.rxjava3.functions.Function<String, io.reactivex.rxjava3.core.Completable> {
    override fun apply(t: String): io.reactivex.rxjava3.core.Completable {
        // The category is sent as its value field, not as the enum itself.
        return owner.api.reportWork(t, pictureId, category.value, reason)
    }
}
