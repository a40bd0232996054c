/*
 * Edits an existing user event: the event passed in the intent seeds a data-bound view model, and
 * a Koin-injected presenter built from this activity, that view model and the event handles
 * posting. The same lazily created view model instance goes to both the layout and the presenter.
 * Input filters cap field lengths and strip line breaks from title and tag.
 */
package net.garvalor.norlalia.sns.userevent.editevent

import analytics.Action
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.text.Spanned
import android.widget.Toast
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding2.AbstractEventEditBinding
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.api.event.user.NorlaliaUserEvent
import app.peltavan.EditUserEventPresenter
import app.peltavan.EditUserEventView
import app.peltavan.EditUserEventViewModel
import java.util.regex.Pattern

class EditUserEventActivity : AppCompatActivity(), EditUserEventView {

    /**
     * Built on first access in onCreate; the !! throws if the event extra is missing. Example:
     * colour codes with colors A and B give imageIds [A, B].
     */
    private val formState = lazy {
        val userEvent = intent.getParcelableExtra<NorlaliaUserEvent>(KEY_USER_EVENT)!!
        EditUserEventViewModel(
            mainImageUrl = userEvent.imageUrl,
            templateImageUrl = userEvent.templateCanvasImageUrl,
            imageIds = ArrayList(userEvent.templateCanvasColorCodes.map { it.color })
        )
    }

    /**
     * Koin evaluates this only when the presenter is first resolved, so the presenter gets the
     * same view model instance the layout uses.
     */
    private val paramsProvider = {
        parametersOf(
            this@EditUserEventActivity,
            formState.value,
            intent.getParcelableExtra<Parcelable>(KEY_USER_EVENT)!!
        )
    }

    private val presenter: Lazy<EditUserEventPresenter> = inject(parameters = paramsProvider)

    override fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<AbstractEventEditBinding>(this, R.layout.activity_edit_user_event)

        binding.lifecycleOwner = this

        binding.setViewModel(formState.value)

        binding.backImageView.setOnClickListener {
            onBackPressed()
        }

        binding.postEventButton.setOnClickListener {
            presenter.value.post()
        }

        binding.tagEditText.apply {
            // The newline filter runs before the length filter, so removed line breaks never count
            // toward the 24-character limit of its counter.
            filters = arrayOf(NewlineRemovingFilter(), InputFilter.LengthFilter(24))
        }

        binding.descriptionEditText.apply {
            // The description keeps line breaks and is only capped at 500 characters.
            filters = arrayOf(InputFilter.LengthFilter(500))
        }
        binding.titleEditText.apply {
            // Example: pasting "ab\ncd" into the title enters "abcd" before the 32-character cap
            // applies.
            filters = arrayOf(SecondNewlineRemovingFilter(), InputFilter.LengthFilter(32))
        }

        // This first access resolves the presenter, then copies the event's title, text and tag
        // into the bound inputs and records the screen view.
        presenter.value.let {
            it.viewModel.titleInput.value = it.userEvent.title
            it.viewModel.descriptionInput.value = it.userEvent.text
            it.viewModel.tagInput.value = it.userEvent.tag
            it.tracker.trackScreen(Action.Action77())
        }
    }

    override fun onDestroy() {
        // Clears the presenter's pending work so its callbacks do not reach this destroyed view.
        presenter.value.disposables.clear()
        super.onDestroy()
    }

    // Strips line breaks from typed or pasted text
    class NewlineRemovingFilter : InputFilter {
        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            // Only "\n" is removed, so other line-break characters pass through; text without it
            // is returned unchanged.
            if (source != null && source.contains("\n")) {
                val pattern = Pattern.compile("\n")
                return pattern.matcher(source).replaceAll("")
            }
            return source
        }
    }

    class SecondNewlineRemovingFilter : InputFilter {
        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            if (source != null && source.contains("\n")) {
                val pattern = Pattern.compile("\n")
                return pattern.matcher(source).replaceAll("")
            }
            return source
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
        private const val KEY_USER_EVENT = "KEY_USER_EVENT"
    }
}
