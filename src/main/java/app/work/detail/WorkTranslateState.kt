/*
 * Holds the Compose state the action screen reads: the work title, an isExcluded progress flag,
 * and one visibility flag per menu action and per confirmation dialog. All of them start empty or
 * false until WorkTranslateViewModel fills them.
 */
package app.work.detail

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class WorkTranslateState : ViewModel() {

    val title = mutableStateOf("")
    val isExcluded = mutableStateOf(false)

    val showTranslate = mutableStateOf(false)
    val showEdit = mutableStateOf(false)
    val showImport = mutableStateOf(false)
    val showUserEventAction = mutableStateOf(false)
    val showReport = mutableStateOf(false)
    val isOwner = mutableStateOf(false)
    val showBlock = mutableStateOf(false)
    val showMute = mutableStateOf(false)

    val showExcludeDialog = mutableStateOf(false)
    val showDeleteDialog = mutableStateOf(false)

}
