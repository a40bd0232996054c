/*
 * Holds the post-note screen's UI state as Compose MutableState fields, which PostNoteContent
 * reads and callers write; the scope row starts visible, the text, hint and image path start
 * empty, the scope starts as ALL and the dialog starts hidden.
 */
package app.note.post

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import net.garvalor.norlalia.common.model.api.note.NorlaliaNoteScope

class PostNoteViewModel: ViewModel() {
    val showScopeSelector: MutableState<Boolean> = mutableStateOf(true)
    val textFieldEnabled: MutableState<Boolean> = mutableStateOf(false)
    val isPosting: MutableState<Boolean> = mutableStateOf(false)
    val noteText: MutableState<String> = mutableStateOf("")
    val hintText: MutableState<String> = mutableStateOf("")
    val selectedScope: MutableState<NorlaliaNoteScope> = mutableStateOf(NorlaliaNoteScope.ALL)
    val scopeDialogVisible: MutableState<Boolean> = mutableStateOf(false)
    val selectedImagePath: MutableState<String> = mutableStateOf("")

}
