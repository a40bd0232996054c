/*
 * Shows the upload form and forwards user actions to an injected UploadWorkController, which calls
 * back through the UploadWorkView methods. When the view is created, the fragment fills the form
 * from the UploadWorkInfo argument. It then starts a load for each event id that is positive, with
 * consumer classes handling the results. It also opens the tutorial once if the posting rules are
 * unread. Subscriptions go into the controller's disposables and are cleared, and the view is
 * detached, in onDestroyView. Callbacks from the controller either navigate home, show a toast, or
 * ask for a nickname.
 */
package upload

import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaOdai
import net.garvalor.norlalia.common.model.api.event.tortanor.NorlaliaTortaNor
import android.content.Intent
import android.view.View
import android.widget.Toast
import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import analytics.Action
import app.databinding2.FragmentUploadWorkBinding
import app.navigation.IntentNavigator
import app.postselect.DismissListener
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.MyNavigationItem
import net.garvalor.norlalia.sns.common.upload.posttutorial.PostTutorialActivity
import net.garvalor.norlalia.viewcommon.view.InputDialogCallback
import net.garvalor.norlalia.viewcommon.view.TextInputDialog
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

class UploadWorkFragment : Fragment(R.layout.fragment_upload_work), UploadWorkView, DismissListener {

    val navigator: IntentNavigator by inject()
    /**
     * Created per fragment and passed into the controller, so the binding and the controller share
     * the same state objects.
     */
    val eventHandler: UploadWorkViewModel = UploadWorkViewModel()
    val formState: UploadWorkFormState = UploadWorkFormState()
    /**
     * Resolved on first access, which needs arguments; requireNotNull throws if the upload info
     * parcelable is missing.
     */
    val viewModel: UploadWorkController by inject {
        parametersOf(this, eventHandler, formState, requireNotNull(requireArguments().getParcelable<UploadWorkInfo>("BUNDLE_KEY_UPLOAD_WORK_INFO")))
    }
    /**
     * Bundle.getBoolean yields false when the key is absent.
     */
    val isDrawnWithNorlalia: Boolean by lazy {
        requireArguments().getBoolean("BUNDLE_KEY_DRAWN_WITH_NORLALIA")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentUploadWorkBinding.bind(view).apply {
            // Lets LiveData bindings update only while the fragment's view lifecycle is active.
            lifecycleOwner = viewLifecycleOwner
            setState(eventHandler)
            postTextButtonView.setOnClickListener {
                viewModel.upload(isDrawnWithNorlalia)
            }
            editWorkInfoView.bind(
                formState,
                this@UploadWorkFragment,
                SearchQueryLambda(this@UploadWorkFragment)
            )
        }
        // 投稿情報をフォームに反映し、指定されたイベントを読み込む
        val controller = viewModel
        // Attaching the view here makes the tutorial call at the end of this method reach this
        // fragment.
        controller.view = this
        controller.analytics.trackScreen(Action.Action47())
        val state = controller.editWorkInfoViewModel
        // The description is reset on every view creation, while the name and tags come from the
        // upload info.
        state.description.value = ""
        val info = controller.uploadWorkInfo
        controller.uploadWorkViewModel.selectedImage.value = info.file
        state.name.value = info.title
        state.allTags.value = info.tags
        state.isLoading.value = info.isVisibleEvent
        val statusText = state.statusText
        val userEventId = info.userEventId
        val compositeDisposable = controller.tagDisposables
        val resources = controller.resources
        // The three event loads are independent, and an id of zero or less skips its load. If
        // several ids are positive, all of them load, and each one sets the same loading text.
        if (userEventId > 0) {
            statusText.value = resources.getString(R.string.loading_event)
            val single = controller.userEventLoader.loadUserEvent(userEventId)
            val scheduled = single.observeOn(AndroidSchedulers.mainThread())
            val observer = ConsumerSingleObserver(UserEventJoinConsumer(controller), UserEventLoadErrorConsumer(controller))
            scheduled.subscribe(observer)
            // ConsumerSingleObserver is itself a Disposable, so adding it lets onDestroyView
            // cancel a load that has not finished yet.
            compositeDisposable.add(observer)
        }
        val tortaNorId = info.tortaNorId
        if (tortaNorId > 0) {
            statusText.value = resources.getString(R.string.loading_event)
            val single = controller.tortaNorSource.load(tortaNorId) as Single<NorlaliaTortaNor>
            val scheduled = single.observeOn(AndroidSchedulers.mainThread())
            val observer = ConsumerSingleObserver(TortaNorJoinConsumer(controller), TortaNorLoadErrorConsumer(controller))
            scheduled.subscribe(observer)
            compositeDisposable.add(observer)
        }
        val odaiId = info.odaiId
        if (odaiId > 0) {
            statusText.value = resources.getString(R.string.loading_event)
            val single = controller.odaiSource.load(odaiId) as Single<NorlaliaOdai>
            val scheduled = single.observeOn(AndroidSchedulers.mainThread())
            val observer = ConsumerSingleObserver(OdaiJoinConsumer(controller), OdaiLoadErrorConsumer(controller))
            scheduled.subscribe(observer)
            compositeDisposable.add(observer)
        }
        // 投稿ルールが未読なら既読にして、チュートリアルを表示する
        val settings = controller.appSettings
        // The rules are marked read before the tutorial opens, so this branch does not run again
        // once the setting reports them as read.
        if (!settings.isReadPostingRules) {
            settings.markReadPostingRules()
            controller.view?.onUploadStarted()
        }
    }

