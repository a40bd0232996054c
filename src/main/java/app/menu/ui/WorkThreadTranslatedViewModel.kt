/*
 * Holds the Compose state read by ThreadMenu: item and dialog visibility flags and the thread
 * name. Every flag starts false, so nothing shows until set.
 */
package app.menu.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class WorkThreadTranslatedViewModel(arg: Any?) : ViewModel() {
	constructor() : this(null)

	val threadName = mutableStateOf("")
	val isLoading = mutableStateOf(false)
	val showTranslate = mutableStateOf(false)
	val showReport = mutableStateOf(false)
	val showDelete = mutableStateOf(false)
	val showBlock = mutableStateOf(false)
	val showMute = mutableStateOf(false)
	val showDeleteConfirmation = mutableStateOf(false)
	val showReportConfirmation = mutableStateOf(false)
}
