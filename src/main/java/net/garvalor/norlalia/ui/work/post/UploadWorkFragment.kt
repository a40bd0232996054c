/*
 * Fragment for the upload page, where the presenter drives the flow and the fragment carries out
 * its view commands. The presenter is resolved through Koin with the fragment itself, two view
 * models the fragment owns, and the upload info from the arguments. The same view models are bound
 * to the layout and the edit-info view, so the layout and the presenter share their state. Tapping
 * post either goes straight to the presenter or first through a guide dialog, whose callback
 * re-enters the presenter. The presenter is attached once the view is built and detached when the
 * fragment is destroyed.
 */
package net.garvalor.norlalia.ui.work.post

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.NorlaliaToastView
import net.garvalor.norlalia.databinding.FragmentUploadWorkBinding
import net.garvalor.norlalia.model.UploadWorkInfo
import net.garvalor.norlalia.ui.posttutorial.PostTutorialActivity
import net.garvalor.norlalia.ui.root.RootActivity
import net.garvalor.norlalia.ui.work.common.EditWorkInfoViewModel
import net.garvalor.norlalia.util.DialogUtils
import net.garvalor.norlalia.util.TextDialogListener
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class UploadWorkFragment : Fragment(R.layout.fragment_upload_work), UploadWorkViewInput, UploadGuideDialogFragmentListener {

    companion object {
        const val BUNDLE_KEY_UPLOAD_WORK_INFO = "BUNDLE_KEY_UPLOAD_WORK_INFO"
        const val BUNDLE_KEY_DRAWN_WITH_NORLALIA = "BUNDLE_KEY_DRAWN_WITH_NORLALIA"

        /**
         * Arguments must come from here, since presenter and drawnWithNorlalia both read them via
         * requireArguments.
         */
        fun createInstance(uploadWorkInfo: UploadWorkInfo, drawnWithNorlalia: Boolean): UploadWorkFragment {
            return UploadWorkFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(BUNDLE_KEY_UPLOAD_WORK_INFO, uploadWorkInfo)
                    // Stored as a serializable Boolean. drawnWithNorlalia reads it back with
                    // getBoolean, which yields false if the key is absent.
                    putSerializable(BUNDLE_KEY_DRAWN_WITH_NORLALIA, drawnWithNorlalia)
                }
            }
        }
    }

    /**
     * Made with the fragment, so the binding, the edit-info view and the presenter all see one
     * instance of each.
     */
    private val uploadWorkViewModel = UploadWorkViewModel()
    private val editWorkInfoViewModel = EditWorkInfoViewModel()

    /**
     * Resolved on first use, normally at onAttach in onViewCreated. A missing arguments bundle or
     * upload info throws instead of yielding a presenter.
     */
    private val presenter: UploadWorkPresenter by inject {
        parametersOf(
            this,
            uploadWorkViewModel,
            editWorkInfoViewModel,
            requireArguments().getParcelable<UploadWorkInfo>(BUNDLE_KEY_UPLOAD_WORK_INFO)
                ?: throw IllegalArgumentException("Required value was null.")
        )
    }

    private val drawnWithNorlalia by lazy { requireArguments().getBoolean(BUNDLE_KEY_DRAWN_WITH_NORLALIA) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentUploadWorkBinding.bind(view).apply {
            // Lets the bound view-model values follow the view's lifecycle rather than the
            // fragment's.
            lifecycleOwner = viewLifecycleOwner
            viewModel = uploadWorkViewModel
            postTextView.setOnClickListener {
                // Only works not drawn with norlalia go through the guide dialog first. Its
                // callback then posts with the same flag.
                if (drawnWithNorlalia) {
                    presenter.onClickPostButton(drawnWithNorlalia)
                } else {
                    UploadGuideDialogFragment().show(childFragmentManager, UploadGuideDialogFragment::class.java.canonicalName)
                }
            }
            // Hands the shared edit view model to the embedded editor, so the presenter sees its
            // edits.
            editWorkInfoView.setupViewModel(editWorkInfoViewModel, this@UploadWorkFragment)
        }

        // Runs after the binding and the post listener are set up.
        presenter.onAttach()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDetach()
    }

    override fun showFailedToPostTweetDialog() {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(getString(R.string.failed_to_post_twitter_title))
            setMessage(getString(R.string.failed_to_post_twitter_summary))
            // Confirming leaves the screen through the activity's back handling.
            setPositiveButton(android.R.string.ok) { _, _ ->
                requireActivity().onBackPressed()
            }
        }.show()
    }

    override fun showUpdateNameDialog() {
        // The entered text is passed on only through ok, and only when it is non-null. Empty or
        // too-long input shows an error toast on the fragment's view, and cancel does nothing.
        DialogUtils.showTitleEditDialog(
            requireContext(),
            getString(R.string.please_input_nick_name),
            "",
            object : TextDialogListener {
                override fun emptyCharacter() {
                    NorlaliaToastView.show(view, getString(R.string.error_nickname_length_zero))
                }

                override fun exceededCharacters() {
                    NorlaliaToastView.show(view, getString(R.string.error_nickname_length_over))
                }

                override fun cancel() {
                }

                override fun ok(value: String?) {
                    value?.let {
                        presenter.onClickUpdateNameDialogOk(it)
                    }
                }
            },
            32
        )
    }

    override fun showSolnoNix() {
        // These flags replace the whole current task, so RootActivity becomes the new root.
        startActivity(RootActivity.createIntent(requireContext(), true).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
    }

    override fun showPostingTutorial() {
        startActivity(PostTutorialActivity.createIntent(requireContext()))
    }

    override fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun hideKeyboard() {
        // Does nothing once the view is gone or if no input method service is returned.
        view?.windowToken?.let {
            (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(it, 0)
        }
    }

    override fun onClickPostUploadGuideDialogFragmentListener() {
        // Reached only from the guide dialog. That dialog is shown only when drawnWithNorlalia is
        // false, so false is what gets passed here.
        presenter.onClickPostButton(drawnWithNorlalia)
    }

}
