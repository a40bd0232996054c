/*
 * Callbacks the preview settings sheet looks up on its host context.
 */
package app.draw

interface PreviewSettingsListener {
    fun onPreviewChanged()
    fun onApplyRequested()
    fun onResetRequested()
    fun onCancelRequested()
    fun onDismissRequested()
}
