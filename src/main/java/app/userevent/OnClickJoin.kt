/*
 * Join action for a user event. Without a template canvas URL, it leaves the join to the view by
 * opening the event's chat. Otherwise it creates an official draw from the event's template and
 * shows the resulting draw, or logs and reports the error. The subscription is wrapped in a
 * Disposable added to the presenter's composite, so clearing that composite cancels the request.
 */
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
        if (presenter.userEvent.templateCanvasImageUrl.isEmpty()) {
            // テンプレートキャンバスがない場合は画面側に任せる
            presenter.view?.openChat(
                presenter.userEvent.id,
                presenter.userEvent.tag
            )
            return
        }
        // Join stays disabled while the request runs. The doFinally below re-enables it after
        // success, error or disposal.
        presenter.viewModel.isJoinable.value = false
        presenter.officialDrawCreator.create(
            presenter.userEvent.title,
            listOf(presenter.userEvent.templateCanvasImageUrl),
            presenter.userEvent.templateCanvasColorCodes,
            if (presenter.userEvent.tag.isEmpty()) emptyList() else listOf(presenter.userEvent.tag),
            0,
            presenter.userEvent.backgroundColor,
            presenter.userEvent.id,
            0,
            0
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                presenter.viewModel.isJoinable.value = true
            }
            .subscribe(
                { DrawConsumer<Draw>(presenter).accept(it) },
                { ShowErrorConsumer<Throwable>(presenter).accept(it) }
            ).let { presenter.compositeDisposable.add(Disposable.fromAction(it::dispose)) }
    }
}
