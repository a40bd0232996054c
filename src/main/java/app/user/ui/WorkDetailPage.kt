/*
 * Shows the detail screen for one work and wires each user action to a presenter. The view model
 * and the presenter come from Koin, and the presenter is built from the view model, the work and
 * the source. On first composition the presenter is registered with EventBus, a screen view is
 * tracked, the listener becomes the presenter's view, and the work is loaded. The loaded result or
 * error goes to consumer objects on the main thread. The repict, like and follow toggles change
 * their state first, disable the control until the request ends, and add their subscriptions to
 * presenter.disposables.
 */
package app.user.ui

import analytics.Action
import analytics.NorlaliaSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun WorkDetailPage(
    listener: WorkDetailListener,
    work: NorlaliaWork,
    source: NorlaliaSource,
) {
    // koinViewModel ties the instance to the current ViewModel owner, so recomposition returns the
    // same view model rather than a new one.
    val viewModel = koinViewModel<WorkDetailViewModel>()
    // The parameters lambda supplies the view model, work and source that Koin passes when it
    // builds the presenter.
    val presenter = koinViewModel<WorkDetailPresenter>(parameters = {
        parametersOf(viewModel, work, source)
    })

    // The Unit key runs this block once each time the page enters composition, not on
    // recomposition or when the arguments change.
    LaunchedEffect(Unit) {
        // EventBus rejects a second registration of the same object, so this relies on the
        // presenter being unregistered before the page enters composition again.
        EventBus.getDefault().register(presenter)

        presenter.analyticsTracker.trackScreen(
            Action.Action6(presenter.work.id, presenter.work.user.id, presenter.source)
        )
        // Every click handler below calls presenter.view with ?., so clicks that come before this
        // assignment do nothing.
        presenter.view = listener

        // The subscription goes into presenter.disposables so it can be disposed together with the
        // toggle requests.
        presenter.workRepository.load(presenter.work.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                WorkDetailLoadedConsumer(presenter),
                WorkDetailErrorConsumer(presenter, listener),
            )
            .addTo(presenter.disposables)
    }

    DisposableEffect(Unit) {
        // DisposableEffect's block must end in a DisposableEffectResult, so WorkDetailDisposable
        // supplies the teardown that runs when the page leaves composition.
        WorkDetailDisposable(presenter)
    }

    WorkDetailScreen(
        viewModel = viewModel,
        onClickNavigationBack = { presenter.view?.finish() },
        onClickWorkThumbnail = { presenter.view?.onClickWorkCommentText(presenter.work.imageUrl) },
        onClickWorkTortaNor = {
            presenter.work.tortaNor?.let { presenter.view?.onClickWorkTortaNor(it) }
        },
        onClickWorkUserEvent = { presenter.work.userEvent?.let { presenter.view?.onClickWorkUserEvent(it) } },
        onClickWorkOdai = { presenter.work.odai?.let { presenter.view?.onClickWorkOdai(it) } },
        onClickWorkTag = { presenter.view?.onClickWorkTagMore(it) },
        onClickWorkUser = { presenter.view?.onClickWorkUser(presenter.work.user) },
        onClickWorkComment = {
            if (presenter.work.allowThread) {
                // This runs only when the work allows threads, and it passes true to
                // onClickWorkLike.
                presenter.view?.onClickWorkLike(presenter.work, true)
            } else {
                // When threads are not allowed, the can_not_post_threads string is passed to
                // onClickWorkTag.
                presenter.view?.onClickWorkTag(presenter.resources.getString(R.string.can_not_post_threads))
            }
        },
        onClickWorkCommentCount = {
            if (presenter.work.threadCount > 0) {
                // A work with zero threads ignores the click, and otherwise false is passed to
                // onClickWorkLike.
                presenter.view?.onClickWorkLike(presenter.work, false)
            }
        },
        onClickWorkRepict = { model, checked ->
            model.isRepicted.value = checked
            model.isEnabledRepict.value = false
            presenter.repictUseCase.load(model.workId, checked)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { model.isEnabledRepict.value = true }
                .subscribe(
                    WorkNavigationAltConsumer(presenter, model, checked),
                    LikeErrorConsumer(presenter, model, checked),
                )
                .addTo(presenter.disposables)
        },
        onClickWorkRepictCount = { model -> presenter.view?.onClickWorkIndex(model.workId) },
        onClickWorkLike = { model, checked ->
            model.isLiked.value = checked
            model.isEnabledLike.value = false
            presenter.likeUseCase.load(model.workId, checked)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { model.isEnabledLike.value = true }
                .subscribe(
                    WorkNavigationConsumer(presenter, model, checked),
                    UnfollowErrorConsumer(presenter, model, checked),
                )
                .addTo(presenter.disposables)
        },
        onClickWorkLikeCount = { model -> presenter.view?.onClickWorkPage(model.workId) },
        onClickWorkMenu = { model, position -> presenter.view?.onClickWorkMenu(presenter.work, position) },
        onClickUserSummaryUser = { presenter.view?.onClickWorkUser(presenter.work.user) },
        onClickUserSummaryFollow = { userSummary, checked ->
            userSummary.isFollowed.value = checked
            userSummary.isEnabledFollow.value = false
            presenter.followUpdater.setFollowed(userSummary.userId, checked)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { userSummary.isEnabledFollow.value = true }
                .subscribe({ }, FollowErrorConsumer(presenter, userSummary, checked))
                .addTo(presenter.disposables)
        },
        onClickUserSummaryWork = { _, workCardState ->
            presenter.userSummary?.works?.firstOrNull { it.id == workCardState.workId }?.let {
                // The work is matched by id in presenter.userSummary.works, so a null summary or
                // no matching id does nothing.
                presenter.view?.onClickWorkThumbnail(it)
            }
        },
        onClickWorkThumbnailWorkThumbnail = { workCardState ->
            presenter.works.firstOrNull { it.id == workCardState.workId }?.let {
                // As above, but the match is made against presenter.works.
                presenter.view?.onClickWorkThumbnail(it)
            }
        },
        onClickWorkThumbnailLike = { model, checked ->
            model.isLiked.value = checked
            model.isEnabledLike.value = false
            presenter.likeUseCase.load(model.workId, checked)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { model.isEnabledLike.value = true }
                .subscribe(
                    ImageNavigationConsumer(presenter, model, checked),
                    ImageErrorConsumer(presenter, model, checked),
                )
                .addTo(presenter.disposables)
        }
    )
}
