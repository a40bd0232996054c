/*
 * Holds the gallery screen's state as Compose MutableState fields, which composables read and
 * recompose on when a new value is assigned. Each field starts empty or false, so the screen can
 * draw before any data arrives.
 */
package net.garvalor.norlalia.ui.draw.mygallery

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import net.garvalor.norlalia.ui.draw.listcommon.MyDrawViewModel

class MyGalleryViewModel(
    val tortaNorBannerImageUrl: MutableState<String> = mutableStateOf(""),
    val odaiTitle: MutableState<String> = mutableStateOf(""),
    val myCanvasViewModels: MutableState<List<MyDrawViewModel>> = mutableStateOf(emptyList()),
    val myAnimationViewModels: MutableState<List<MyDrawViewModel>> = mutableStateOf(emptyList()),
    val removeAds: MutableState<Boolean> = mutableStateOf(false),
)
