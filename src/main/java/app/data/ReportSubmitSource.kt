/*
 * Submits a report. The auth string is flat-mapped to ReportSubmitMapper's completable, errors
 * pass through ApiErrors.toResult, and the work runs on scheduler.
 */
package app.data

import app.api.ApiErrors
import app.api.NorlaliaApi
import app.auth.AuthRepository
import net.garvalor.norlalia.common.model.application.ReportCategory

class ReportSubmitSource(
    val authRepository: AuthRepository,
    val api: NorlaliaApi,
    val scheduler: io.reactivex.rxjava3.core.Scheduler
) : ReportSubmitter {
    override fun submit(pictureId: Int, category: ReportCategory, reason: String): io.reactivex.rxjava3.core.Completable {
        // flatMapCompletable is used because the report call yields only completion and no body.
        val flatMapped = authRepository.observeAuthState().flatMapCompletable(ReportSubmitMapper(this, pictureId, category, reason))
        return ApiErrors.toResult(flatMapped).subscribeOn(scheduler)
    }
}
