package app.animation.viewmodel

import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * レイヤーリスト
 */
data class AnimationLayerViewModel(
    // レイヤーindex
    val layerIndex: MutableStateFlow<Int>,
    // 表示レイヤーか
    val isVisible: MutableStateFlow<Boolean>,
    // レイヤーの透明度
    val transparency: MutableStateFlow<Float>
) {
    // 表示アイコン
    val visibilityIcon = VisibilityIconFlow(isVisible).asLiveData()

    // レイヤー番号
    val layerNumber = LayerNumberFlow(layerIndex).asLiveData()
}
