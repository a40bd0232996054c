/*
 * Holds the nickname screen's observable Compose state, starting with an empty name, zero length,
 * no error, not submitting and the secondary text color id.
 */
package app.nickname

import androidx.compose.runtime.mutableStateOf
import net.garvalor.norlalia.R

class NicknameViewModel {
    val nickname = mutableStateOf("")
    val nicknameLength = mutableStateOf(0)
    val nicknameColor = mutableStateOf(R.color.text_secondary)
    val isError = mutableStateOf(false)
    val isSubmitting = mutableStateOf(false)
}
