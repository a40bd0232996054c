/*
 * Runs the screen where the user writes a new thread, or a reply when a parent thread id above
 * zero is passed, for one work. The activity owns the view model and hands it, itself, and the two
 * ids read from the launching intent to a Koin-injected presenter, which does all posting logic.
 * Edits reach the presenter through a text watcher, and the presenter reports back through the
 * shared LiveData and the PostThreadViewInput callbacks. The presenter must get onCreate after the
 * binding is set up and onDestroy before the activity goes away.
 */
package net.garvalor.norlalia.ui.work.postthread

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ActivityPostThreadBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class PostThreadActivity : AppCompatActivity(), PostThreadViewInput {

    private val viewModel = PostThreadViewModel()
    /**
     * Resolved lazily on first use, so the intent extras are read only once the activity has its
     * intent; a missing extra gives 0.
     */
    private val presenter: PostThreadPresenter by inject {
        parametersOf(
            this,
            viewModel,
            intent.getIntExtra(BUNDLE_KEY_WORK_ID, 0),
            intent.getIntExtra(BUNDLE_KEY_PARENT_THREAD_ID, 0)
        )
    }
    /**
     * The first access inflates the layout and sets it as content view, which happens at the top
     * of onCreate after super.
     */
    private val binding: ActivityPostThreadBinding by lazy {
        DataBindingUtil.setContentView<ActivityPostThreadBinding>(
            this,
            R.layout.activity_post_thread
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        binding.backImageView.setOnClickListener { onBackPressed() }

        // The filters run in order: line breaks are removed first, then input is capped at 140
        // characters, the same limit the presenter checks.
        binding.editText.filters = arrayOf(
            // Strip line breaks from the input; other input is passed through unchanged
            InputFilter { source, _, _, _, _, _ ->
                if (source != null && source.contains("\n")) source.replace(Regex("\n"), "") else source
            },
            InputFilter.LengthFilter(140)
        )
        binding.editText.addTextChangedListener(object : TextWatcher {
            // The presenter reads the current text from the view model, not from this Editable.
            override fun afterTextChanged(s: Editable?) = presenter.textChanged()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        viewModel.postLabel.observe(this) { label ->
            label?.let {
                // A label such as "X" becomes the hint "X...".
                binding.editText.hint = "$it..."
            }
        }
        binding.postTextView.setOnClickListener { presenter.onClickPost() }

        presenter.onCreate()
    }

    override fun onDestroy() {
        // Called before super so the presenter drops its view reference and cancels any pending
        // post while the activity still exists.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showToastMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    companion object {
        private const val BUNDLE_KEY_WORK_ID = "BUNDLE_KEY_WORK_ID"
        private const val BUNDLE_KEY_PARENT_THREAD_ID = "BUNDLE_KEY_PARENT_THREAD_ID"

        /**
         * Leaving parentThreadId at 0 opens the screen for a new thread; any value above zero
         * makes it a reply.
         */
        fun createIntent(context: Context, workId: Int, parentThreadId: Int = 0): Intent {
            val intent = Intent(context, PostThreadActivity::class.java)
            intent.putExtra(BUNDLE_KEY_WORK_ID, workId)
            intent.putExtra(BUNDLE_KEY_PARENT_THREAD_ID, parentThreadId)
            return intent
        }
    }
}
