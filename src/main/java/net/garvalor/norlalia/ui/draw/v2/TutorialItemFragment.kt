/*
 * Shows one tutorial page built from resource IDs. createInstance packs the page position, both
 * image IDs, the message ID, the hide-previous flag and the next-button label into the arguments
 * Bundle, and the lazy properties read them back when onCreateView first uses them. The host
 * Activity, if it implements TutorialItemFragmentListener, is held from onAttach to onDetach. It
 * receives the page position when the previous or next label is tapped, and without such a host
 * the taps do nothing.
 */
package net.garvalor.norlalia.ui.draw.v2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.FragmentTutorialPagerItemBinding

class TutorialItemFragment : Fragment() {

    companion object {
        private const val BUNDLE_KEY_POSITION = "BUNDLE_KEY_POSITION"
        private const val BUNDLE_KEY_TUTORIAL_IMAGE_RESOURCE_ID =
                "BUNDLE_KEY_TUTORIAL_IMAGE_RESOURCE_ID"
        private const val BUNDLE_KEY_PICKO_IMAGE_RESOURCE_ID =
                "BUNDLE_KEY_PICKO_IMAGE_RESOURCE_ID"
        private const val BUNDLE_KEY_MESSAGE_RESOURCE_ID = "BUNDLE_KEY_MESSAGE_RESOURCE_ID"
        private const val BUNDLE_KEY_IS_HIDDEN_PREVIOUS_STEP_BUTTON =
                "BUNDLE_KEY_IS_HIDDEN_PREVIOUS_STEP_BUTTON"
        private const val BUNDLE_KEY_NEXT_STEP_STRING_RESOURCE_ID =
                "BUNDLE_KEY_NEXT_STEP_STRING_RESOURCE_ID"

        /**
         * Values go into the arguments Bundle so the framework can restore them when it recreates
         * the fragment. By default the previous button is shown and the next label is
         * R.string.next.
         */
        fun createInstance(
                position: Int,
                tutorialImageResourceId: Int,
                pickoImageResourceId: Int,
                messageResourceId: Int,
                isHiddenPreviousStepButton: Boolean = false,
                nextStepStringResourceId: Int = R.string.next
        ): TutorialItemFragment {
            return TutorialItemFragment().apply {
                arguments = Bundle().apply {
                    putInt(BUNDLE_KEY_POSITION, position)
                    putInt(
                            BUNDLE_KEY_TUTORIAL_IMAGE_RESOURCE_ID,
                            tutorialImageResourceId
                    )
                    putInt(
                            BUNDLE_KEY_PICKO_IMAGE_RESOURCE_ID,
                            pickoImageResourceId
                    )
                    putInt(
                            BUNDLE_KEY_MESSAGE_RESOURCE_ID,
                            messageResourceId
                    )
                    putBoolean(
                            BUNDLE_KEY_IS_HIDDEN_PREVIOUS_STEP_BUTTON,
                            isHiddenPreviousStepButton
                    )
                    putInt(
                            BUNDLE_KEY_NEXT_STEP_STRING_RESOURCE_ID,
                            nextStepStringResourceId
                    )
                }
            }
        }
    }

    private var listener: TutorialItemFragmentListener? = null

    /**
     * Each value is read once, on first access. arguments!! throws if the fragment has no
     * arguments, such as when it was not built through createInstance, and a missing key yields 0
     * or false.
     */
    private val position: Int by lazy { arguments!!.getInt(BUNDLE_KEY_POSITION) }
    private val tutorialImageResourceId: Int by lazy { arguments!!.getInt(BUNDLE_KEY_TUTORIAL_IMAGE_RESOURCE_ID) }
    private val pickoImageResourceId: Int by lazy { arguments!!.getInt(BUNDLE_KEY_PICKO_IMAGE_RESOURCE_ID) }
    private val messageResourceId: Int by lazy { arguments!!.getInt(BUNDLE_KEY_MESSAGE_RESOURCE_ID) }
    private val isHiddenPreviousStepButton: Boolean by lazy { arguments!!.getBoolean(BUNDLE_KEY_IS_HIDDEN_PREVIOUS_STEP_BUTTON) }
    private val nextStepStringResourceId: Int by lazy { arguments!!.getInt(BUNDLE_KEY_NEXT_STEP_STRING_RESOURCE_ID) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast leaves listener null instead of throwing when the context does not
        // implement the interface.
        listener = context as? TutorialItemFragmentListener
    }

    override fun onDetach() {
        // Cleared so the fragment stops holding its host once detached.
        listener = null
        super.onDetach()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentTutorialPagerItemBinding.inflate(inflater, container, false)

        // Glide loads the tutorial image asynchronously, while the picko image is set directly.
        Glide
                .with(binding.tutorialImageView)
                .load(tutorialImageResourceId)
                .into(binding.tutorialImageView)
        binding.pickoImageView.setImageResource(pickoImageResourceId)
        binding.messageTextView.run {
            text = getString(messageResourceId)
        }
        binding.previousTextView.run {
            // GONE rather than INVISIBLE, so the hidden button takes no layout space.
            visibility = if (isHiddenPreviousStepButton) View.GONE else View.VISIBLE
        }
        binding.nextTextView.run {
            text = getString(nextStepStringResourceId)
        }
        // Each click reports this page's position, for example 2, so the listener can work out the
        // neighbouring page.
        binding.previousTextView.setOnClickListener { listener?.onClickPrevious(position) }
        binding.nextTextView.setOnClickListener { listener?.onClickNext(position) }

        return binding.root
    }
}
