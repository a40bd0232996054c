/*
 * Rx error consumer that sends each throwable to the presenter's logger under a fixed tag.
 */
package mypage

import io.reactivex.rxjava3.functions.Consumer

class ErrorLogger(private val presenter: MyPagePresenter) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        presenter.logger.logError(TAG, t)
    }

    companion object {
        private const val TAG = "MyPagePresenter"
    }
}
