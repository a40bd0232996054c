package app.work.detail

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.R

internal class ExcludedConsumer<T : Any>(private val presenter: WorkTranslateViewModel) : Consumer<T> {
    override fun accept(t: T) {
        // The success value is ignored. The menu confirms the exclusion, then closes through
        // onImportDone.
        presenter.listener?.onShowMessage(presenter.resources.getString(R.string.excluded))
        presenter.listener?.onImportDone()
    }
}
