package app.mirevia

import android.content.DialogInterface

/**
 * Deletes the animation once the user confirms, then reloads the animation list.
 */
class MireViaFragment_DeleteAnimationClickListener(
    private val fragment: DrawListFragment,
    private val animationId: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.presenter.animationDeleter.deleteAnimation(animationId)
        fragment.presenter.loadAnimations()
    }
}
