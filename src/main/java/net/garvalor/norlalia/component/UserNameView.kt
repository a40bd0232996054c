/*
 * Shows a user name with a verified badge, inflated from a data-binding layout. At construction it
 * reads XML attributes. One attribute picks a small or default text size along with matching badge
 * size and spacing, and another sets the text color. It also marks the name text as selected after
 * its first layout. setUserName and setVerified update the text and the badge visibility
 * afterwards.
 */
package net.garvalor.norlalia.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewUserNameBinding
import net.garvalor.norlalia.extension.dp

class UserNameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        DataBindingUtil.inflate<ViewUserNameBinding>(
            LayoutInflater.from(context),
            R.layout.view_user_name,
            this,
            true
        )
                /**
                 * Runs after binding is assigned, so the inflated views already exist here.
                 */
                init {
                    // Waits for the first layout of the name text before acting on it.
                    binding.userNameTextView.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removes itself so this runs only once.
                            binding.userNameTextView.removeOnLayoutChangeListener(this)
                            // Selection is what lets a TextView whose ellipsize is set to marquee
                            // start scrolling.
                            binding.userNameTextView.isSelected = true
                        }
                    })
            if (attrs != null) {
                val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserNameView, 0, 0)
                // Attribute index 0: a value of 0 selects the small style (12sp text, 12 dp badge,
                // 4 dp gap). Anything missing falls back to 1, the default style (14sp, 16 dp, 8
                // dp). Other values leave the layout unchanged.
                val userNameSize = typedArray.getInt(0, 1)
                when (userNameSize) {
                    0 -> {
                        binding.userNameTextView.textSize = 12f
                        // Cloning the container's current constraints keeps them intact, so
                        // applyTo changes only the badge's size and start margin.
                        val set = ConstraintSet()
                        set.clone(binding.containerLayout)
                        set.constrainHeight(binding.verifiedImageView.id, dp(12))
                        set.constrainWidth(binding.verifiedImageView.id, dp(12))
                        set.setMargin(binding.verifiedImageView.id, ConstraintSet.START, dp(4))
                        set.applyTo(binding.containerLayout)
                    }

                    1 -> {
                        binding.userNameTextView.textSize = 14f
                        val set = ConstraintSet()
                        set.clone(binding.containerLayout)
                        set.constrainHeight(binding.verifiedImageView.id, dp(16))
                        set.constrainWidth(binding.verifiedImageView.id, dp(16))
                        set.setMargin(binding.verifiedImageView.id, ConstraintSet.START, dp(8))
                        set.applyTo(binding.containerLayout)
                    }
                }
                val color =
                    typedArray.getResourceId(1, R.color.text_black)
                binding.userNameTextView.setTextColor(ContextCompat.getColor(context, color))
                typedArray.recycle()
            }
        }


    fun setUserName(userName: String) {
        binding.userNameTextView.text = userName
    }

    fun setVerified(isVerified: Boolean) {
        // GONE removes the badge from layout entirely instead of leaving an empty gap.
        binding.verifiedImageView.visibility = if (isVerified) View.VISIBLE else View.GONE
    }
}
