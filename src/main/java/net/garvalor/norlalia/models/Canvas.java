/*
 * ActiveAndroid model for one stored canvas row in the Canvases table, keyed by the _id column,
 * with static helpers that look up, count, fetch the newest and delete rows. The no-argument
 * constructor fills defaults from the app context and the current date. The full constructor takes
 * each value from the caller.
 */
package net.garvalor.norlalia.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.Date;

import net.garvalor.norlalia.NorlaLia;
import net.garvalor.norlalia.R;
import net.garvalor.norlalia.utils.DateUtils;

@Table(name = "Canvases", id = "_id")
public class Canvas extends Model {
    @Column(name = "title")
    public String title;

    @Column(name = "size")
    public int size;

    @Column(name = "dot_count")
    public int dotCount;

    @Column(name = "pixel_data")
    public String pixelData;

    @Column(name = "colors")
    public String colors;

    @Column(name = "created_at")
    public Date createdAt;

    @Column(name = "updated_at")
    public Date updatedAt;

    /**
     * Needs the NorlaLia context to be ready, because the title comes from a string resource. size
     * stays 0 and pixelData and colors stay null until the caller sets them.
     */
    public Canvas() {
        super();
        this.title = NorlaLia.getContext().getString(R.string.default_title);
        this.dotCount = 0;
        this.createdAt = DateUtils.getCurrentDate();
        this.updatedAt = DateUtils.getCurrentDate();
    }

    /**
     * Assigns each argument as given. colors is not a parameter, so it stays null until the caller
     * assigns it.
     */
    public Canvas(String title, int size, int dotCount, String pixelData, Date createdAt, Date updatedAt) {
        super();
        this.title = title;
        this.size = size;
        this.dotCount = dotCount;
        this.pixelData = pixelData;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public static Canvas findById(long canvasId) {
        // Looks the row up by its _id primary key.
        return Canvas.load(Canvas.class, canvasId);
    }

    public static int count() {
        // Loads every row into a list only to read its size, so the work grows with the number of
        // stored canvases.
        return new Select().from(Canvas.class).execute().size();
    }

    /**
     * Sorting by _id descending returns the most recently inserted row, or null when the table
     * holds no rows.
     */
    public static Canvas findAtLast() {
        return new Select().from(Canvas.class).orderBy("_id desc").executeSingle();
    }

    public static void deleteById(long canvasId) {
        Canvas.delete(Canvas.class, canvasId);
    }
}
