/*
 * Creates a new animation from a bitmap and emits it as a Draw when subscribed as a Single source.
 * The animation row is inserted first and read back with findAtLast to learn its stored id. Its
 * title is then settled, and only after that are one cell, one layer options row and one frame
 * options row inserted against that id. Every DAO call goes through the owner factory, and the
 * emitted Draw comes from the row read back, not the one built here.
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
import net.garvalor.norlalia.extension.BitmapExtensionsKt;
import net.garvalor.norlalia.service.localdata.Animation;
import net.garvalor.norlalia.service.localdata.AnimationAndCells;
import net.garvalor.norlalia.service.localdata.AnimationCell;
import net.garvalor.norlalia.service.localdata.AnimationDao;
import net.garvalor.norlalia.service.localdata.AnimationFrameOptions;
import net.garvalor.norlalia.service.localdata.AnimationLayerOptions;
import account.Clock;

public final class AnimationCreator implements SingleOnSubscribe<Draw> {
    public final String colors;
    public final AnimationFromBitmapFactory owner;
    public final Bitmap image;
    /**
     * An empty tag gives a default title that later gets the id appended, plus an empty tagsJson;
     * otherwise the tag is both the title and the single stored tag.
     */
    public final String tag;
    public final int userEventId;
    public final int tortaNorId;
    public final int odaiId;

    public AnimationCreator(String colors, AnimationFromBitmapFactory owner, Bitmap image, String tag, int userEventId, int odaiId) {
        this.colors = colors;
        this.owner = owner;
        this.image = image;
        this.tag = tag;
        this.userEventId = userEventId;
        // Never taken from the caller, so every animation built here carries 0.
        this.tortaNorId = 0;
        this.odaiId = odaiId;
    }

    @Override
    public final void subscribe(SingleEmitter<Draw> emitter) {
        AnimationFromBitmapFactory factory = this.owner;
        Bitmap bitmap = this.image;
        // A palette containing white gets a white background; otherwise the background is
        // transparent.
        boolean hasWhite = kotlin.collections.ArraysKt.contains(DPPalette.Companion.create(colors).getColors(), Color.WHITE);
        int backgroundColor = hasWhite ? Color.WHITE : Color.TRANSPARENT;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        String title = tag.length() == 0 ? factory.getContext().getString(R.string.default_animation_title) : tag;
        // For a tag of "cat" this stores ["cat"].
        String tagsJson = tag.length() == 0 ? "" : new Gson().toJson(Collections.singletonList(tag));
        Clock clock = factory.getClock();
        Date createdAt = clock.now();
        Date updatedAt = clock.now();
        AnimationDao animationDao = factory.getAnimationDao();
        // The row is built with id 0; the id actually stored is only known after the read-back
        // below.
        animationDao.insertAnimation(new Animation[]{new Animation(0, colors, width, height, title, tagsJson, createdAt, updatedAt, 0, 0, backgroundColor, userEventId, 0.3f, 8, tortaNorId, odaiId)});
        // Relies on the last row being the one just inserted, since its id keys the title and
        // every child row.
        AnimationAndCells animationAndCells = animationDao.findAtLast();
        Animation animation = animationAndCells.getAnimation();
        if (tag.length() == 0) {
            // For example a default title T and id 12 become T12.
            animation.setTitle(animation.getTitle() + animation.getId());
        }
        // Runs even when the title is unchanged, saving the row as read back.
        animationDao.updateAnimation(animation);
        // Child rows reference animation.getId(), so they must follow the insert and lookup above.
        // The editor draws a cell from its pixel data, so the cell keeps both forms of the bitmap.
        animationDao.insertAnimationCell(new AnimationCell(0, animation.getId(), 0, 0, bitmap.getWidth(), bitmap.getHeight(), BitmapExtensionsKt.createPixelData(bitmap), BitmapDecoder.toByteArray(bitmap)));
        animationDao.insertAnimationLayerOptions(new AnimationLayerOptions(0, animation.getId(), 0, true, 0.0f));
        animationDao.insertAnimationFrameOptions(new AnimationFrameOptions(0, animation.getId(), 0, 0.0f));
        // Emits the read-back row, so the Draw carries the stored id and the final title.
        emitter.onSuccess(animation.convertDraw());
    }
}
