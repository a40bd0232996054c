package app.data

import app.api.NorlaliaApi
import app.auth.AuthRepository
import net.garvalor.norlalia.common.model.application.ReportCategory

class ReportSubmitSource(
    val api: AuthRepository,
    val repository: NorlaliaApi,
    val scheduler: vg.n_2
) : ReportSubmitter {
    /**
     * Same steps as PictureDetailSource, but with no follow-up action after the request.
     */
    override fun submit(pictureId: Int, category: ReportCategory, reason: String): ch.j_2 {
        val flatMapped = gh.h_2(api.observeAuthState(), ReportSubmitMapper(this, pictureId, category, reason))
        return ch.i_2(flatMapped).c(scheduler)
    }
}
