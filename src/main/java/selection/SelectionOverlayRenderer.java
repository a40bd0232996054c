/*
 * Builds one overlay frame for a selection and hands it to the sink. The bitmap is the drawing
 * size times scale. It gets the border mask at the moved position, then diagonal lines from the
 * top-left corner whose start shifts every 250 ms, then the color map scaled into the moved
 * rectangle.
 */
package selection;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import net.garvalor.norlalia.common.model.application.DPDrawSize;

import app.color.Point2;
import app.color.SelectionImage;

import vg.r_2;

public final class SelectionOverlayRenderer implements r_2 {
    public final DPDrawSize drawSize;
    public final Point2 moveOffsetPoint;
    public final SelectionImage selectionImage;
    public final int scale;
    public final SelectionTransformer owner;

    public SelectionOverlayRenderer(DPDrawSize drawSize, int scale, SelectionImage selectionImage, Point2 moveOffsetPoint, SelectionTransformer owner) {
        this.drawSize = drawSize;
        this.scale = scale;
        this.selectionImage = selectionImage;
        this.moveOffsetPoint = moveOffsetPoint;
        this.owner = owner;
    }

    @Override
    public final void b(gh.a_2.a_3 sinkBitmap) {
        DPDrawSize drawSize = this.drawSize;
        SelectionImage selectionImage = this.selectionImage;
        Point2 moveOffsetPoint = this.moveOffsetPoint;
        SelectionTransformer owner = this.owner;
        int scale = this.scale;
        Bitmap bitmap = Bitmap.createBitmap(drawSize.getWidth() * scale, drawSize.getHeight() * scale, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Point leftTop = selectionImage.leftTopPoint;
        // The position is (leftTop + offset) * scale minus one pixel; leftTop.x 10, offset 2 and
        // scale 4 give x 47.
        canvas.drawBitmap(selectionImage.borderMaskBitmap, (leftTop.x + moveOffsetPoint.x) * 1.0f * scale - 1, (leftTop.y + moveOffsetPoint.y) * 1.0f * scale - 1, (Paint) null);
        // Lines sit 5.656 pixels apart, so a long side of 100 at scale 4 gives 70 spacings and 140
        // lines, with offsets reaching about 790 pixels.
        int longSize = (int) (drawSize.getLongSize() * scale / 5.656f);
        // 250ms ごとに斜線の位置をずらして点滅させる
        boolean isEvenTick = ((System.currentTimeMillis() / ((long) 250)) % 2) == 0;
        Paint antsPaint = owner.antsPaint;
        float strokeWidth = isEvenTick ? antsPaint.getStrokeWidth() : 0.0f;
        int lineCount = longSize * 2;
        for (int index = 0; index < lineCount; index++) {
            float offset = index * 5.656f + strokeWidth;
            // Each line runs from (offset, 0) to (0, offset), a 45-degree stroke across the
            // top-left part of the bitmap.
            canvas.drawLine(offset, 0.0f, 0.0f, offset, antsPaint);
        }
        Bitmap colorMapBitmap = selectionImage.colorMapBitmap;
        Rect rect = new Rect(0, 0, colorMapBitmap.getWidth(), colorMapBitmap.getHeight());
        // left stays in drawing units and is scaled at the draw call, while top, right and bottom
        // are scaled here, so all four edges end up multiplied by scale.
        int left = moveOffsetPoint.x + leftTop.x;
        int top = (leftTop.y + moveOffsetPoint.y) * scale;
        int right = (colorMapBitmap.getWidth() + left) * scale;
        int bottom = (colorMapBitmap.getHeight() + moveOffsetPoint.y + leftTop.y) * scale;
        canvas.drawBitmap(colorMapBitmap, rect, new Rect(left * scale, top, right, bottom), (Paint) null);
        sinkBitmap.d(bitmap);
    }
}
