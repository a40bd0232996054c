/*
 * Creates a blank animation from a size, a palette and an optional tag, then emits it as a Draw on
 * the injected scheduler. It derives a background color from the palette, builds a
 * zero-initialised pixel string, and takes the title and tags JSON from the tag. It inserts the
 * animation and reads back the latest row to learn its generated id. If the tag was empty, it
 * appends that id to the default title. It then inserts three cells and three layer options linked
 * to that id.
 */
package net.garvalor.norlalia.service

import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.R
import net.garvalor.norlalia.database.AnimationDao
import net.garvalor.norlalia.extension.toImageByteArray
import net.garvalor.norlalia.ui.draw.animation.Animation
import net.garvalor.norlalia.ui.draw.animation.AnimationCell
import net.garvalor.norlalia.ui.draw.animation.AnimationLayerOptions
import net.garvalor.norlalia.ui.draw.canvas.ColorMap
import net.garvalor.norlalia.ui.draw.canvas.ColorPalette
import net.garvalor.norlalia.ui.draw.drawcommon.Draw

class CreateAnimationServiceImpl(
    private val animationDao: AnimationDao,
    private val timeService: TimeService,
    private val androidResourceService: AndroidResourceService,
    private val scheduler: Scheduler
) : CreateDrawService {

    /**
     * 新規アニメーションデータを作成する
     * @param width 幅
     * @param height 高さ
     * @param colors カラーパレット
     * @param userEventId ユーザイベントID
     * @param tag タグ（空でなければタイトルにも使う）
     * @param tortaNorId 公式イベントID
     * @param odaiId お題ID
     * @return 新規アニメーションデータ
     */
    override fun execute(
        width: Int,
        height: Int,
        colors: String,
        userEventId: Int,
        tag: String,
        tortaNorId: Int,
        odaiId: Int
    ): Single<Draw> {
        return Single.create<Draw> {
            val colorPalette = ColorPalette.create(colors)
            // The background is 0xffffffff when that value is among the palette colors, and 0
            // otherwise.
            val backgroundColor = if (colorPalette.colors.contains(0xffffffff.toInt())) {
                0xffffffff.toInt()
            } else {
                0
            }

            // 0初期化したカラーマップを取得
            val colorMap = ColorMap.create(width, height)
            // This pixel string is built once and reused by all three cells below.
            val pixelData = colorMap.createStringPixelData()

            val titleOrDefault = if (tag.isEmpty()) {
                androidResourceService.getString(R.string.default_animation_title)
            } else {
                tag
            }

            // An empty tag stores an empty string rather than an empty JSON array; a tag "cat" is
            // stored as ["cat"].
            val tagsJson = if (tag.isEmpty()) {
                ""
            } else {
                val list = listOf(tag)
                GsonBuilder().create().toJson(list)
            }

            // DBにアニメーション用のデータをインサート
            val animation = Animation(
                0,
                colors,
                width,
                height,
                titleOrDefault,
                tagsJson,
                timeService.getCurrentTime(),
                timeService.getCurrentTime(),
                0,
                0,
                backgroundColor,
                userEventId,
                8,
                tortaNorId,
                odaiId
            )
            animationDao.insertAnimation(animation)

            // DBに挿入後の別idを紐づけ
            val derivativeAnimationAndCell = animationDao.findAtLast()!!
            // The new id is read back via findAtLast, and the !! throws if no row is found, which
            // fails the Single.
            val derivativeAnimation = derivativeAnimationAndCell.animation

            // タイトルが入力されていなかったらそのインクリメントIDを紐づけ
            if (tag.isEmpty()) {
                // Example: default title "X" with generated id 12 becomes "X12". updateAnimation
                // below runs either way, even when a tag was supplied.
                derivativeAnimation.title = derivativeAnimation.title + derivativeAnimation.id.toString()
            }
            animationDao.updateAnimation(derivativeAnimation)

            // セルを3つ作成
            for (i in 0..2) {
                // The loop runs three times, for i = 0, 1 and 2. Each pass inserts one cell and
                // one layer options row, and both receive i and the new animation id.
                val animationCell = AnimationCell(
                    0,
                    derivativeAnimation.id,
                    0,
                    i,
                    width,
                    height,
                    pixelData,
                    pixelData.toImageByteArray(width, height)
                )
                animationDao.insertAnimationCell(animationCell)

                val layerOptions = AnimationLayerOptions(
                    0,
                    derivativeAnimation.id,
                    i,
                    true
                )
                animationDao.insertAnimationLayerOptions(layerOptions)
            }

            // The Draw is emitted only after all cells and layer options have been inserted.
            it.onSuccess(Draw.convert(derivativeAnimation))
        }
            .subscribeOn(scheduler)
    }
}
