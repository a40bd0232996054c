package net.garvalor.norlalia.ui.draw.create

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.FragmentSelectDrawSizeBinding

class SelectDrawSizeDialogFragment :
    DialogFragment(R.layout.fragment_select_draw_size),
    SelectCanvasSizeContract.View {
    companion object {
        const val TAG = "SelectDrawSizeDialogFragment"
        private const val BUNDLE_KEY_PARAM = "BUNDLE_KEY_PARAM"
        private const val BUNDLE_KEY_IS_RESIZE = "BUNDLE_KEY_IS_RESIZE"

        /**
         * Arguments go into a Bundle so they survive the fragment being recreated.
         */
        fun createInstance(
            param: SelectDrawSizeParam,
            isResize: Boolean,
        ): SelectDrawSizeDialogFragment =
            SelectDrawSizeDialogFragment().also {
                it.arguments =
                    Bundle().apply {
                        putParcelable(BUNDLE_KEY_PARAM, param)
                        putBoolean(BUNDLE_KEY_IS_RESIZE, isResize)
                    }
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(), R.style.Theme_AppCompat)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setWindowAnimations(R.style.DialogModalAnimation)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )

        FragmentSelectDrawSizeBinding.bind(view).composeView.setContent {
            // Throws if the fragment was built without createInstance, because the param is
            // required. It is read as Parcelable and then cast to SelectDrawSizeParam.
            val param = requireArguments().getParcelable<Parcelable>(BUNDLE_KEY_PARAM)!! as SelectDrawSizeParam
            val isResize = requireArguments().getBoolean(BUNDLE_KEY_IS_RESIZE)
            // The parent fragment is tried before the host context. The navigator is null if
            // neither implements Navigator.
            val navigator =
                (parentFragment as? SelectCanvasSizeContract.Navigator)
                    ?: (context as? SelectCanvasSizeContract.Navigator)
            SelectDrawSizePage(
                fragment = this,
                selectDrawSizeParam = param,
                isResize = isResize,
                navigateToBack = { dismissAllowingStateLoss() },
                navigator = navigator,
            )
        }
    }

    // region SelectCanvasSizeContract.View
    override fun showErrorMessage(errorMessage: String?) {
        // A null message falls back to the generic unknown-error text.
        Toast.makeText(requireContext(), errorMessage ?: getString(R.string.unknown_error), Toast.LENGTH_LONG).show()
    }

    override fun close() {
        // Dismissing with state loss avoids a crash when close is called after the state has been
        // saved.
        dismissAllowingStateLoss()
    }
// endregion
}
