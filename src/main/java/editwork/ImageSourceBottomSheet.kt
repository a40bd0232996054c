package editwork

import android.content.Context
import android.view.View
import app.databinding2.ImageTextBaseBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.garvalor.norlalia.R
import viewutil.ClickUtils

class ImageSourceBottomSheet : BottomSheetDialogFragment(R.layout.bottom_sheet_dialog_fragment_select_image_source) {
    var listener: ImageSourceListener? = null

    override fun W0(context: Context) {
        super.W0(context)
        // If the context does not implement ImageSourceListener, listener stays null and the
        // buttons only call o().
        listener = context as? ImageSourceListener
    }

    override fun c1() {
        // Cleared before super.c1() so the sheet keeps no reference to the old context.
        listener = null
        super.c1()
    }

    override fun j1(view: View) {
        val binding = ImageTextBaseBinding.bind(view)

        // The close icon calls o() without notifying the listener.
        ClickUtils.setClickListener(binding.closeImageView) { o() }
        ClickUtils.setClickListener(binding.fromDrawButtonTextView) {
            listener?.onDrawSelected()
            o()
        }
        ClickUtils.setClickListener(binding.fromLibraryButtonTextView) {
            listener?.onLibrarySelected()
            o()
        }
    }
}
