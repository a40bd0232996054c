/*
 * One page of a tutorial pager. newInstance packs the page's position, resource ids and flags into
 * the arguments bundle, and lazy properties read them back on first use. onViewCreated binds them
 * into the layout and reports previous and next clicks, with the page position, to the host when
 * the host implements TutorialStepListener.
 */
package app.draw

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import net.garvalor.norlalia.databinding.FragmentTutorialPagerItemBinding
import com.bumptech.glide.Glide
import net.garvalor.norlalia.R

class TutorialPageFragment : Fragment(R.layout.fragment_tutorial_pager_item) {
    companion object {
        private const val BUNDLE_KEY_POSITION = "BUNDLE_KEY_POSITION"
        private const val BUNDLE_KEY_TUTORIAL_IMAGE_RESOURCE_ID = "BUNDLE_KEY_TUTORIAL_IMAGE_RESOURCE_ID"
        private const val BUNDLE_KEY_PICKO_IMAGE_RESOURCE_ID = "BUNDLE_KEY_PICKO_IMAGE_RESOURCE_ID"
        private const val BUNDLE_KEY_MESSAGE_RESOURCE_ID = "BUNDLE_KEY_MESSAGE_RESOURCE_ID"
        private const val BUNDLE_KEY_IS_HIDDEN_PREVIOUS_STEP_BUTTON = "BUNDLE_KEY_IS_HIDDEN_PREVIOUS_STEP_BUTTON"
        private const val BUNDLE_KEY_NEXT_STEP_STRING_RESOURCE_ID = "BUNDLE_KEY_NEXT_STEP_STRING_RESOURCE_ID"

        /**
         * The previous button shows unless asked otherwise, and the next button defaults to the
         * R.string.next label.
         */
        fun newInstance(
                position: Int,
                tutorialImageResourceId: Int,
                pickoImageResourceId: Int,
                messageResourceId: Int,
                hidePreviousStepButton: Boolean = false,
                nextStepStringResourceId: Int = R.string.next
        ): TutorialPageFragment {
            val fragment = TutorialPageFragment()
            // Arguments go into the bundle so the framework restores them when it recreates the
            // fragment.
            fragment.arguments = Bundle().apply {
                putInt(BUNDLE_KEY_POSITION, position)
                putInt(BUNDLE_KEY_TUTORIAL_IMAGE_RESOURCE_ID, tutorialImageResourceId)
                putInt(BUNDLE_KEY_PICKO_IMAGE_RESOURCE_ID, pickoImageResourceId)
                putInt(BUNDLE_KEY_MESSAGE_RESOURCE_ID, messageResourceId)
                putBoolean(BUNDLE_KEY_IS_HIDDEN_PREVIOUS_STEP_BUTTON, hidePreviousStepButton)
                putInt(BUNDLE_KEY_NEXT_STEP_STRING_RESOURCE_ID, nextStepStringResourceId)
            }
            return fragment
        }
    }

    /**
     * Each requireArguments call throws if the fragment was built without arguments, so create it
     * through newInstance; a missing key reads as 0 or false.
     */
    private val position: Int by lazy { requireArguments().getInt(BUNDLE_KEY_POSITION) }
    private val tutorialImageResourceId: Int by lazy { requireArguments().getInt(BUNDLE_KEY_TUTORIAL_IMAGE_RESOURCE_ID) }
    private val pickoImageResourceId: Int by lazy { requireArguments().getInt(BUNDLE_KEY_PICKO_IMAGE_RESOURCE_ID) }
    private val messageResourceId: Int by lazy { requireArguments().getInt(BUNDLE_KEY_MESSAGE_RESOURCE_ID) }
    private val hidePreviousStepButton: Boolean by lazy { requireArguments().getBoolean(BUNDLE_KEY_IS_HIDDEN_PREVIOUS_STEP_BUTTON) }
    private val nextStepStringResourceId: Int by lazy { requireArguments().getInt(BUNDLE_KEY_NEXT_STEP_STRING_RESOURCE_ID) }

    /**
     * Set only while attached, and null when the host does not implement the interface.
     */
    private var listener: TutorialStepListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? TutorialStepListener
    }

    override fun onDetach() {
        // Cleared before super so no reference to the host outlives the attachment.
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentTutorialPagerItemBinding.bind(view).apply {
            // Glide loads the tutorial image into its view; the other image is set directly from
            // its resource.
            Glide.with(tutorialImageView)
                    .load(tutorialImageResourceId)
                    .into(tutorialImageView)
            pickoImageView.setImageResource(pickoImageResourceId)
            messageTextView.text = getString(messageResourceId)
            previousTextView.visibility = if (hidePreviousStepButton) View.GONE else View.VISIBLE
            nextTextView.text = getString(nextStepStringResourceId)

            // With no listener, taps on either button do nothing.
            previousTextView.setOnClickListener { listener?.onPreviousStep(position) }
            nextTextView.setOnClickListener { listener?.onNextStep(position) }
        }
    }
}
