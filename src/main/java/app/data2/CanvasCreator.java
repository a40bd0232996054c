package app.data2;

import android.graphics.Bitmap;

import java.util.Date;

import collections.CollectionUtils;
import imaging.BitmapDecoder;
import json.JsonCodec;
import net.garvalor.norlalia.R;
import net.garvalor.norlalia.common.model.application.DPPalette;
import net.garvalor.norlalia.service.localdata.Canvas;
import net.garvalor.norlalia.service.localdata.CanvasAndLayers;
import net.garvalor.norlalia.service.localdata.CanvasDao;
import net.garvalor.norlalia.service.localdata.CanvasLayer;
import tasks.DrawCommand;

/**
 * Stores a new canvas with one layer holding the bitmap, then emits its draw model.
 */
public final class CanvasCreator implements DrawCommand {
    public final BitmapSaveFactoryAlt owner;
    public final Bitmap image;
    public final String tag;
    public final String colors;
    public final int userEventId;
    public final int tortaNorId;
    public final int odaiId;

    public CanvasCreator(BitmapSaveFactoryAlt bitmapSaveFactoryAlt, Bitmap bitmap, String string, String string2, int n, int odaiId) {
        this.owner = bitmapSaveFactoryAlt;
        this.image = bitmap;
        this.tag = string;
        this.colors = string2;
        this.userEventId = n;
        // Official event id is always 0 for canvases built here.
        this.tortaNorId = 0;
        this.odaiId = odaiId;
    }

    @Override
    public final void execute(gh.a_2.a_3 emitter) {
        BitmapSaveFactoryAlt bitmapSaveFactoryAlt = this.owner;
        Bitmap bitmap = this.image;
        String string = this.tag;
        String string2 = this.colors;
        // The trailing mask and marker select the constructor's default arguments
        Canvas canvas = new Canvas(null, null, 0, 0, null, null, null, null, null, 0, 0, 0, null, false, 0, 0, 0, null, false, 0.0f, 0x0FFFFF, null);
        canvas.setTitle(string.length() == 0 ? bitmapSaveFactoryAlt.context.getString(R.string.default_canvas_title) : string);
        canvas.setWidth(bitmap.getWidth());
        canvas.setHeight(bitmap.getHeight());
        canvas.setColors(string2);
        // One read is shared by both fields, so created and updated times are equal.
        Date date = bitmapSaveFactoryAlt.clock.now();
        canvas.setCreatedAt(date);
        canvas.setUpdatedAt(date);
        // Background becomes white (-1) only when the palette contains it; otherwise the
        // constructor default stays.
        if (CollectionUtils.contains(DPPalette.Companion.create(string2).getColors(), -1)) {
            canvas.setBackgroundColor(-1);
        }
        canvas.setUserEventId(this.userEventId);
        // An empty tag leaves the tags JSON at its default.
        if (string.length() > 0) {
            canvas.setTagsJson(new JsonCodec().getGson().g(androidx.activity.u_2.G(string)));
        }
        canvas.setTortaNorId(this.tortaNorId);
        canvas.setOdaiId(this.odaiId);
        CanvasDao canvasDao = bitmapSaveFactoryAlt.canvasDao;
        canvasDao.insertAllCanvas(new Canvas[]{canvas});
        // Relies on findAtLast returning the canvas just inserted, since its id exists only after
        // insertion.
        CanvasAndLayers canvasAndLayers = canvasDao.findAtLast();
        Canvas inserted = canvasAndLayers.getCanvas();
        // Default titles get the id appended, so id 7 gives the default title followed by "7".
        if (string.length() == 0) {
            inserted.setTitle(inserted.getTitle() + inserted.get_id());
        }
        canvasDao.updateAllCanvas(inserted);
        int canvasId = inserted.get_id();
        // The layer references canvasId, so it must be inserted after the canvas.
        canvasDao.insertAllCanvasLayers(new CanvasLayer[]{new CanvasLayer(0, canvasId, 0, "", true, false, 0.0f, BitmapDecoder.toByteArray(bitmap), 1, null)});
        emitter.d(inserted.convertDraw());
    }
}
