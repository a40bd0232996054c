/*
 * Shows a bottom sheet for changing the animation's frames per second. The minus and plus buttons
 * send clicks to the presenter, and the displayed number follows the view model's LiveData. The
 * dialog window starts non-focusable and then becomes focusable once it is shown. The binding
 * exists only between onCreateView and onDestroyView.
 */
package net.garvalor.norlalia.ui.draw.animation.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.garvalor.norlalia.databinding.BottomSheetDialogFragmentAnimationSettingsBinding
import net.garvalor.norlalia.extension.setOnOneClickListener
import net.garvalor.norlalia.ui.draw.canvas.DrawPresenter
import net.garvalor.norlalia.ui.draw.canvas.DrawViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AnimationSettingsBottomSheetDialogFragment : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "AnimationSettingsBottomSheetDialogFragment"
        fun createInstance(): AnimationSettingsBottomSheetDialogFragment {
            return AnimationSettingsBottomSheetDialogFragment()
        }
    }

    private var _binding: BottomSheetDialogFragmentAnimationSettingsBinding? = null
    /**
     * checkNotNull throws IllegalStateException if the binding is read outside the view's
     * lifetime.
     */
    private val binding: BottomSheetDialogFragmentAnimationSettingsBinding get() = checkNotNull(_binding)

    /**
     * Both are scoped to the activity, so this sheet shares its presenter and view model instances
     * with the activity's other screens.
     */
    private val presenter: DrawPresenter by sharedViewModel(owner = { requireActivity() })
    private val viewModel: DrawViewModel by sharedViewModel(owner = { requireActivity() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Keep the dialog non-focusable while showing so the activity's system UI state is preserved
        dialog?.window?.apply {
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            this.decorView.systemUiVisibility = requireActivity().window.decorView.systemUiVisibility
        }
        // After the dialog is shown, the flag is cleared and the attached decor view is re-laid
        // out so the change takes effect. With no activity, wm is null and that update is skipped.
        dialog?.setOnShowListener {
            val window = dialog?.window ?: return@setOnShowListener
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            val wm = activity?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            wm?.updateViewLayout(window.decorView, window.attributes)
        }
        // The root is inflated without a parent, and the fragment attaches the returned view.
        _binding = BottomSheetDialogFragmentAnimationSettingsBinding.inflate(
            LayoutInflater.from(requireContext()),
            null,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // dismissAllowingStateLoss still dismisses after the fragment's state has been saved.
        binding.closeImageView.setOnOneClickListener { dismissAllowingStateLoss() }
        binding.framePerSecondsMinusView.setOnClickListener { presenter.animationOnClickDecrementFramesPerSeconds() }
        binding.framePerSecondsPlusView.setOnClickListener { presenter.animationOnClickIncrementFramesPerSeconds() }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed and the
        // binding is null.
        viewModel.framesPerSeconds.observe(viewLifecycleOwner) {
            binding.framePerSecondsTextView.text = it.toString()
        }
    }
}
