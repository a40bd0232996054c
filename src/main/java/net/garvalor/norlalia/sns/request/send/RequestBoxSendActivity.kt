/*
 * Lets the user write a request to the user passed in the intent and send it, validating the text
 * before anything is sent. The same form-state object is given to the data binding and to the
 * presenter, and onCreate fills it from the intent's user. A valid send click marks the form as
 * loading and subscribes to the repository's Completable on the main thread. Success closes the
 * screen and posts a sent event. Each subscription goes into the presenter's disposables, which
 * onDestroy disposes after clearing the presenter's view.
 */
package net.garvalor.norlalia.sns.request.send

import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding2.PostEditBindingBase
import org.greenrobot.eventbus.EventBus
import requestbox.event.RequestBoxSentRequestEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import requestbox2.RequestBoxSendErrorConsumer
import requestbox2.RequestBoxSendPresenter
import requestbox2.RequestBoxSendView
import requestbox2.RequestBoxSendViewModel

class RequestBoxSendActivity : AppCompatActivity(), RequestBoxSendView {
    /**
     * Created with the activity. It is bound as the layout's content and passed to the presenter;
     * the send click reads its text through presenter.viewModel.
     */
    private val formState = RequestBoxSendViewModel()
    private lateinit var binding: PostEditBindingBase

    // Parameters: the user passed in the intent, this view and the shared form state
    private val presenter: RequestBoxSendPresenter by inject {
        // Resolved on first access. The `!!` throws when the intent has no user extra. `cast`
        // throws when the extra is not a NorlaliaUser.
        parametersOf(
            NorlaliaUser::class.java.cast(intent.getParcelableExtra<Parcelable>(EXTRA_KEY_USER))!!,
            this,
            formState
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_request_box_send)
        binding.lifecycleOwner = this
        binding.content = formState

        // Closes the screen without sending.
        binding.imageView.setOnClickListener { finish() }
        binding.captionTextView.setOnClickListener {
            val state = presenter.viewModel
            // A null text value ends the click silently, with no error shown.
            val text = state.editTextText.value ?: return@setOnClickListener
            // The request text must be non-empty and at most 500 characters
            if (text.isEmpty()) {
                // For example, a 500-character text is sent, while a 501-character text shows
                // request_text_over.
                presenter.view?.showError(presenter.resources.getString(R.string.request_text_zero))
            } else if (text.length > 500) {
                presenter.view?.showError(presenter.resources.getString(R.string.request_text_over))
            } else {
                // Loading state and the disabled button are set before the request is started.
                state.infoType.value = InfoView.InfoState.LoadingState
                state.isEnabledButton.value = false
                val completable = presenter.repository.searchPage(presenter.user.id, text)
                // Callbacks run on the main thread because they touch the view. Failures go to the
                // error consumer built with the presenter.
                val observer = completable.observeOn(AndroidSchedulers.mainThread()).subscribe(
                    {
                        // Sent: the screen closes (if still attached) and the sent event carries the
                        // user id.
                        presenter.view?.finish()
                        EventBus.getDefault().post(RequestBoxSentRequestEvent(presenter.user.id))
                    },
                    RequestBoxSendErrorConsumer<Throwable>(presenter)
                )
                // Kept so that disposing in onDestroy cancels a send that is still pending.
                presenter.disposables.add(observer)
            }
        }

        // This is the presenter's first access in onCreate, so the intent's user extra is resolved
        // here rather than at the first click.
        with(presenter) {
            with(formState) {
                profileImageUrl.value = user.profileImageUrl
                requestBoxText.value = user.requestBoxText
            }
        }
    }

    override fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        presenter.let {
            // After this, the presenter's view?. calls do nothing.
            it.view = null
            it.disposables.dispose()
        }
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_KEY_USER = "EXTRA_KEY_USER"
    }
}
