/*
 * After a successful exclude, shows the excluded message and then calls onImportDone; the emitted
 * value itself is ignored.
 */
package app.work.detail

import io.reactivex.rxjava3.functions.Consumer
import net.garvalor.norlalia.R

internal class ExcludedConsumer<T : Any>(private val viewModel: WorkTranslateViewModel) : Consumer<T> {
    override fun accept(t: T) {
        viewModel.listener?.onShowMessage(viewModel.resources.getString(R.string.excluded))
        viewModel.listener?.onImportDone()
    }
}
