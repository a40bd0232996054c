/*
 * Bottom sheet where a seek bar edits tileSize in a DrawViewModel. The view model is shared
 * through the host activity. onViewCreated mirrors tileSize onto the bar and installs
 * PreviewSeekBarListener to write changes back, so a value round-trips, e.g. 100 → progress 36 →
 * 100. Coroutines run in the fragment's own MainScope.
 */
package app.draw

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding3.AbstractPreviewSizeBinding
import app.draw.controller.DrawViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class PreviewSettingsBottomSheetDialogFragment : BottomSheetDialogFragment(), CoroutineScope {

    /**
     * Resolved in the host activity's scope, so anything else using that activity's DrawViewModel
     * sees the same tileSize.
     */
    val previewViewModel by activityViewModel<DrawViewModel>()
    var listener: PreviewSettingsListener? = null
    val scope = MainScope()

    var binding: AbstractPreviewSizeBinding? = null

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host does not implement PreviewSettingsListener.
        listener = context as? PreviewSettingsListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, ignoring the supplied inflater and container.
        binding = AbstractPreviewSizeBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        // Cancelling the scope stops the tileSize collector, which would otherwise dereference the
        // now-null binding.
        cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        launch {
            previewViewModel.tileSize.collect {
                // seek bar progress counts from 64
                binding!!.seekBar.progress = it.toInt() - 64
            }
        }
        val listener = PreviewSeekBarListener(this)
        binding!!.seekBar.setOnSeekBarChangeListener(listener)
    }
}
