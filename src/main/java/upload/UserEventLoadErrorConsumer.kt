package upload

import net.garvalor.norlalia.R

class UserEventLoadErrorConsumer(private val presenter: UploadWorkController) : yg.c_2<Throwable> {
    /**
     * The Throwable is ignored and only a fixed message is shown.
     */
    override fun accept(t: Throwable) {
        presenter.editWorkInfoViewModel.statusText.value = presenter.resources.getString(R.string.failed_to_load_event)
    }
}
