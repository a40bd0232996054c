/*
 * RxJava error consumer that reports a failure through the view model's callback.
 */
package app.debug

import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DomainException

/**
 * 失败时通过回调提示错误信息。
 */
class LoginErrorHandler<T : Throwable> (
    private val viewModel: NewCanvasViewModel
) : io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(value: T) {
        // With no callback attached, the error is dropped. Otherwise a DomainException's message
        // is shown, and a null message or any other throwable falls back to the unknown-error
        // string.
        viewModel.callback?.apply {
            val message = when (value) {
                is DomainException -> value.message
                else -> null
            } ?: viewModel.strings.getString(R.string.unknown_error)
            showMessage(message)
        }
    }

}
