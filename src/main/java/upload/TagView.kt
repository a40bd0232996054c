/*
 * Inflates the tag item layout into this ConstraintLayout on construction and keeps its binding so
 * callers can set the bound values.
 */
package upload

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.databinding2.TagItemBindingBase
import net.garvalor.norlalia.R

class TagView(context: Context) : ConstraintLayout(context, null, 0) {

    val binding: TagItemBindingBase = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_tag, this, true)

}
