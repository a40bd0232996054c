/*
 * Composes the work menu screen and wires each button to the view model. The first launch attaches
 * the listener, finds the hosting Activity and starts an interstitial load unless the user is
 * ad-free; leaving composition detaches both and clears pending subscriptions. Translate, exclude
 * and delete share the isExcluded flag as a busy guard, so only one of them runs at a time. Import
 * may show a loaded interstitial, but the draw is created whether or not an ad appears; its RxJava
 * 2 disposable is wrapped as an RxJava 3 Disposable so the same compositeDisposable can cancel it.
 */
package app.work.detail

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import analytics.NorlaliaSource
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * listener may be null; every listener call below uses a safe call, so a null listener turns those
 * steps into no-ops.
 */
@Composable
fun WorkMenuPage(
    source: NorlaliaSource,
    work: NorlaliaWork,
    listener: WorkTranslateListener?
) {
    // The state is resolved first so it can drive the screen and also be handed to the presenter
    // as a parameter.
    val state = getViewModel<WorkTranslateState>()

    // As with any ViewModel, these parameters only take effect when the instance is first created;
    // later compositions reuse it.
    val presenter = getViewModel<WorkTranslateViewModel> {
        parametersOf(
            source,
            work,
            state
        )
    }

    // Read during composition, because a composition local cannot be read inside the
    // LaunchedEffect coroutine.
    val context = LocalContext.current

    // Keyed on Unit, so this runs once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        presenter.listener = listener

        // Unwrap the context until the hosting activity is found.
        var ctx = context
        // Example: a ContextThemeWrapper around the Activity fails the Activity check, so its
        // baseContext is tried next; a context that is not a wrapper ends the loop and leaves
        // activity unchanged.
        while (ctx is ContextWrapper) {
            if (ctx is Activity) {
                presenter.activity = ctx
                break
            }
            ctx = ctx.baseContext
        }

        // With no Activity no ad is loaded; the load is also skipped when an ad is already held or
        // the settings mark the user ad-free.
        presenter.activity?.let { act ->
            if (presenter.interstitialAd == null && !presenter.settings.isAdFree) {
                // The load is asynchronous; InterstitialAdCallback later stores the ad or null, so
                // an import tapped before it finishes runs without an ad.
                InterstitialAd.load(
                    act,
                    "YOUR_INTERSTITIAL_AD_UNIT_ID",
                    AdRequest.Builder().build(),
                    InterstitialAdCallback(
                        presenter = presenter
                    )
                )
            }
        }
    }

    // The returned disposer runs when the page leaves composition.
    DisposableEffect(Unit) {
        WorkTranslateViewModelDisposer(
            viewModel = presenter
        )
    }

    // Share text is "<title> by <author> #norlalia <shareUrl> " with a trailing space, then the
    // menu closes.
    WorkTranslateScreen(
        viewModel = state,
        onClickShare = {
            presenter.analytics.trackEvent(ShareWorkClickedEvent(presenter.work.id))
            presenter.listener?.onTextRequested(
                "${presenter.work.title} by ${presenter.work.user.name} #norlalia ${presenter.work.shareUrl} "
            )
            presenter.listener?.onImportDone()
        },
        onClickTranslate = {
            presenter.state.let {
                // A second tap while a translate, exclude or delete is still running is ignored.
                if (!it.isExcluded.value) {
                    it.isExcluded.value = true

                    // doFinally resets the flag on success, error or disposal, so the buttons
                    // unlock even if the page is disposed mid-request.
                    presenter.translator.translate(presenter.work.translateText)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { presenter.state.isExcluded.value = false }
                        .subscribe(
                            TranslationConsumer(presenter),
                            WorkErrorFallbackConsumer(presenter)
                        ).also { disposable -> presenter.compositeDisposable.add(disposable) }
                }
            }
        },
        onClickEdit = {
            presenter.listener?.onWorkChanged(presenter.work)
            presenter.listener?.onImportDone()
        },
        onClickImport = {
            presenter.interstitialAd?.let { interstitialAd ->
                presenter.activity?.run {
                    // Set only when an ad is actually shown; while importing is true,
                    // ImportSuccessConsumer records importCompleted instead of showing its
                    // message.
                    presenter.importing = true
                    presenter.importCompleted = false
                    // The content callback is attached before show so it receives the ad's
                    // full-screen events.
                    interstitialAd.setFullScreenContentCallback(InterstitialAdContentCallback(presenter))
                    interstitialAd.show(this)
                }
            }

            presenter.officialDrawCreator.create(
                presenter.work.title,
                listOf(presenter.work.imageUrl),
                presenter.work.colorCodes,
                presenter.work.tags,
                0,
                presenter.work.backgroundColor,
                presenter.work.userEventId,
                presenter.work.tortaNorId,
                presenter.work.odaiId
            )
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    ImportSuccessConsumer<Draw>(
                        presenter
                    ),
                    ImportErrorConsumer<Throwable>(
                        presenter
                    )
                )
                .also { disposable -> presenter.compositeDisposable.add(Disposable.fromAction(disposable::dispose)) }
        },
        onClickExcludeUserEvent = {
            presenter.state.showExcludeDialog.value = true
        },
        onClickExcludeUserEventConfirmationOk = {
            presenter.state.let {
                // Uses the same busy guard as translate; on success ExcludedConsumer shows its
                // message and calls onImportDone.
                if (!it.isExcluded.value) {
                    it.isExcluded.value = true

                    // The exclusion is requested with the work id only.
                    presenter.workUserEventEditor.editWorkUserEvent(presenter.work.id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { presenter.state.isExcluded.value = false }
                        .subscribe(
                            ExcludedConsumer(
                                presenter
                            ),
                            ExcludeErrorConsumer(
                                presenter
                            )
                        )
                        .also { disposable -> presenter.compositeDisposable.add(disposable) }
                }
            }
        },
        onClickExcludeUserEventConfirmationCancel = {
            presenter.state.showExcludeDialog.value = false
        },
        onClickReport = {
            presenter.listener?.onNavigateBack()
            presenter.listener?.onImportDone()
        },
        onClickDelete = {
            presenter.state.showDeleteDialog.value = true
        },
        onClickDeleteConfirmationOk = {
            presenter.state.let {
                // Delete shares the flag, so it cannot start while a translate or exclude is
                // pending.
                if (!it.isExcluded.value) {
                    it.isExcluded.value = true

                    // Delete goes through pictureLoader.load with the work id; WorkDeletedAction
                    // handles success and WorkErrorConsumer always shows a message on failure.
                    presenter.pictureLoader.load(presenter.work.id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { presenter.state.isExcluded.value = false }
                        .subscribe(
                            WorkDeletedAction(presenter),
                            WorkErrorConsumer(presenter)
                        ).also { disposable -> presenter.compositeDisposable.add(disposable) }
                }
            }
        },
        onClickDeleteConfirmationCancel = {
            presenter.state.showDeleteDialog.value = false
        },
        onClickBlock = {
            presenter.listener?.onUserOpened(presenter.work.user)
            presenter.listener?.onImportDone()
        },
        onClickMute = {
            presenter.listener?.onUserSelected(presenter.work.user)
            presenter.listener?.onImportDone()
        }
    )
}
