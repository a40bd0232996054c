/*
 * Compose state read by NoteMenuContent: the author name for the dialog messages, a loading flag,
 * and visibility flags for each menu item and confirmation dialog. All start false or empty, so
 * nothing shows until a caller sets them.
 */
package note.menu

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class NoteMenuViewModel : ViewModel() {
  val authorName: MutableState<String> = mutableStateOf("")
  val isLoading: MutableState<Boolean> = mutableStateOf(false)

  // ボタン
  val isTranslateVisible: MutableState<Boolean> = mutableStateOf(false)
  val isReportVisible: MutableState<Boolean> = mutableStateOf(false)
  val isDeleteVisible: MutableState<Boolean> = mutableStateOf(false)
  val isBlockVisible: MutableState<Boolean> = mutableStateOf(false)
  val isMuteVisible: MutableState<Boolean> = mutableStateOf(false)

  // 確認ダイアログ
  val isDeleteConfirmVisible: MutableState<Boolean> = mutableStateOf(false)
  val isReportConfirmVisible: MutableState<Boolean> = mutableStateOf(false)
}
