/*
 * A single-method contract that reports a work with a category and reason, completing without a
 * value.
 */
package app.data

import net.garvalor.norlalia.common.model.application.ReportCategory

fun interface ReportSubmitter {
    fun submit(pictureId: Int, category: ReportCategory, reason: String): io.reactivex.rxjava3.core.Completable
}
