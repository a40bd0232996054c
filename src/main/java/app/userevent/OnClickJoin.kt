package app.userevent

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import kotlin.jvm.internal.FunctionReference
import net.garvalor.norlalia.common.model.application.Draw

/**
 * Bound reference to the presenter's onClickJoin; the presenter is kept as the receiver and cast
 * back on every call.
 */
class OnClickJoin(
    presenter: UserEventDetailPresenter,
) : FunctionReference(0, presenter, UserEventDetailPresenter::class.java, "onClickJoin", "onClickJoin()V", 0),
    Function0<Unit> {

    override fun invoke() {
        val d = receiver as UserEventDetailPresenter
        // An empty template URL means there is no canvas to build, so the screen opens chat
        // instead and the joinable flag is left untouched.
        if (d.userEvent.templateCanvasImageUrl.isEmpty()) {
            // テンプレートキャンバスがない場合は画面側に任せる
            d.view?.openChat(
                d.userEvent.id,
                d.userEvent.tag
            )
            return
        }
        // Joining is blocked while the draw is created. doFinally turns it back on after success,
        // error or disposal, so a second tap cannot start another create in parallel.
        d.viewModel.isJoinable.value = false
        d.officialDrawCreator.create(
            d.userEvent.title,
            listOf(d.userEvent.templateCanvasImageUrl),
            d.userEvent.templateCanvasColorCodes,
            if (d.userEvent.tag.isEmpty()) emptyList() else listOf(d.userEvent.tag),
            0,
            d.userEvent.backgroundColor,
            d.userEvent.id,
            0,
            0
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                d.viewModel.isJoinable.value = true
            }
            .subscribe(
                DrawConsumer<Draw>(d),
                ShowErrorConsumer<Throwable>(d)
            ).addTo(d.compositeDisposable)
    }
}
