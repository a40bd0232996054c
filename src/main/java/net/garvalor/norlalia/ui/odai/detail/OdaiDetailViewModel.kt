/*
 * Compose state the screen reads; the presenter writes title and edits viewModels, the ordered
 * grid cells including the header.
 */
package net.garvalor.norlalia.ui.odai.detail

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf

import net.garvalor.norlalia.ui.common.GridItemViewModel

class OdaiDetailViewModel {
    val title = mutableStateOf("")
    val profileImageUrl = mutableStateOf("")
    val postedWorkCount = mutableStateOf(0)
    val viewModels = mutableStateListOf<GridItemViewModel>()
}
