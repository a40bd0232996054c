package net.garvalor.norlalia.common.model.application

// 画像用のx, y座標. 左上が(0,0).　右がxの+值. 下がyの+值.
data class DPPoint(
    val x: Int = 0,
    val y: Int = 0
)
