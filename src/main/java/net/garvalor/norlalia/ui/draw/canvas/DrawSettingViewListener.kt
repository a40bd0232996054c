/*
 * Callbacks for detaching and for the finish, save, share and time-lapse export actions.
 */
package net.garvalor.norlalia.ui.draw.canvas

interface DrawSettingViewListener {

    fun onDetached()

    fun onClickFinish()

    fun onClickSave()

    fun onClickShare()

    fun onClickExportTimeLapse()

}
