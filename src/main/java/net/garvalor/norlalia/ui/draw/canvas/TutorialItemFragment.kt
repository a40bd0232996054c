/*
 * Shows one tutorial page and reports next and previous taps to its host. createInstance stores
 * every setting in the fragment arguments, which the fragment manager keeps across recreation, and
 * the lazy properties read them back on first use. onAttach takes the host as listener and
 * onDetach drops it. onViewCreated fills the views and wires the two buttons with the page
 * position.
 */
package net.garvalor.norlalia.ui.draw.canvas

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.FragmentTutorialPagerItemBinding

class TutorialItemFragment : Fragment(R.layout.fragment_tutorial_pager_item) {

    companion object {
        private const val BUNDLE_KEY_POSITION = "BUNDLE_KEY_POSITION"
        private const val BUNDLE_KEY_TUTORIAL_IMAGE_RESOURCE_ID = "BUNDLE_KEY_TUTORIAL_IMAGE_RESOURCE_ID"
        private const val BUNDLE_KEY_PICKO_IMAGE_RESOURCE_ID = "BUNDLE_KEY_PICKO_IMAGE_RESOURCE_ID"
        private const val BUNDLE_KEY_MESSAGE_RESOURCE_ID = "BUNDLE_KEY_MESSAGE_RESOURCE_ID"
        private const val BUNDLE_KEY_IS_HIDDEN_PREVIOUS_STEP_BUTTON = "BUNDLE_KEY_IS_HIDDEN_PREVIOUS_STEP_BUTTON"
        private const val BUNDLE_KEY_NEXT_STEP_STRING_RESOURCE_ID = "BUNDLE_KEY_NEXT_STEP_STRING_RESOURCE_ID"

        /**
         * Callers may leave out the last two settings; the previous button then stays visible and
         * the next button shows R.string.next.
         */
        fun createInstance(
            position: Int,
            tutorialImageResourceId: Int,
            pickoImageResourceId: Int,
            messageResourceId: Int,
            isHiddenPreviousStepButton: Boolean = false,
            nextStepStringResourceId: Int = R.string.next
        ) = TutorialItemFragment().apply {
            arguments = Bundle().apply {
                putInt(BUNDLE_KEY_POSITION, position)
                putInt(BUNDLE_KEY_TUTORIAL_IMAGE_RESOURCE_ID, tutorialImageResourceId)
                putInt(BUNDLE_KEY_PICKO_IMAGE_RESOURCE_ID, pickoImageResourceId)
                putInt(BUNDLE_KEY_MESSAGE_RESOURCE_ID, messageResourceId)
                putBoolean(BUNDLE_KEY_IS_HIDDEN_PREVIOUS_STEP_BUTTON, isHiddenPreviousStepButton)
                putInt(BUNDLE_KEY_NEXT_STEP_STRING_RESOURCE_ID, nextStepStringResourceId)
            }
        }
    }

    private var listener: TutorialItemFragmentListener? = null
    /**
     * Each lazy read runs on first access; requireArguments throws if the fragment was made
     * without arguments, as happens when createInstance is bypassed.
     */
    private val position: Int by lazy {
        requireArguments().getInt(BUNDLE_KEY_POSITION)
    }
    private val tutorialImageResourceId: Int by lazy {
        requireArguments().getInt(BUNDLE_KEY_TUTORIAL_IMAGE_RESOURCE_ID)
    }
    private val pickoImageResourceId: Int by lazy {
        requireArguments().getInt(BUNDLE_KEY_PICKO_IMAGE_RESOURCE_ID)
    }
    private val messageResourceId: Int by lazy {
        requireArguments().getInt(BUNDLE_KEY_MESSAGE_RESOURCE_ID)
    }
    private val isHiddenPreviousStepButton: Boolean by lazy {
        requireArguments().getBoolean(BUNDLE_KEY_IS_HIDDEN_PREVIOUS_STEP_BUTTON)
    }
    private val nextStepStringResourceId: Int by lazy {
        requireArguments().getInt(BUNDLE_KEY_NEXT_STEP_STRING_RESOURCE_ID)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement the listener interface, this stays null and the button
        // taps do nothing.
        listener = context as? TutorialItemFragmentListener
    }

    override fun onDetach() {
        // Cleared before the fragment leaves its host, so no reference to the detached context is
        // kept.
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(FragmentTutorialPagerItemBinding.bind(view)) {
            // Passing the view to Glide.with ties the load to that view's lifecycle.
            Glide.with(tutorialImageView).load(tutorialImageResourceId).into(tutorialImageView)
            pickoImageView.setImageResource(pickoImageResourceId)
            messageTextView.text = getString(messageResourceId)
            // GONE rather than INVISIBLE, so the hidden button takes no space.
            previousTextView.visibility = if (isHiddenPreviousStepButton) {
                View.GONE
            } else {
                View.VISIBLE
            }
            nextTextView.text = getString(nextStepStringResourceId)

            // Each tap passes this page's position, which leaves the host to decide which page
            // comes next.
            previousTextView.setOnClickListener { listener?.onClickPrevious(position) }
            nextTextView.setOnClickListener { listener?.onClickNext(position) }
        }
    }
}
