/*
 * Compound view showing a user name next to a verification badge. init inflates the layout into
 * itself and adds a SelectOnLayoutListener to the name text. When XML attributes are present, it
 * also applies one of two size presets and a text colour. setUserName and setVerified update the
 * inflated views at any time afterwards.
 */
package net.garvalor.norlalia.viewcommon.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import net.garvalor.norlalia.databinding.ViewUserNameBinding
import androidx.core.content.ContextCompat
import net.garvalor.norlalia.R
import app.ui.dpToPxIntView

/**
 * ユーザー情報表示View
 */
class UserNameView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's root is added as a child of this view
     * during construction.
     */
    internal val binding: ViewUserNameBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_user_name, this, true, null)

    init {
        val li = SelectOnLayoutListener(this)
        binding.userNameTextView.addOnLayoutChangeListener(li)

        // Skipped when the view is built in code without attributes, which leaves size and colour
        // as the layout defines them.
        attrs?.let {
            val a = context.obtainStyledAttributes(attrs, R.styleable.UserNameView, 0, 0)
            // Attributes are read by raw index into R.styleable.UserNameView: 0 is the size preset
            // (default 1) and 1 is the colour resource.
            val size = a.getInt(0, 1)
            val userNameTextView = binding.userNameTextView
            val verifiedImageView = binding.verifiedImageView

            // サイズごとににユーザー名のフォントサイズや、公式人間バッジのマージンを変化させる
            val sizeValues: Triple<Float, Int, Int>? = when (size) {
                // The middle value sets both the badge's width and its height, so the badge stays
                // square. Any size other than 0 or 1 leaves text size and badge untouched.
                0 -> Triple(12f, 12, 4)
                1 -> Triple(14f, 16, 8)
                else -> null
            }
            if (sizeValues != null) {
                val (userNameTextViewSize, margin, horizontalMargin) = sizeValues
                userNameTextView.textSize = userNameTextViewSize
                binding.containerLayout.let { tableLayout ->
                    val cs = ConstraintSet()
                    // Cloned from the live layout, so only the badge's size and start margin
                    // change and every other constraint is kept.
                    cs.clone(tableLayout)
                    cs.constrainWidth(verifiedImageView.id, dpToPxIntView(margin))
                    cs.constrainHeight(verifiedImageView.id, dpToPxIntView(margin))
                    cs.setMargin(verifiedImageView.id, ConstraintSet.START, dpToPxIntView(horizontalMargin))
                    cs.applyTo(tableLayout)
                }
            }
            // ユーザー名のテキストカラー
            val textColor = ContextCompat.getColor(context, a.getResourceId(1, R.color.text_primary))
            userNameTextView.setTextColor(textColor)
            // Recycled last, after both reads, because a TypedArray can't be read once it is
            // recycled.
            a.recycle()
        }
    }

    fun setUserName(userName: String) {
        binding.userNameTextView.text = userName
    }

    fun setVerified(verified: Boolean) {
        // GONE rather than INVISIBLE, so a hidden badge takes no room beside the name.
        binding.verifiedImageView.visibility = if (verified) View.VISIBLE else View.GONE
    }
}
