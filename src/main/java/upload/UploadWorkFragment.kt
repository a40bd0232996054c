package upload

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.fragment.app.q_2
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

class UploadWorkFragment : q_2(R.layout.fragment_upload_work), UploadWorkView, DismissListener {

    val navigator: IntentNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        androidx.activity.u_2.y(this).a<IntentNavigator>(null, IntentNavigator::class, null)
    }
    val eventHandler: UploadWorkViewModel = UploadWorkViewModel()
    val formState: UploadWorkFormState = UploadWorkFormState()
    val viewModel: UploadWorkController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        androidx.activity.u_2.y(this).a<UploadWorkController>({
            // Throws if the arguments lack upload info; the pager adapter always supplies it.
            r1.c_2.y(this, eventHandler, formState, requireNotNull(p1().getParcelable<UploadWorkInfo>("BUNDLE_KEY_UPLOAD_WORK_INFO")))
        }, UploadWorkController::class, null)
    }
    val isDrawnWithNorlalia: Boolean by lazy {
        // A missing key reads as false.
        p1().getBoolean("BUNDLE_KEY_DRAWN_WITH_NORLALIA")
    }

    override fun j1(view: View) {
        FragmentUploadWorkBinding.bind(view).apply {
            t(O0())
            state = eventHandler
            postTextButtonView.setOnClickListener {
                viewModel.upload(isDrawnWithNorlalia)
            }
            editWorkInfoView.setup(
                formState,
                this@UploadWorkFragment,
                EditWorkInfoListener(this@UploadWorkFragment)
            )
        }
        // 投稿情報をフォームに反映し、指定されたイベントを読み込む
        val controller = viewModel
        controller.analytics.track(Action.UploadWorkShown())
        val state = controller.formState
        // The description starts empty every time the view is set up; tags and loading state come
        // from the upload info.
        state.description.k("")
        val info = controller.uploadWorkInfo
        controller.uploadViewModel.imageFile.k(info.imageFile)
        state.tagInput.k(info.tagInput)
        state.allTags.k(info.allTags)
        state.isLoading.k(info.isLoading)
        val statusText = state.statusText
        val userEventId = info.userEventId
        val compositeDisposable = controller.compositeDisposable
        val resources = controller.resources
        // An id of 0 or less means no event. Each of the three ids is checked on its own, so
        // several fetches can run, and each sets the same loading status text.
        if (userEventId > 0) {
            statusText.k(resources.getString(R.string.loading_event))
            val single = controller.userEventService.fetch(userEventId)
            val scheduled = hg.b_2.c(single, single, ug.b_2.a())
            val observer = bh.d_2(UserEventConsumer(controller), UserEventErrorConsumer(controller))
            scheduled.a(observer)
            // Kept in compositeDisposable, which a1 releases together with the upload
            // subscription.
            compositeDisposable.c(observer)
        }
        val tortaNorId = info.tortaNorId
        if (tortaNorId > 0) {
            statusText.k(resources.getString(R.string.loading_event))
            val single = controller.tortaNorService.fetch(tortaNorId)
            val scheduled = hg.b_2.c(single, single, ug.b_2.a())
            val observer = bh.d_2(TortaNorConsumer(controller), TortaNorErrorConsumer(controller))
            scheduled.a(observer)
            compositeDisposable.c(observer)
        }
        val specialEventId = info.specialEventId
        if (specialEventId > 0) {
            statusText.k(resources.getString(R.string.loading_event))
            val single = controller.specialEventService.fetch(specialEventId)
            val scheduled = hg.b_2.c(single, single, ug.b_2.a())
            val observer = bh.d_2(SpecialEventConsumer(controller), SpecialEventErrorConsumer(controller))
            scheduled.a(observer)
            compositeDisposable.c(observer)
        }
        // 投稿ルールが未読なら既読にして、チュートリアルを表示する
        val settings = controller.settings
        // Marked read before the tutorial is requested, so it appears only on the first upload
        // screen. Nothing is shown if the controller has no view attached.
        if (!settings.isReadPostingRules()) {
            settings.markReadPostingRules()
            controller.view?.onUploadStarted()
        }
    }

    override fun onUploadStarted() {
        v1(Intent(q1(), PostTutorialActivity::class.java))
    }

    override fun onUploadFinished() {
        val intent = navigator.createMainIntent(q1(), true, MyNavigationItem.HOME)
        // CLEAR_TASK with NEW_TASK drops the upload screens from the back stack, so Back cannot
        // return to a finished upload.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        v1(intent)
    }

    override fun showError(message: String) {
        Toast.makeText(q1(),message,Toast.LENGTH_SHORT).show()
    }

    override fun showNoHexColorsError() {
        TextInputDialog.show(
                q1(),
                N0(R.string.please_input_nick_name),
                "",
                object : InputDialogCallback {
                    override fun onEmptyInput() {
                        Toast.makeText(q1(),N0(R.string.error_nickname_length_zero),Toast.LENGTH_SHORT).show()
                    }

                    override fun cancel() {
                    }

                    override fun onTooLong() {
                        Toast.makeText(q1(),N0(R.string.error_nickname_length_over),Toast.LENGTH_SHORT).show()
                    }

                    // Shows loading while the nickname is updated and hides it on success.
                    // Failures go to NicknameErrorConsumer.
                    override fun onConfirm(s: String) {
                        val controller = viewModel
                        controller.uploadViewModel.infoType.k(InfoView.InfoState.LoadingState)
                        val completable = controller.nicknameService.update(s)
                        val scheduled = hg.b_2.a(completable, completable, ug.b_2.a())
                        val observer = bh.c_2({
                            controller.uploadViewModel.infoType.k(InfoView.InfoState.HiddenState)
                        }, NicknameErrorConsumer(controller))
                        scheduled.a(observer)
                        controller.compositeDisposable.c(observer)
                    }
                },
                32,
                32
        )
    }



    override fun a1() {
        super.a1()
        val controller = viewModel
        // Cleared first so controller callbacks that use view?. do nothing after teardown.
        controller.view = null
        controller.compositeDisposable.e()
        controller.uploadDisposable.e()
    }

    override fun onDismiss() {
        // Retries the upload with the same drawn-with-norlalia flag the post button uses.
        viewModel.upload(isDrawnWithNorlalia)
    }

}
