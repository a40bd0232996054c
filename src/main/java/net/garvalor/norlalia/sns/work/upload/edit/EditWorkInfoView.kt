/*
 * A compound form view for a work's title, caption and tags, bound to an UploadWorkFormState. bind
 * registers LiveData observers: the tag list rebuilds the tag rows, tagInput changes go to the
 * caller's callback, and selectedTags drives a suggestion popup anchored under the tag field.
 * addTag validates a tag and appends it to the state. The init block inflates the layout and sets
 * input filters, so bind must be called before tags can be added.
 */
package net.garvalor.norlalia.sns.work.upload.edit

import android.app.Activity
import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.databinding2.SettingsFormBinding
import editwork.CaptionEditorActionListener
import editwork.NewlineStripFilter
import editwork.NewlineStripFilterCopy
import editwork.SuggestionItemClickListener
import editwork.TagEditorActionListener
import editwork.TitleEditorActionListener
import net.garvalor.norlalia.R
import app.ui.dpToPxInt
import upload.TagDeleteClickListener
import upload.TagView
import upload.UploadWorkFormState

class EditWorkInfoView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    val binding: SettingsFormBinding
    /**
     * Null until bind runs; addTag returns without doing anything before then.
     */
    var viewModel: UploadWorkFormState? = null
    /**
     * Suggestion popup created in init; its adapter is replaced each time selectedTags changes.
     */
    val window: ListPopupWindow

    fun bind(
        viewModel: UploadWorkFormState,
        lifecycleOwner: LifecycleOwner,
        onChange: (String) -> Unit
    ) {
        this.viewModel = viewModel
        binding.apply {
            this.lifecycleOwner = lifecycleOwner
            setViewModel(viewModel)
        }

        // The container is rebuilt from scratch on every change, with the newest tag on top. The
        // max-tag text (hintText) shows only at three or more tags.
        viewModel.allTags.observe(lifecycleOwner) {
            binding.hintText.visibility = if (it.size >= 3) View.VISIBLE else View.GONE
            binding.formContainer.removeAllViews()
            // Reversed so the newest tag comes first; for example, [a, b, c] is shown as c, b, a.
            for (tag in it.reversed()) {
                val tagView = TagView(context)
                tagView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                val onRemove = RemoveTagAction(this)
                tagView.binding.tagTextView.text = tag
                tagView.binding.removeTagImageView.setOnClickListener(TagDeleteClickListener(onRemove, tag))
                binding.formContainer.addView(tagView)
            }
        }

        viewModel.tagInput.observe(lifecycleOwner) {
            onChange(it)
        }

        // An empty list hides the popup; a non-empty one gets a new adapter and click listener
        // each time, and show() reopens the popup under the tag field.
        viewModel.selectedTags.observe(lifecycleOwner) {
            if (it.isEmpty()) {
                window.dismiss()
            } else {
                val adapter = ArrayAdapter(
                    binding.root.context, android.R.layout.simple_list_item_1, android.R.id.text1, it
                )
                window.setAdapter(adapter)
                window.setOnItemClickListener(SuggestionItemClickListener(viewModel, this, window))
                adapter.notifyDataSetChanged()
                window.show()
            }
        }
    }

    /**
     * Checks run in order, and the first match wins: at three tags the call returns silently. For
     * example, with two tags, an already present "abc" shows already_added_tag, while a new "xyz"
     * makes three tags and clears the input.
     */
    fun addTag(tag: String) {
        val viewModel = viewModel ?: return
        val current = viewModel.allTags.value ?: return
        when {
            current.size >= 3 -> return
            tag.isEmpty() -> Toast.makeText(context, resources.getString(R.string.input_tag), Toast.LENGTH_SHORT).show()
            tag.length > 24 -> Toast.makeText(context, resources.getString(R.string.max_tag_name), Toast.LENGTH_SHORT).show()
            current.contains(tag) -> Toast.makeText(context, resources.getString(R.string.already_added_tag), Toast.LENGTH_SHORT).show()
            else -> {
                this.viewModel?.allTags?.value = current + tag
                // Clearing tagInput also fires the onChange callback with empty text.
                this.viewModel?.tagInput?.value = ""
                hideKeyboard()
            }
        }
    }

    fun hideKeyboard() {
        // If the context is not an Activity, the keyboard is left as it is.
        val activity = context as? Activity
        val manager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    init {
        binding = DataBindingUtil.inflate<SettingsFormBinding>(LayoutInflater.from(context), R.layout.view_edit_work_info, this, true).also {
            // inputField is the title, noteField the caption and extraField the tag field.
            it.inputField.run {
                setOnEditorActionListener(TitleEditorActionListener(this@EditWorkInfoView))
                // Titles are limited to 32 characters and tags to 24, which matches the bound that
                // addTag checks; captions are limited to 500 and keep their newlines.
                filters = arrayOf(NewlineStripFilter(), InputFilter.LengthFilter(32))
            }
            it.noteField.run {
                setOnEditorActionListener(CaptionEditorActionListener(this@EditWorkInfoView))
                filters = arrayOf(InputFilter.LengthFilter(500))
            }
            it.extraField.run {
                setOnEditorActionListener(TagEditorActionListener(this@EditWorkInfoView))
                filters = arrayOf(NewlineStripFilterCopy(), InputFilter.LengthFilter(24))
            }
            // The add-tag button adds the typed tag, as the tag field's Done key does.
            it.iconImage.setOnClickListener { addTag(viewModel?.tagInput?.value.orEmpty()) }
        }
        window = ListPopupWindow(binding.root.context)
        window.apply {
            // The popup's height is fixed at 240dp, converted to pixels.
            height = this@EditWorkInfoView.dpToPxInt(240)
            anchorView = binding.extraField
        }
    }
}
