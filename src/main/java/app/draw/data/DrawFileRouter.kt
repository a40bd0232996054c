/*
 * Picks an image source by draw type, canvas or animation, and asks it for the file by draw id.
 */
package app.draw.data

import io.reactivex.Single
import net.garvalor.norlalia.common.model.application.Draw
import net.garvalor.norlalia.common.model.application.DrawType
import java.io.File

/**
 * 描画ファイルを取得する
 */
class DrawFileRouter(private val canvasImageSource: DrawImageSource, private val animationImageSource: DrawImageSource) : DrawFileProvider {
    override fun fetchDrawFile(draw: Draw): Single<File> {
        // As a returned expression this when must cover every DrawType, so a new type fails to
        // compile until handled here.
        return when (draw.drawType) {
            DrawType.CANVAS -> canvasImageSource.loadImage(draw.id)
            DrawType.ANIMATION -> animationImageSource.loadImage(draw.id)
        }
    }
}
