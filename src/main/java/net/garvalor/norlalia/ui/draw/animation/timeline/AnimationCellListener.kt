/*
 * Contract through which the timeline passes a frame's number view and each cell's view, with
 * their view models, to a handler.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline

import android.view.View
import app.animation.viewmodel.AnimationCellViewModel
import app.animation.viewmodel.AnimationFrameViewModel

/**
 * アニメーションタイムラインのフレームとセルのビューを受け取るハンドラ。
 */
interface AnimationCellListener {

    fun bindFrame(frameNumberView: View, cellViewModels: AnimationFrameViewModel)

    fun bindCell(cellCoordinates: Int, view: View, cellViewModel: AnimationCellViewModel)
}
