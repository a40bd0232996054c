/*
 * Non-cancelable message dialog with a title, a message, an OK button and an optional cancel
 * button, all passed through the arguments Bundle by createInstance. onCreateDialog reads the
 * texts back and hides the title or cancel view when its text is empty. Each button reports the
 * dialog's id to the host listener before dismissing. The host is found by casting the attaching
 * context, so only a context implementing MessageDialogFragmentListener receives the clicks.
 */
package net.garvalor.norlalia.ui.draw.v2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.DialogFragmentMessageBinding

class MessageDialogFragment : DialogFragment() {

    companion object {
        private const val BUNDLE_KEY_TITLE = "BUNDLE_KEY_TITLE"
        private const val BUNDLE_KEY_MESSAGE = "BUNDLE_KEY_MESSAGE"
        private const val BUNDLE_KEY_OK_TEXT = "BUNDLE_KEY_OK_TEXT"
        private const val BUNDLE_KEY_CANCEL_TEXT = "BUNDLE_KEY_CANCEL_TEXT"
        private const val BUNDLE_KEY_ID = "BUNDLE_KEY_ID"

        /**
         * Arguments are restored when the fragment is recreated; id defaults to the class simple
         * name, so give distinct ids when one host shows several dialogs.
         */
        fun createInstance(
            title: String?,
            message: String,
            okText: String,
            cancelText: String? = null,
            id: String = MessageDialogFragment::class.java.simpleName
        ): MessageDialogFragment = MessageDialogFragment().apply {
            arguments = Bundle().apply {
                putString(BUNDLE_KEY_TITLE, title)
                putString(BUNDLE_KEY_MESSAGE, message)
                putString(BUNDLE_KEY_OK_TEXT, okText)
                putString(BUNDLE_KEY_CANCEL_TEXT, cancelText)
                putString(BUNDLE_KEY_ID, id)
            }
        }
    }

    private var listener: MessageDialogFragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast leaves listener null when the context does not implement the interface; the
        // buttons then only dismiss.
        listener = context as? MessageDialogFragmentListener
    }

    override fun onDetach() {
        // Cleared on detach so the dialog keeps no reference to the old host.
        listener = null
        super.onDetach()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside touches cannot close it; only the two buttons dismiss it.
        isCancelable = false

        val binding =
            DialogFragmentMessageBinding.inflate(LayoutInflater.from(requireContext()), null, false)

        requireArguments().getString(BUNDLE_KEY_TITLE).let {
            // TextUtils.isEmpty hides the title for both a null and an empty string.
            binding.titleTextView.visibility = if (TextUtils.isEmpty(it)) View.GONE else View.VISIBLE
            binding.titleTextView.text = it
        }
        binding.messageTextView.text = requireArguments().getString(BUNDLE_KEY_MESSAGE)
        binding.okTextView.text = requireArguments().getString(BUNDLE_KEY_OK_TEXT)
        binding.okTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // createInstance always stores an id, so the non-null assertion holds for
                // instances built through it.
                listener?.onClickOkMessageDialogFragmentListener(requireArguments().getString(BUNDLE_KEY_ID)!!)
                dismiss()
            }
        })
        requireArguments().getString(BUNDLE_KEY_CANCEL_TEXT).let {
            // The cancel button shows only when cancelText is non-null and non-empty; the default
            // null hides it.
            binding.cancelTextView.visibility = if (it != null && it.isNotEmpty()) View.VISIBLE else View.GONE
            binding.cancelTextView.text = it
        }
        binding.cancelTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                listener?.onClickCancelMessageDialogFragmentListener(requireArguments().getString(BUNDLE_KEY_ID)!!)
                dismiss()
            }
        })

        return Dialog(
            requireContext(),
            R.style.Theme_AppCompat_Dialog
        ).apply {
            setContentView(binding.root)
            // Full width with height wrapping the content.
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
