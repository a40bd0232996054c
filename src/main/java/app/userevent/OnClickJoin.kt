package app.userevent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import net.garvalor.norlalia.common.model.application.Draw

/**
 * The presenter's join action.
 */
class OnClickJoin(
    private val presenter: UserEventDetailPresenter,
) : () -> Unit {

    override fun invoke() {
        val d = presenter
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
                { DrawConsumer<Draw>(d).accept(it) },
                { ShowErrorConsumer<Throwable>(d).accept(it) }
            ).let { d.compositeDisposable.add(Disposable.fromAction(it::dispose)) }
    }
}
