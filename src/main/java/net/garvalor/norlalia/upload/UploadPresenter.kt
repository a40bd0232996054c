/*
 * Drives the screen that uploads a saved canvas as a work. setup copies the canvas into the view
 * model and must run before any handler. Posting needs a stored user name, then uploads through
 * UploadWorkService and, if Twitter is logged in and the preference is on, tweets a resized copy
 * afterwards. All subscriptions share one CompositeDisposable cleared in onDetach, and every
 * result path turns the info view from Loading back to None.
 */
package net.garvalor.norlalia.upload

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import net.garvalor.norlalia.R
import net.garvalor.norlalia.domain.service.PreferenceService
import net.garvalor.norlalia.domain.service.TwitterService
import net.garvalor.norlalia.model.CanvasDao
import net.garvalor.norlalia.util.Utils
import net.garvalor.norlalia.view.InfoView

class UploadPresenter(
        private val canvasDao: CanvasDao,
        private val userNameStore: UserNameStore,
        private val uploadWorkService: UploadWorkService,
        private val twitterService: TwitterService,
        private val preferenceService: PreferenceService
) : UploadWorkContract.Presenter {

    /**
     * Set only in setup; any other handler called first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: UploadWorkContract.View
    private lateinit var navigator: UploadWorkContract.Navigator
    private lateinit var viewModel: UploadWorkViewModel
    private lateinit var hexColors: String

    /**
     * clear() disposes running uploads and tweets but, unlike dispose(), leaves the container
     * usable if the presenter is attached again.
     */
    private val disposables = CompositeDisposable()

    override fun setup(view: UploadWorkContract.View,
                       navigator: UploadWorkContract.Navigator,
                       viewModel: UploadWorkViewModel,
                       canvasId: Int) {

        canvasDao.findById(canvasId).let { canvas ->
            viewModel.title = canvas.title
            viewModel.image = canvas.image
            // The non-null assertion throws when the stored canvas has no colors, so setup fails
            // for such a canvas.
            hexColors = canvas.hexColors!!
        }

        this.view = view
        this.navigator = navigator
        this.viewModel = viewModel

        viewModel.loggedInTwitter = twitterService.isLoggedIn()
        viewModel.loggedInTwitterName = twitterService.loggedInUserName()
        viewModel.checkedPostWithTwitter = preferenceService.isPostWithTwitter()
    }

    override fun onDetach() {
        disposables.clear()
    }

    override fun onCheckedChange(checked: Boolean) {
        viewModel.checkedPostWithTwitter = checked
        // Stored as well as shown, because onClickPostButton decides whether to tweet from the
        // preference, not the view model.
        preferenceService.setPostWithTwitter(checked)
    }

    override fun onSuccessTwitterLogin() {
        viewModel.loggedInTwitter = twitterService.isLoggedIn()
        viewModel.loggedInTwitterName = twitterService.loggedInUserName()
        // A fresh login turns tweeting on in storage and in the view model alike, so the next post
        // tweets.
        preferenceService.setPostWithTwitter(true)
        viewModel.checkedPostWithTwitter = true
    }

    override fun onFailureTwitterLogin() {
        view.showMessage(R.string.unknown_error)
    }

    override fun onClickTermsTextView() {
        navigator.showTerms()
    }

    override fun onClickPostButton() {

        // Blocks the calling thread until the Maybe ends; a missing name falls back to the
        // default, which, like an empty name, opens the name dialog instead of posting.
        if (userNameStore.get().blockingGet("").isEmpty()) {
            view.showUpdateNameDialog()
            return
        }

        viewModel.infoType = InfoView.Type.Loading()

        if (twitterService.isLoggedIn() && preferenceService.isPostWithTwitter()) {

            disposables.add(
                    uploadWorkService
                            .uploadWork(viewModel.title, hexColors, viewModel.image!!)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({

                                // Integer division floors the factor: an image 32 pixels wide
                                // gives 394 / 32 = 12, and 12 × 32 = 384 pixels.
                                val reqEdgeSize = 394
                                val scale = reqEdgeSize / viewModel.image!!.width
                                val resized = Utils.resizeBitmapByNearestNeighbor(viewModel.image!!, scale)

                                // The tweet starts only after the upload succeeded, so a tweet
                                // failure leaves the work posted and shows its own dialog; Loading
                                // stays until the tweet ends.
                                disposables.add(
                                        twitterService.uploadMedia(resized)
                                                .flatMapCompletable { twitterService.tweet(viewModel.title, it) }
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe({

                                                    viewModel.infoType = InfoView.Type.None()
                                                    navigator.finish()

                                                }, {

                                                    viewModel.infoType = InfoView.Type.None()
                                                    view.showFailedToPostTweetDialog()
                                                }))

                            }, {

                                viewModel.infoType = InfoView.Type.None()
                                view.showMessage(R.string.unknown_error)
                            })
            )
        } else {

            // Without login or with the preference off, only the upload runs and success closes
            // the screen.
            disposables.add(
                    uploadWorkService
                            .uploadWork(viewModel.title, hexColors, viewModel.image!!)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({

                                viewModel.infoType = InfoView.Type.None()
                                navigator.finish()

                            }, {

                                viewModel.infoType = InfoView.Type.None()
                                view.showMessage(R.string.unknown_error)
                            })
            )
        }
    }

    /**
     * Saving the name does not retry the post; the user must tap post again.
     */
    override fun onClickUpdateNameDialogOk(userName: String) {

        viewModel.infoType = InfoView.Type.Loading()

        disposables.add(
                userNameStore.put(userName)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({

                            viewModel.infoType = InfoView.Type.None()

                        }, {

                            viewModel.infoType = InfoView.Type.None()
                            view.showMessage(R.string.unknown_error)
                        }))
    }
}
