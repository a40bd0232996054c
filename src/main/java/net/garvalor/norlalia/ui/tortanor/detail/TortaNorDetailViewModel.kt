/*
 * Compose snapshot state read by the detail screen; the presenter sets title and appends, removes
 * and replaces items in viewModels.
 */
package net.garvalor.norlalia.ui.tortanor.detail

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateListOf
import net.garvalor.norlalia.ui.common.GridItemViewModel

class TortaNorDetailViewModel {
  val title = mutableStateOf("")
  val profileImageUrl = mutableStateOf("")
  val postedWorkCount = mutableStateOf(0)
  val viewModels = mutableStateListOf<GridItemViewModel>()
}
