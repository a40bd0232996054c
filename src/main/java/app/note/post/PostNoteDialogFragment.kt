/*
 * Shows the note-posting screen as a dialog whose whole content is a Compose PostNotePage. The
 * page gets this fragment as its view, plus the view model and the presenter, and the presenter is
 * built around that same view model instance. Choosing an image opens a canvas draw picker. A draw
 * chosen there comes back through onDrawSelected and goes to the presenter for upload. Errors
 * appear as short toasts, and close dismisses the dialog.
 */
package app.note.post

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import app.drawlist.SelectDrawDialogFragment
import app.drawlist.SelectDrawListener
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.common.model.application.DrawType
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PostNoteDialogFragment :
    DialogFragment(),
    PostNoteView,
    SelectDrawListener {

  private val pickerViewModel: PostNoteViewModel by viewModel()
  private val presenter: PostNotePresenter by viewModel {
    // Reading pickerViewModel inside this lambda resolves it first, so the presenter and
    // PostNotePage share one view model instance.
    parametersOf(null, true, pickerViewModel)
  }

  override fun launchImagePicker() {
    val title = getString(R.string.update_image)
    SelectDrawDialogFragment.SelectDrawDialogFactory.newInstance(title, DrawType.CANVAS, true)
        .show(parentFragmentManager, "SelectCanvasImageDialogFragment")
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View =
      ComposeView(requireContext()).apply {
        // The composition is disposed when the fragment's view lifecycle is destroyed, not when
        // the view leaves the window, so it follows the dialog's view.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        setContent {
          PostNotePage(
              view = this@PostNoteDialogFragment,
              viewModel = pickerViewModel,
              presenter = presenter,
          )
        }
      }

  override fun close() {
    dismiss()
  }

  override fun showError(message: String?) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Full-width sheet anchored to the bottom, with the keyboard shown.
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    dialog?.window?.attributes?.gravity = Gravity.BOTTOM
    dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
  }

  /**
   * This plain themed Dialog is the window that onViewCreated later sizes, anchors and opens the
   * keyboard on.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
      Dialog(requireContext(), R.style.TransparentDialogTheme)

  override fun onDrawSelected(draw: Draw, title: String?) {
    presenter.uploadDraw(draw)
  }
}
