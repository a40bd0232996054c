/*
 * Holds the screen's observable Compose state; writing any field's value recomposes whatever read
 * it. Content starts as Loading, both info states start as LoadingState, lists start empty and the
 * banner starts hidden.
 */
package app.mirevia

import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import app.menu.DrawItem
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The save handler looks ids up in drafts, and the rename handler looks them up in drawList.
 */
class MireViaViewState(
    val contentState: MutableState<MireViaState> = mutableStateOf(MireViaState.Loading),
    val title: MutableState<String> = mutableStateOf(""),
    val drafts: MutableState<List<DrawItem>> = mutableStateOf(emptyList()),
    val infoState: MutableState<InfoView.InfoState> = mutableStateOf(InfoView.InfoState.LoadingState),
    val drawList: MutableState<List<DrawItem>> = mutableStateOf(emptyList()),
    val listInfoState: MutableState<InfoView.InfoState> = mutableStateOf(InfoView.InfoState.LoadingState),
    val isBannerVisible: MutableState<Boolean> = mutableStateOf(false)
)
