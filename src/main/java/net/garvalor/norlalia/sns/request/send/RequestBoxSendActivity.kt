package net.garvalor.norlalia.sns.request.send

import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.activity.u_2
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding2.PostEditBindingBase
import app.callbacks.ViewActionRunnable
import injection.parametersOf
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import reactive.CompletableCallbackObserver
import reactive.SingleSchedulers
import requestbox2.RequestBoxSendErrorConsumer
import requestbox2.RequestBoxSendPresenter
import requestbox2.RequestBoxSendView
import requestbox2.RequestBoxSendViewModel
import app.threading.MainScheduler
import views.setClickListener

class RequestBoxSendActivity : AppCompatActivity(), RequestBoxSendView {
    /**
     * One instance is shared by the layout binding and the presenter's parameters, so both read
     * and write the same form fields.
     */
    private val formState = RequestBoxSendViewModel(null)
    private lateinit var binding: PostEditBindingBase

    // Parameters: the user passed in the intent, this view and the shared form state
    private val viewModel: RequestBoxSendPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Resolved on first access. The `!!` throws when the intent has no user extra. `cast`
        // throws when the extra is not a NorlaliaUser.
        u_2.y(this).get(
            {
                parametersOf(
                    NorlaliaUser::class.java.cast(intent.getParcelableExtra<Parcelable>(EXTRA_KEY_USER))!!,
                    this,
                    formState
                )
            },
            RequestBoxSendPresenter::class,
            null
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_request_box_send)
        binding.lifecycleOwner = this
        binding.content = formState

        binding.imageView.setClickListener { finish() }
        binding.captionTextView.setClickListener {
            val presenter = viewModel
            val state = presenter.formState
            // A null text value makes the tap do nothing.
            val text = state.editTextText.value ?: return@setClickListener
            // The request text must be non-empty and at most 500 characters
            if (text.isEmpty()) {
                presenter.view?.showError(presenter.resourceService.getString(R.string.request_text_zero))
            } else if (text.length > 500) {
                presenter.view?.showError(presenter.resourceService.getString(R.string.request_text_over))
            } else {
                // The loading state is shown and the send button turned off before the request
                // starts, and they stay that way while it is pending.
                state.infoViewType.value = InfoView.Type.Loading
                state.isSendButtonEnabled.value = false
                val completable = presenter.requestService.sendRequest(presenter.user.id, text)
                // Results are observed on the main scheduler because the callbacks update view
                // state.
                val scheduled = SingleSchedulers.observeCompletable(completable, completable, MainScheduler.get())
                val observer = CompletableCallbackObserver(
                    ViewActionRunnable(presenter, 11),
                    RequestBoxSendErrorConsumer(presenter)
                )
                scheduled.subscribe(observer)
                // Registered so that onDestroy's dispose cancels a send that is still pending.
                presenter.disposables.add(observer)
            }
        }

        // Copies the target user's image URL and request box text into the form state for display.
        with(viewModel) {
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
        viewModel.let {
            // The view is detached before disposing, so the presenter stops reaching this
            // activity.
            it.view = null
            it.disposables.dispose()
        }
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_KEY_USER = "EXTRA_KEY_USER"
    }
}
