/*
 * Shows one tutorial page whose text, button label, image and background come from resource ids
 * stored in its arguments by the factory. Tapping the button passes the page's position to the
 * host StepListener. The listener is found when the fragment attaches and cleared when it
 * detaches.
 */
package net.garvalor.norlalia.sns.common.upload.posttutorial

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding2.AbstractTutorialBinding
import net.garvalor.norlalia.R
import app.tutorial.StepListener

class TutorialPageFragment : Fragment() {

    /**
     * Null when the host context does not implement StepListener, and the button then does
     * nothing.
     */
    private var listener: StepListener? = null
    private lateinit var binding: AbstractTutorialBinding

    object TutorialPageFactory {
        /**
         * Each value goes into the arguments Bundle under its own key, so onCreateView can rebuild
         * the page from the arguments alone. The button text id comes before the page text id in
         * the parameter order.
         */
        fun newInstance(position: Int, buttonTextResId: Int, textResId: Int, imageResId: Int, backgroundResId: Int): TutorialPageFragment {
            val tutorialFragment = TutorialPageFragment()
            val bundle = Bundle()
            bundle.putInt(Bundle_Key_Position, position)
            bundle.putInt(Bundle_Key_Text_Resource_Id, textResId)
            bundle.putInt(Bundle_Key_Button_Text_Resource_Id, buttonTextResId)
            bundle.putInt(Bundle_Key_Image_Resource_Id, imageResId)
            bundle.putInt(Bundle_Key_Background_Resource_Id, backgroundResId)
            tutorialFragment.arguments = bundle
            return tutorialFragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? StepListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.fragment_post_tutorial_item, null, true)
        // The arguments are required, and a fragment created without the factory fails at this !!.
        val backgroundResId = arguments!!.getInt(Bundle_Key_Background_Resource_Id)
        binding.rootLayout.setBackgroundResource(backgroundResId)

        val imageResId = arguments!!.getInt(Bundle_Key_Image_Resource_Id)
        // An id of 0 means there is no image, so the view is hidden, as it is for the last page
        // the adapter builds.
        if (imageResId == 0) {
            binding.tutorialImageView.visibility = View.GONE
        } else {
            binding.tutorialImageView.setImageResource(imageResId)
        }

        val textResId = arguments!!.getInt(Bundle_Key_Text_Resource_Id)
        binding.tutorialTextView.setText(textResId)

        val buttonTextResId = arguments!!.getInt(Bundle_Key_Button_Text_Resource_Id)
        binding.buttonTextView.setText(buttonTextResId)
        binding.buttonTextView.setOnClickListener {
            // The position is read from the arguments at tap time and is not captured when the
            // view is built.
            listener?.onStepChanged(arguments!!.getInt(Bundle_Key_Position))
        }
        return binding.root
    }

    override fun onDetach() {
        // Cleared so the fragment keeps no reference to the host after it detaches.
        listener = null
        super.onDetach()
    }

    companion object {

        private const val Bundle_Key_Button_Text_Resource_Id = "BUNDLE_KEY_BUTTON_TEXT_RESOURCE_ID"
        private const val Bundle_Key_Position = "BUNDLE_KEY_POSITION"
        private const val Bundle_Key_Text_Resource_Id = "BUNDLE_KEY_TEXT_RESOURCE_ID"
        private const val Bundle_Key_Image_Resource_Id = "BUNDLE_KEY_IMAGE_RESOURCE_ID"
        private const val Bundle_Key_Background_Resource_Id = "BUNDLE_KEY_BACKGROUND_RESOURCE_ID"
    }
}
