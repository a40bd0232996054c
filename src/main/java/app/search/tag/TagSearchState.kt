/*
 * Keeps a query, a draft, a submitting flag and an enabled flag as Compose states inside a
 * ViewModel, so they outlive configuration changes.
 */
package app.search.tag

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class TagSearchState : ViewModel() {
    val query = mutableStateOf("")
    val draft = mutableStateOf("")
    val isSubmitting = mutableStateOf(false)
    val isEnabled = mutableStateOf(true)
}
