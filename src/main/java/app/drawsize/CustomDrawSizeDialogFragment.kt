/*
 * Shows a dialog where the user enters a custom draw width and height, and passes the confirmed
 * size to whatever hosts it. The default size, maximum size and aspect-lock flag come from the
 * fragment arguments and are read lazily when the Compose content first needs them. onAttach picks
 * the receiver, preferring the parent fragment over the context. The OK callback notifies that
 * receiver and then dismisses, and onDestroyView drops the reference. onCreateDialog supplies the
 * themed window before onCreateView fills it with a ComposeView.
 */
package app.drawsize

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import app.colorconvert.NewDrawDialog
import app.compose.getStringResource
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DPDrawSize

/**
 * カスタムサイズ設定
 */
class CustomDrawSizeDialogFragment : DialogFragment() {
    /**
     * Read on first access, so the arguments must already hold a DPDrawSize under this key; if the
     * entry is missing, the non-null assertion throws.
     */
    private val defaultDrawSize: DPDrawSize by lazy {
        requireArguments()
            .getParcelable<DPDrawSize>("BUNDLE_KEY_DEFAULT_DRAW_SIZE")!!
    }
    /**
     * Upper bound handed to the dialog, with the same rule as the default size: an absent key
     * fails on first read.
     */
    private val maxDrawSize: DPDrawSize by lazy {
        requireArguments()
            .getParcelable<DPDrawSize>("BUNDLE_KEY_MAX_DRAW_SIZE")!!
    }
    /**
     * getBoolean yields false when the key is absent, so the aspect ratio stays free unless the
     * caller sets it.
     */
    private val fixedAspectRatio: Boolean by lazy {
        requireArguments().getBoolean("BUNDLE_KEY_IS_FIXED_ASPECT_RATIO")
    }
    /**
     * Null when neither the parent fragment nor the context implements the interface; OK then only
     * dismisses.
     */
    private var listener: CustomDrawSizeListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked first, so a nesting fragment wins over the activity when
        // both implement the interface.
        listener =
            parentFragment as? CustomDrawSizeListener ?: context as? CustomDrawSizeListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, tying it to
            // the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The lower bound is fixed at 1 by 1. The OK action notifies before dismiss() so
                // the listener is still set when it is called.
                NewDrawDialog(
                    title = getStringResource(R.string.select_draw_size),
                    message = getStringResource(R.string.select_draw_width_and_height),
                    defaultDrawSize = defaultDrawSize,
                    minDrawSize = DPDrawSize(1, 1),
                    maxDrawSize = maxDrawSize,
                    isAspectLocked = fixedAspectRatio,
                    onDismissRequest = { dismiss() },
                    onClickOk = { drawSize ->
                        listener?.onCustomDrawSizeChanged(drawSize)
                        dismiss()
                    },
                )
            }
        }
    }

    /**
     * A callback arriving after the view is gone finds no listener; onAttach sets it again on the
     * next attach.
     */
    override fun onDestroyView() {
        listener = null
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(
            requireContext(),
            R.style.DrawMenuDialogTheme,
        ).apply {
            // Passing FLAG_NOT_FOCUSABLE as both value and mask sets only that flag, so the window
            // does not take input focus.
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            )
        }
    }
}
