/*
 * Hosts the edit-event screen. It reads the event passed in by createIntent, builds the view model
 * from its image URLs and template colors, and binds that model to the layout. Taps on the post
 * button go to the presenter, which reports back through showMessage and finish; the activity's
 * own finish satisfies the latter. attach runs at the end of onCreate and detach in onDestroy.
 */
package net.garvalor.norlalia.ui.event.editevent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ActivityEditUserEventBinding
import net.garvalor.norlalia.model.api.NorlaliaUserEvent

class EditUserEventActivity : AppCompatActivity(), EditEventViewInput {

    private val viewModel: EditUserEventViewModel by lazy {
        // The event extra is required: a missing one throws on first access, which happens in
        // onCreate when the binding is given viewModel.
        val userEvent = intent.getParcelableExtra<NorlaliaUserEvent>(KEY_USER_EVENT)!!
        EditUserEventViewModel(
            imageUrl = userEvent.imageUrl,
            templateCanvasImageUrl = userEvent.templateCanvasImageUrl,
            templateCanvasColorCodes = userEvent.templateCanvasColorCodes.map { it.color },
        )
    }

    /**
     * Koin resolves the presenter lazily on first use, with this activity as its view input, the
     * same view model and the event from the intent.
     */
    private val presenter: EditUserEventPresenter by inject {
        parametersOf(
            this,
            viewModel,
            intent.getParcelableExtra<NorlaliaUserEvent>(KEY_USER_EVENT)!!,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityEditUserEventBinding>(
            this,
            R.layout.activity_edit_user_event,
        )
        // Lets the LiveData bound in the layout update the views while this activity is active.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.backImageView.setOnClickListener { onBackPressed() }
        binding.postButtonTextView.setOnClickListener { presenter.onClickUpdate() }
        binding.eventTitleEditText.apply {
            // Strips line breaks from typed or pasted text so the title stays on one line, e.g.
            // pasting ab, a line break and cd inserts abcd; text without a line break passes
            // through unchanged.
            filters = arrayOf(object : InputFilter {
                override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
                    return if (source != null && source.contains("\n")) source.replace("\n".toRegex(), "") else source
                }
            }, InputFilter.LengthFilter(32))
        }
        binding.eventTagEditText.apply {
            // Same line-break stripping for tags, with a 24-character cap.
            filters = arrayOf(object : InputFilter {
                override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
                    return if (source != null && source.contains("\n")) source.replace("\n".toRegex(), "") else source
                }
            }, InputFilter.LengthFilter(24))
        }
        binding.eventDescriptionEditText.apply {
            // Descriptions may span lines, so only the 500-character cap applies.
            filters = arrayOf(InputFilter.LengthFilter(500))
        }

        presenter.attach()
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    companion object {
        private const val KEY_USER_EVENT = "KEY_USER_EVENT"

        /**
         * The event travels as a Parcelable extra, which the lazy viewModel and presenter read
         * back under the same key.
         */
        fun createIntent(
            context: Context,
            userEvent: NorlaliaUserEvent,
        ): Intent {
            return Intent(context, EditUserEventActivity::class.java).apply {
                putExtra(KEY_USER_EVENT, userEvent)
            }
        }
    }
}
