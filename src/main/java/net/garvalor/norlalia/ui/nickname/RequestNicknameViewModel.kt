/*
 * Holds Compose state for the nickname screen: typed text, its length and counter color, initially
 * empty and gray.
 */
package net.garvalor.norlalia.ui.nickname

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import net.garvalor.norlalia.R

class RequestNicknameViewModel : ViewModel() {
    val nickname = mutableStateOf("")
    val nicknameTextCount = mutableStateOf(0)
    val nicknameCountTextColor = mutableStateOf(R.color.text_gray)
}
