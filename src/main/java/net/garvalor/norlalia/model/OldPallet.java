/*
 * Maps each row of the Pallets table to a serializable object and picks the Japanese or default
 * text for display.
 */
package net.garvalor.norlalia.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import net.garvalor.norlalia.utils.LocalizableUtils;

@Entity(tableName = "Pallets")
public class OldPallet implements Serializable
{
    /**
     * Boxed Integer, so a new object can leave it null and let the autoincrement column assign the
     * id.
     */
    @PrimaryKey(autoGenerate = true)
    public Integer _id;

    @ColumnInfo(name = "pallet_id")
    public Integer palletId;

    @ColumnInfo(name = "slug")
    public String slug;

    @ColumnInfo(name = "name")
    public String name;

    @ColumnInfo(name = "name_ja")
    public String nameJa;

    @ColumnInfo(name = "description")
    public String description;

    @ColumnInfo(name = "description_ja")
    public String descriptionJa;

    @ColumnInfo(name = "image_url")
    public String imageUrl;

    @ColumnInfo(name = "image")
    public byte[] image;

    @ColumnInfo(name = "created_on")
    public String createdOn;

    @ColumnInfo(name = "official")
    public Boolean official;

    @ColumnInfo(name = "author_name")
    public String authorName;

    @ColumnInfo(name = "colors")
    public String colors;

    /**
     * Not stored in the table, so it stays at its default of 0 when the object is built from a
     * row.
     */
    @Ignore
    public int downloadCount;

    public String getName() {
        // Returns nameJa whenever LocalizableUtils.isJapan() is true, with no fallback to name if
        // nameJa is null; getDescription follows the same rule.
        return LocalizableUtils.isJapan() ? nameJa : name;
    }

    public String getDescription() {
        return LocalizableUtils.isJapan() ? descriptionJa : description;
    }
}
