/*
 * A form view for a work's title, caption and tags that inflates its layout through data binding
 * and hands its state to an EditWorkInfoViewModel. The keyboard Done action hides the keyboard for
 * the title and caption, while for the tag field it calls addTag, as the add icon does.
 * setupViewModel must be called first: until then viewModel is null, so addTag and
 * onClickRemoveTag return without effect. The tags LiveData is the single source for the tag list,
 * and each change rebuilds every TagView from it, so adding and removing only assign new lists.
 */
package net.garvalor.norlalia.component

import android.app.Activity
import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewEditWorkInfoBinding
import net.garvalor.norlalia.ui.work.common.EditWorkInfoViewModel

class EditWorkInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated and attached to this view at construction, so every binding field used in the init
     * block exists before setupViewModel runs.
     */
    private val binding: ViewEditWorkInfoBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_edit_work_info, this, true)
    private var viewModel: EditWorkInfoViewModel? = null

    init {
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after the keyboard is hidden.
        binding.titleEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard()
            }
            false
        }
        // Filters run in array order, so line breaks are removed before the 32-character
        // LengthFilter counts the text.
        binding.titleEditText.filters = arrayOf<InputFilter>(
            // Strips line breaks from the input
            object : InputFilter {
                override fun filter(
                    source: CharSequence?,
                    start: Int,
                    end: Int,
                    dest: Spanned?,
                    dstart: Int,
                    dend: Int
                ): CharSequence? {
                    // Returning the text unchanged accepts it as typed; otherwise pasting "a\nb"
                    // inserts "ab".
                    return if (source != null) {
                        if (source.contains("\n")) {
                            val regex = "\n".toRegex()
                            regex.replace(source, "")
                        } else {
                            source
                        }
                    } else { source }
                }
            },
            InputFilter.LengthFilter(32)
        )

        binding.captionEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard()
            }
            false
        }
        binding.captionEditText.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(500)
        )

        // Done here submits the typed tag instead of only closing the keyboard.
        binding.tagEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                addTag(binding.tagEditText.text.toString())
            }
            false
        }
        // The 24-character cap matches the length check in addTag.
        binding.tagEditText.filters = arrayOf<InputFilter>(
            // Strips line breaks from the input
            object : InputFilter {
                override fun filter(
                    source: CharSequence?,
                    start: Int,
                    end: Int,
                    dest: Spanned?,
                    dstart: Int,
                    dend: Int
                ): CharSequence? {
                    return if (source != null) {
                        if (source.contains("\n")) {
                            val regex = "\n".toRegex()
                            regex.replace(source, "")
                        } else {
                            source
                        }
                    } else { source }
                }
            },
            InputFilter.LengthFilter(24)
        )

        binding.addTagImageView.setOnClickListener {
            addTag(binding.tagEditText.text.toString())
        }
    }

    fun setupViewModel(viewModel: EditWorkInfoViewModel, lifecycleOwner: LifecycleOwner) {
        this.viewModel = viewModel
        binding.lifecycleOwner = lifecycleOwner
        binding.viewModel = viewModel

        // Runs on every tags change: the limit notice shows from three tags on, the same cap
        // addTag enforces, and the list is shown reversed so the newest tag comes first.
        viewModel.tags.observe(lifecycleOwner, {
            binding.maxTagTextView.visibility = if (it.size >= 3) View.VISIBLE else View.GONE
            binding.tagsContainer.removeAllViews()
            for (tag in it.reversed()) {
                binding.tagsContainer.addView(
                    TagView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        // The remove callback passes the tag's name back to onClickRemoveTag.
                        bind(tag) { onClickRemoveTag(it) }
                    }
                )
            }
        })
    }

    private fun onClickRemoveTag(tagName: String) {
        // Drops every entry equal to tagName and assigns a new list, which fires the observer
        // above; if the view model or its list is null, the elvis return leaves tags untouched.
        viewModel?.tags?.value = viewModel?.tags?.value?.filter {
            it != tagName
        } ?: return
    }

    private fun addTag(tagName: String) {
        // Does nothing before setupViewModel or while the list is null.
        val tags = viewModel?.tags?.value ?: return
        // At three tags, input is ignored without a toast; the visible limit notice is the only
        // feedback.
        if (tags.size >= 3) return
        // Checks run in order, so for example "cat" with ["cat"] already present shows the
        // already-added message and leaves the list as it is.
        when {
            tagName.isEmpty() -> {
                Toast.makeText(context, resources.getString(R.string.input_tag), Toast.LENGTH_SHORT).show()
            }
            tagName.length > 24 -> {
                Toast.makeText(context, resources.getString(R.string.max_tag_name), Toast.LENGTH_SHORT).show()
            }
            tags.contains(tagName) -> {
                Toast.makeText(context, resources.getString(R.string.already_added_tag), Toast.LENGTH_SHORT).show()
            }
            else -> {
                // A new list is assigned rather than mutated so LiveData notifies its observers.
                viewModel?.tags?.value = tags + listOf(tagName)
                viewModel?.tag?.value = ""
                hideKeyboard()
            }
        }
    }

    /**
     * Works only when the context is an Activity; with any other context the keyboard stays open.
     */
    private fun hideKeyboard() {
        (context as? Activity)?.getSystemService(Context.INPUT_METHOD_SERVICE)?.let { imm ->
            (imm as? InputMethodManager)?.hideSoftInputFromWindow(binding.root.windowToken, 0)
        }
    }
}
