package upload

import android.view.View

/** The delete button of a tag chip removes that tag. */
class TagDeleteClickListener(
    private val onRemove: (String) -> Unit,
    private val tag: String,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        onRemove(tag)
    }
}
