/*
 * Dialog that hosts InputColorCodeScreen inside a ComposeView. It passes itself as the
 * CloseListener, along with the shared EditorViewModel and DrawViewModel, so the screen can
 * dismiss the dialog through close(). The dialog uses its own theme, resizes for the soft
 * keyboard, and is widened to full width once its view exists.
 */
package app.ui.clicks

import androidx.databinding.DataBindingUtil
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.databinding.ComposeViewBinding
import app.draw.controller.DrawViewModel
import app.draw.controller.EditorViewModel
import net.garvalor.norlalia.R
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class InputColorCodeDialogFragment :
    DialogFragment(R.layout.dialog_fragment_input_color_code),
    CloseListener {
    private lateinit var presenter: EditorViewModel
    private lateinit var viewModel: DrawViewModel

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Makes the window full width, with a height that follows the content.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
        )
        // Both are activity-scoped, so the screen works on the same instances as the color editor
        // fragments.
        presenter = getSharedViewModel()
        viewModel = getSharedViewModel()

        val binding = DataBindingUtil.bind<ComposeViewBinding>(view)!!
        binding.composeView.setContent { InputColorCodeScreen(this, presenter, viewModel) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.InputColorCodeDialogTheme)
            .also { dialog ->
                dialog.window?.apply {
                    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                }
            }

    override fun close() {
        dismiss()
    }
}