    override fun onUploadStarted() {
        startActivity(Intent(requireContext(), PostTutorialActivity::class.java))
    }

    override fun onUploadFinished() {
        val intent = navigator.createMainIntent(requireContext(), true, MyNavigationItem.HOME)
        // Clearing the task removes the upload screens from the back stack, so going back cannot
        // return to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    override fun showError(message: String) {
        Toast.makeText(requireContext(),message,Toast.LENGTH_SHORT).show()
    }

    /**
     * Asks for a nickname with a limit of 32 characters, then saves it through the profile
     * repository.
     */
    override fun showNoHexColorsError() {
        TextInputDialog.show(
                requireContext(),
                getString(R.string.please_input_nick_name),
                "",
                object : InputDialogCallback {
                    override fun onEmptyInput() {
                        Toast.makeText(requireContext(),getString(R.string.error_nickname_length_zero),Toast.LENGTH_SHORT).show()
                    }

                    // Cancelling leaves the form and upload state untouched.
                    override fun cancel() {
                    }

                    override fun onTooLong() {
                        Toast.makeText(requireContext(),getString(R.string.error_nickname_length_over),Toast.LENGTH_SHORT).show()
                    }

                    override fun onConfirm(s: String) {
                        val controller = viewModel
                        controller.uploadWorkViewModel.infoViewState.value = InfoView.InfoState.LoadingState
                        val completable = controller.profileRepository.editName(s)
                        val scheduled = completable.observeOn(AndroidSchedulers.mainThread())
                        // The loading indicator is hidden only on completion; errors go to
                        // NicknameErrorConsumer. The observer joins tagDisposables, so closing the
                        // view cancels the save.
                        val observer = CallbackCompletableObserver(NicknameErrorConsumer(controller)) {
                            controller.uploadWorkViewModel.infoViewState.value = InfoView.InfoState.HiddenState
                        }
                        scheduled.subscribe(observer)
                        controller.tagDisposables.add(observer)
                    }
                },
                32
        )
    }



    override fun onDestroyView() {
        super.onDestroyView()
        val controller = viewModel
        // Detaching stops the controller from calling a destroyed view. clear() disposes pending
        // loads, nickname saves and uploads but keeps both containers reusable for the next view.
        controller.view = null
        controller.tagDisposables.clear()
        controller.uploadDisposables.clear()
    }

    override fun onDismiss() {
        // Retries the upload with the same drawn-with-norlalia flag the post button uses.
        viewModel.upload(isDrawnWithNorlalia)
    }

}
