/*
 * Compose state for the anniversary screen: a day flag and the observable grid item list the
 * screen renders.
 */
package anniversary

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import grid.ItemViewModel

class AnniversaryViewModel : ViewModel() {
    val anniversaryFlag = mutableStateOf(false)
    val works = mutableStateListOf<ItemViewModel>()
}
