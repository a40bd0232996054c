/*
 * Duplicates a stored animation together with its cells and layer options, then emits the new
 * animation as a Draw. All work runs inside Single.create on the injected scheduler. The steps
 * are: load the source by id, insert a copy stamped with the current time, read back the most
 * recently inserted animation to get its generated id, rename it and save it, then insert copies
 * of every cell and layer option linked to that new id.
 */
package net.garvalor.norlalia.service

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.R
import net.garvalor.norlalia.database.AnimationDao
import net.garvalor.norlalia.ui.draw.drawcommon.Draw

/**
 * 対象アニメーションのコピーを作成する
 */
class CopyAnimationServiceImpl(
    private val animationDao: AnimationDao,
    private val timeService: TimeService,
    private val androidResourceService: AndroidResourceService,
    private val scheduler: Scheduler
) : CopyAnimationService {

    override fun execute(animationId: Int): Single<Draw> {
        return Single.create<Draw> {
            // 指定されたアニメーションの取得
            val animationAndCells = animationDao.findById(animationId)

            // DBにアニメーション情報をインサート
            val copyAnimation = animationAndCells.animation.copy(timeService.getCurrentTime())
            animationDao.insertAnimation(copyAnimation)

            // DBに挿入後の別idを紐づけ
            val derivativeAnimationAndCells = animationDao.findAtLast()!!
            // The new id comes from findAtLast rather than from the insert, so no other animation
            // insert may land between the two calls. A null result throws, and the Single fails.
            val derivativeAnimation = derivativeAnimationAndCells.animation
            // ファイル名（一部）の変更
            derivativeAnimation.title = String.format(
                androidResourceService.getString(R.string.copy_file_name),
                derivativeAnimation.title
            )
            // The title is formatted from copy_file_name with the source title as the argument. It
            // is persisted before any cells are written.
            animationDao.updateAnimation(derivativeAnimation)

            // DBにセル情報をインサート
            for (animationCell in animationAndCells.cells) {
                // Each source cell is copied with the new animation id, so the copies belong to
                // the duplicate, not the original.
                animationDao.insertAnimationCell(animationCell.copy(derivativeAnimation.id))
            }

            // Layer options are re-linked to the new id in the same way as the cells.
            animationAndCells.layerOptionsList.forEach { options ->
                animationDao.insertAnimationLayerOptions(options.copy(derivativeAnimation.id))
            }

            // コピーが終わったこと・データを返却
            it.onSuccess(Draw.convert(derivativeAnimation))
        }
            .subscribeOn(scheduler)
    }
}
