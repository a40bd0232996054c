/*
 * Callbacks that DrawSettingView invokes from its widget handlers; it calls every method here
 * except onDetached.
 */
package net.garvalor.norlalia.ui.draw.v2

interface DrawSettingViewListener {
    /**
     * Progress is the seek bar value, normally 0 to 12.
     */
    fun onCursorProgressChanged(progress: Int)
    fun onClickBackground()
    fun onClickClear()
    fun onClickResizeCanvas()
    fun onClickNewCanvas()
    fun onClickPost()
    fun onClickShare()
    fun onClickSave()
    fun onClickFinish()
    fun onCheckedChangedPixelPerfectSwitch(isChecked: Boolean)
    fun onCheckedChangedPenModeSwitch(isChecked: Boolean)
    fun onCheckedChangedTimeLapseSwitch(isChecked: Boolean)
    fun onClickExportTimeLapse()
    fun onDetached()
}
