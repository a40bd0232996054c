/*
 * Creates a new canvas from a bitmap and emits it as a Draw. A Canvas row is filled from the
 * constructor values and inserted, then read back with findAtLast to learn its stored id. One
 * layer holding the bitmap is inserted under that id, and the canvas is read again to render its
 * layers into the image field. A single update then saves the title and image. The layer insert
 * must come before that second read, or the render would miss it.
 */
package app.data2;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Collections;
import java.util.Date;

import com.google.gson.Gson;
import imaging.BitmapDecoder;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import net.garvalor.norlalia.R;
import net.garvalor.norlalia.common.model.application.DPPalette;
import net.garvalor.norlalia.common.model.application.Draw;
import net.garvalor.norlalia.service.localdata.Canvas;
import net.garvalor.norlalia.service.localdata.CanvasAndLayers;
import net.garvalor.norlalia.service.localdata.CanvasDao;
import net.garvalor.norlalia.service.localdata.CanvasLayer;

public final class CanvasCreator implements SingleOnSubscribe<Draw> {
    public final CanvasFromBitmapFactory owner;
    public final Bitmap image;
    public final String tag;
    public final String colors;
    public final int userEventId;
    public final int tortaNorId;
    public final int odaiId;

    public CanvasCreator(CanvasFromBitmapFactory factory, Bitmap bitmap, String tag, String colors, int userEventId, int odaiId) {
        this.owner = factory;
        this.image = bitmap;
        this.tag = tag;
        this.colors = colors;
        this.userEventId = userEventId;
        // Not taken from the caller, so every canvas built here carries 0.
        this.tortaNorId = 0;
        this.odaiId = odaiId;
    }

    @Override
    public final void subscribe(SingleEmitter<Draw> emitter) {
        CanvasFromBitmapFactory factory = this.owner;
        Bitmap bitmap = this.image;
        // Every other field keeps the constructor's default value.
        Canvas canvas = new Canvas();
        canvas.setTitle(tag.length() == 0 ? factory.getContext().getString(R.string.default_canvas_title) : tag);
        canvas.setWidth(bitmap.getWidth());
        canvas.setHeight(bitmap.getHeight());
        canvas.setColors(colors);
        // One timestamp serves both fields, so a new canvas has equal created and updated times.
        Date date = factory.getClock().now();
        canvas.setCreatedAt(date);
        canvas.setUpdatedAt(date);
        // Background becomes white only when the palette contains it; otherwise the
        // constructor default stays.
        if (kotlin.collections.ArraysKt.contains(DPPalette.Companion.create(colors).getColors(), Color.WHITE)) {
            canvas.setBackgroundColor(Color.WHITE);
        }
        canvas.setUserEventId(this.userEventId);
        if (tag.length() > 0) {
            // Only set for a non-empty tag; a tag of "cat" stores ["cat"].
            canvas.setTagsJson(new Gson().toJson(Collections.singletonList(tag)));
        }
        canvas.setTortaNorId(this.tortaNorId);
        canvas.setOdaiId(this.odaiId);
        CanvasDao canvasDao = factory.getCanvasDao();
        canvasDao.insertAllCanvas(new Canvas[]{canvas});
        // Relies on the last row being the one just inserted; its id keys the layer and the title.
        CanvasAndLayers canvasAndLayers = canvasDao.findAtLast();
        Canvas inserted = canvasAndLayers.getCanvas();
        if (tag.length() == 0) {
            // A title T and id 7 become T7; this only changes the object until the update below
            // saves it.
            inserted.setTitle(inserted.getTitle() + inserted.get_id());
        }
        int canvasId = inserted.get_id();
        // A single layer row tied to canvasId, holding the whole bitmap as bytes.
        canvasDao.insertAllCanvasLayers(new CanvasLayer[]{new CanvasLayer(0, canvasId, 0, "", true, false, 0.0f, BitmapDecoder.toByteArray(bitmap))});
        // The drawing lists read canvas.image, the render of the layers that every other canvas keeps.
        inserted.setImage(canvasDao.findById(canvasId).createImageByteArray());
        // Saves the appended title and the rendered image together.
        canvasDao.updateAllCanvas(inserted);
        // Emits the read-back canvas, so the Draw carries the stored id.
        emitter.onSuccess(inserted.convertDraw());
    }
}
