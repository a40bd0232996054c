/*
 * Holds the follow button's four observable Compose states. They default to an empty name, not
 * followed, enabled and not loading.
 */
package an

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class FollowTagViewModel(
    val tagName: MutableState<String> = mutableStateOf(""),
    val isFollowed: MutableState<Boolean> = mutableStateOf(false),
    val isEnabled: MutableState<Boolean> = mutableStateOf(true),
    val isLoading: MutableState<Boolean> = mutableStateOf(false)
)
