/*
 * Observable state shared by the presenter, which writes it, and the page, which reads it.
 */
package userblock

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class UserBlockState(
    val userName: MutableState<String> = mutableStateOf(""),
    val loading: MutableState<Boolean> = mutableStateOf(false),
) : ViewModel()
