/*
 * Callback that receives the chosen export scale together with the drawing id and key.
 */
package savesize

/**
 * 拡大率が選択された時の動作を定義するリスナー
 */
interface SaveSizeListener {
    fun onSaveSizeSelected(exportScale: Int, drawId: Int, key: String)
}
