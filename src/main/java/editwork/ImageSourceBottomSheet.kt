package editwork

import android.content.Context
import android.os.Bundle
import android.view.View
import app.databinding2.ImageTextBaseBinding
import app.databinding2.ToolbarTitleBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.garvalor.norlalia.R

class ImageSourceBottomSheet : BottomSheetDialogFragment(R.layout.bottom_sheet_dialog_fragment_select_image_source) {
    var listener: ImageSourceListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the context does not implement ImageSourceListener, listener stays null and the
        // buttons only dismiss the sheet.
        listener = context as? ImageSourceListener
    }

    override fun onDetach() {
        // Cleared before super.onDetach() so the sheet keeps no reference to the old context.
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding: ImageTextBaseBinding = ToolbarTitleBinding(null, view)

        // The close icon dismisses the sheet without notifying the listener.
        binding.imageView.setOnClickListener { dismiss() }
        // titleText is the "from my drawings" button and subtitleText the "from library" one.
        binding.titleText.setOnClickListener {
            listener?.onDrawSelected()
            dismiss()
        }
        binding.subtitleText.setOnClickListener {
            listener?.onLibrarySelected()
            dismiss()
        }
    }
}
