/*
 * A ConstraintLayout that inflates view_user_summary into itself through data binding during
 * construction and keeps the generated binding in a public field. The JvmOverloads constructor
 * lets layout XML and code create it with one, two or three arguments.
 */
package net.garvalor.norlalia.workDetail

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.ViewUserSummaryBinding

class UserSummaryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var binding: ViewUserSummaryBinding

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_user_summary, this, true)
    }
}
