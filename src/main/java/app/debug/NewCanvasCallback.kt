/*
 * UI hooks a screen implements; the view model and handlers reach it through the nullable callback
 * field.
 */
package app.debug

import net.garvalor.norlalia.common.model.application.Draw

/**
 * UI 层可回调的行为，用于展示提示信息等。
 */
interface NewCanvasCallback {
    fun onDismiss()
    fun showMessage(message: String)
    fun onRetry()
    fun onDrawLoaded(draw: Draw)
    fun onStart()
    fun onFinish()
    fun onPageSelected(page: Int)
    fun openNicknameInput()
}
