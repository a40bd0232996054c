/*
 * Presenter that uploads one saved canvas as a work and can also tweet its image. onAttach loads
 * the canvas and the Twitter state into the view model. onClickPostButton first requires a stored
 * user name, then chains the upload and, when enabled, the media upload and tweet. Results are
 * switched to the main thread before they touch the view model, view or navigator. Every
 * subscription goes into one CompositeDisposable that onDetach clears.
 */
package net.garvalor.norlalia.uploadWork

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import net.garvalor.norlalia.R
import net.garvalor.norlalia.domain.service.TwitterService
import net.garvalor.norlalia.domain.service.UploadWorkService
import net.garvalor.norlalia.infra.preference.Preference
import net.garvalor.norlalia.model.CanvasDao
import net.garvalor.norlalia.view.InfoView
import net.garvalor.norlalia.util.Utils

class UploadWorkPresenter(private val canvasDao: CanvasDao,
                          private val userNameStore: UserNameStore,
                          private val uploadWorkService: UploadWorkService,
                          private val twitterService: TwitterService,
                          private val preference: Preference) : UploadWorkContract.Presenter {

    /**
     * These lateinit fields are set only by setup; calling any handler before setup throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: UploadWorkContract.View
    private lateinit var navigator: UploadWorkContract.Navigator
    private lateinit var viewModel: UploadWorkViewModel
    private var canvasId: Int = 0
    /**
     * Colour data of the canvas, set in onAttach and passed unchanged to uploadWork.
     */
    private var hexColors: String = ""

    /**
     * clear(), unlike dispose(), leaves this container usable, so subscriptions still work after a
     * detach and reattach.
     */
    private val disposables = CompositeDisposable()

    override fun setup(view: UploadWorkContract.View, navigator: UploadWorkContract.Navigator, viewModel: UploadWorkViewModel, canvasId: Int) {
        this.view = view
        this.navigator = navigator
        this.viewModel = viewModel
        this.canvasId = canvasId
    }

    override fun onAttach() {
        // The lookup is synchronous on the calling thread, and its result is used directly with no
        // null check.
        val canvas = canvasDao.findById(canvasId)
        val image = canvas.image

        viewModel.title = canvas.title
        viewModel.image = image
        hexColors = canvas.hexColors
        viewModel.loggedInTwitter = twitterService.isLoggedIn()
        viewModel.loggedInTwitterName = twitterService.loggedInUserName()
        viewModel.checkedPostWithTwitter = preference.isPostWithTwitter
    }

    override fun onDetach() {
        disposables.clear()
    }

    override fun onCheckedChange(checked: Boolean) {
        viewModel.checkedPostWithTwitter = checked
        // The choice is persisted, so the next onAttach restores the same checkbox state.
        preference.isPostWithTwitter = checked
    }

    override fun onSuccessTwitterLogin() {
        viewModel.loggedInTwitter = twitterService.isLoggedIn()
        viewModel.loggedInTwitterName = twitterService.loggedInUserName()
        // A successful login turns Twitter posting on, both persisted and in the view model.
        preference.isPostWithTwitter = true
        viewModel.checkedPostWithTwitter = true
    }

    override fun onFailureTwitterLogin() {
        view.showMessage(R.string.unknown_error)
    }

    override fun onClickTermsTextView() {
        navigator.showTerms()
    }

    override fun onClickPostButton() {
        // blockingGet("") blocks the caller until the store answers; an empty result becomes "",
        // which sends the user to the name dialog.
        val userName = userNameStore.get().blockingGet("")

        if (userName.isEmpty()) {
            view.showUpdateNameDialog()
            return
        }

        // The loading state stays until one of the terminal callbacks below resets it to None.
        viewModel.infoType = InfoView.Type.Loading()

        // Tweeting needs both an active login and the saved preference; if either is missing, the
        // plain upload branch runs.
        if (twitterService.isLoggedIn() && preference.isPostWithTwitter) {
            disposables.add(uploadWorkService.uploadWork(viewModel.title, hexColors, viewModel.image!!)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(Action {
                        // After the upload, the image is scaled up by an integer factor and tweeted
                        val resizedImage = Utils.resizeBitmapByNearestNeighbor(viewModel.image!!, 394 / viewModel.image!!.width)
                        // uploadMedia yields a media id that flatMapCompletable feeds into tweet.
                        // The inner subscription is added to the same container, so onDetach also
                        // cancels an in-flight tweet.
                        disposables.add(twitterService.uploadMedia(resizedImage).flatMapCompletable { mediaId -> twitterService.tweet(viewModel.title, mediaId) }
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(Action {
                                    viewModel.infoType = InfoView.Type.None()
                                    navigator.finish()
                                }, Consumer { error ->
                                    viewModel.infoType = InfoView.Type.None()
                                    // The work is already uploaded at this point, so the screen
                                    // stays open with a dialog instead of finishing.
                                    view.showFailedToPostTweetDialog()
                                }))
                    }, Consumer { error ->
                        viewModel.infoType = InfoView.Type.None()
                        view.showMessage(R.string.unknown_error)
                    }))
        } else {
            // Upload only: on success the screen finishes, and on failure it stays with an error
            // message.
            disposables.add(uploadWorkService.uploadWork(viewModel.title, hexColors, viewModel.image!!)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Action {
                        viewModel.infoType = InfoView.Type.None()
                        navigator.finish()
                    }, Consumer {
                        viewModel.infoType = InfoView.Type.None()
                        view.showMessage(R.string.unknown_error)
                    }))
        }
    }

    /**
     * After the name is stored, nothing is posted automatically; the user must press the post
     * button again, and onClickPostButton then finds the name.
     */
    override fun onClickUpdateNameDialogOk(userName: String) {
        viewModel.infoType = InfoView.Type.Loading()
        disposables.add(userNameStore.put(userName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action {
                    viewModel.infoType = InfoView.Type.None()
                }, Consumer{
                    viewModel.infoType = InfoView.Type.None()
                    view.showMessage(R.string.unknown_error)
                }))
    }
}
