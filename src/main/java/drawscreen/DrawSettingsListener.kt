package drawscreen

/**
 * The draw settings sheet's host (DrawActivity); the sheet takes it from its context in onAttach.
 */
interface DrawSettingsListener {
    fun onSettingsActionClick()
    fun onSettingsButtonClick()
    fun onResetRequested()
    fun onDismissRequested()
    fun onApplyRequested()
    fun onPreviewChanged()
    fun onExportRequested()
}
