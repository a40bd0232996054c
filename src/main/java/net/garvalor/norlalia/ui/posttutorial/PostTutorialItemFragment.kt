/*
 * Shows one tutorial page: a background, an optional image, a text and a button, all taken from
 * resource ids that createInstance stores in the fragment arguments. The view is filled once in
 * onCreateView. Button clicks are reported with the page position to the host, which is looked up
 * when the fragment attaches and dropped when it detaches.
 */
package net.garvalor.norlalia.ui.posttutorial

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.FragmentPostTutorialItemBinding

class PostTutorialItemFragment : Fragment() {

    private var listener: PostTutorialItemFragmentListener? = null
    private lateinit var binding: FragmentPostTutorialItemBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host must implement the listener; otherwise this stays null and button clicks do
        // nothing.
        listener = context as? PostTutorialItemFragmentListener
    }

    override fun onDetach() {
        listener = null

        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_post_tutorial_item,
            null,
            true
        )

        // Every arguments read assumes the fragment came from createInstance, and without
        // arguments the !! throws. The background id is a color resource, applied as the
        // container's background.
        binding.container.setBackgroundResource(arguments!!.getInt(BUNDLE_KEY_BACKGROUND_RESOURCE_ID))

        val imageResourceId = arguments!!.getInt(BUNDLE_KEY_IMAGE_RESOURCE_ID)
        // An image id of 0 means no image, as on the last page, so the view is removed from layout
        // instead of loading a resource.
        if (imageResourceId == 0) {
            binding.tutorialImageView.visibility = View.GONE
        } else {
            binding.tutorialImageView.setImageResource(imageResourceId)
        }
        binding.tutorialTextView.setText(arguments!!.getInt(BUNDLE_KEY_TEXT_RESOURCE_ID))
        binding.buttonTextView.setText(arguments!!.getInt(BUNDLE_KEY_BUTTON_TEXT_RESOURCE_ID))

        binding.buttonTextView.setOnClickListener {
            // The position is read at click time, and the click is dropped if the fragment is
            // detached.
            listener?.onClickButton(arguments!!.getInt(BUNDLE_KEY_POSITION))
        }

        return binding.root
    }

    companion object {
        private const val BUNDLE_KEY_POSITION = "BUNDLE_KEY_POSITION"
        private const val BUNDLE_KEY_TEXT_RESOURCE_ID = "BUNDLE_KEY_TEXT_RESOURCE_ID"
        private const val BUNDLE_KEY_BUTTON_TEXT_RESOURCE_ID = "BUNDLE_KEY_BUTTON_TEXT_RESOURCE_ID"
        private const val BUNDLE_KEY_IMAGE_RESOURCE_ID = "BUNDLE_KEY_IMAGE_RESOURCE_ID"
        private const val BUNDLE_KEY_BACKGROUND_RESOURCE_ID = "BUNDLE_KEY_BACKGROUND_RESOURCE_ID"

        fun createInstance(
            position: Int,
            @StringRes buttonTextResourceId: Int,
            @StringRes textResourceId: Int,
            @DrawableRes imageResourceId: Int,
            @ColorRes backgroundColorResourceId: Int
        ): PostTutorialItemFragment {
            return PostTutorialItemFragment().apply {
                // Values go into arguments rather than fields so they are restored if the fragment
                // manager recreates the fragment.
                arguments = Bundle().apply {
                    putInt(BUNDLE_KEY_POSITION, position)
                    putInt(BUNDLE_KEY_TEXT_RESOURCE_ID, textResourceId)
                    putInt(BUNDLE_KEY_BUTTON_TEXT_RESOURCE_ID, buttonTextResourceId)
                    putInt(BUNDLE_KEY_IMAGE_RESOURCE_ID, imageResourceId)
                    putInt(BUNDLE_KEY_BACKGROUND_RESOURCE_ID, backgroundColorResourceId)
                }
            }
        }
    }
}
