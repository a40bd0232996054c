package net.garvalor.norlalia.ui.me.anniversary

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import net.garvalor.norlalia.ui.common.GridItemViewModel

/**
 * Compose state shared by page and presenter. Changing the flag or the list triggers recomposition
 * of readers.
 */
class AnniversaryViewModel {
    val isAnniversaryDay = mutableStateOf<Boolean>(value = false)
    val viewModels = mutableStateListOf<GridItemViewModel>()
}
