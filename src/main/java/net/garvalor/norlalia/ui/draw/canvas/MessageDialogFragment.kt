/*
 * Shows a modal message dialog with an optional title and cancel button. It reports the pressed
 * button, plus a caller-chosen id, to the hosting context. createInstance packs every text into
 * the fragment arguments, and onCreateDialog reads them back each time the dialog is built.
 * onAttach and onDetach hold the listener only while the fragment is attached.
 */
package net.garvalor.norlalia.ui.draw.canvas

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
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
         * The id is echoed to the listener so one host can tell several dialogs apart; it defaults
         * to this class's canonical name.
         */
        fun createInstance(
            title: String?,
            message: String,
            okText: String,
            cancelText: String? = null,
            id: String = MessageDialogFragment::class.java.canonicalName
        ): MessageDialogFragment {
            return MessageDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(BUNDLE_KEY_TITLE, title)
                    putString(BUNDLE_KEY_MESSAGE, message)
                    putString(BUNDLE_KEY_OK_TEXT, okText)
                    putString(BUNDLE_KEY_CANCEL_TEXT, cancelText)
                    putString(BUNDLE_KEY_ID, id)
                }
            }
        }
    }

    private var listener: MessageDialogFragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is null when the host context doesn't implement the interface; the buttons then
        // only dismiss the dialog.
        listener = context as? MessageDialogFragmentListener
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside taps can't close the dialog, so only the two buttons end it.
        isCancelable = false

        val binding = DialogFragmentMessageBinding.inflate(LayoutInflater.from(requireContext()), null, false)

        val title = requireArguments().getString(BUNDLE_KEY_TITLE)
        // The title is hidden when null or empty, and so is the cancel button below.
        binding.titleTextView.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
        binding.titleTextView.text = title

        val message = requireArguments().getString(BUNDLE_KEY_MESSAGE)
        binding.messageTextView.text = message

        val okText = requireArguments().getString(BUNDLE_KEY_OK_TEXT)
        binding.okTextView.text = okText
        binding.okTextView.setOnClickListener {
            // createInstance always sets the id from a non-null parameter, so the !! holds for
            // instances built there.
            listener?.onClickOkMessageDialogFragmentListener(requireArguments().getString(BUNDLE_KEY_ID)!!)
            dismiss()
        }

        val cancelText = requireArguments().getString(BUNDLE_KEY_CANCEL_TEXT)
        binding.cancelTextView.visibility = if (cancelText != null && cancelText.isNotEmpty()) View.VISIBLE else View.GONE
        binding.cancelTextView.text = cancelText
        binding.cancelTextView.setOnClickListener {
            listener?.onClickCancelMessageDialogFragmentListener(requireArguments().getString(BUNDLE_KEY_ID)!!)
            dismiss()
        }

        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog).apply {
            setContentView(binding.root)
            // Stretches the dialog to the full window width while its height follows the content.
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

}
