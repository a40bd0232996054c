/*
 * ActiveAndroid model for a palette row in the Pallets table. A row is built either empty or
 * copied from an API palette object. Static queries work by the API palette id, by the local _id,
 * or by insertion order. All colors of a palette are stored together as one comma-separated string
 * of packed ARGB integers.
 */
package net.garvalor.norlalia.models;

import android.graphics.Color;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.List;

import net.garvalor.norlalia.apis.models.ColorCode;

@Table(name = "Pallets", id = "_id")
public class Pallet extends Model {
    @Column(name = "pallet_id")
    public int palletId;

    @Column(name = "slug")
    public String slug;

    @Column(name = "name")
    public String name;

    @Column(name = "name_ja")
    public String nameJa;

    @Column(name = "description")
    public String description;

    @Column(name = "description_ja")
    public String descriptionJa;

    @Column(name = "image_url")
    public String imageUrl;

    @Column(name = "created_on")
    public String createdOn;

    @Column(name = "official")
    public Boolean official;

    @Column(name = "author_name")
    public String authorName;

    @Column(name = "image")
    public byte[] image;

    @Column(name = "colors")
    public String colors;

    public Pallet() {
        super();
    }

    /**
     * Copies the API fields, taking only the small image URL and the author's name, so imageUrls
     * and author must be non-null here. image is left unset.
     */
    public Pallet(net.garvalor.norlalia.apis.models.Pallet pallet) {
        super();
        this.palletId = pallet.id;
        this.slug = pallet.slug;
        this.name = pallet.name;
        this.nameJa = pallet.name_ja;
        this.description = pallet.description;
        this.descriptionJa = pallet.description_ja;
        this.imageUrl = pallet.imageUrls.small;
        this.createdOn = pallet.createdOn;
        this.official = pallet.official;
        this.authorName = pallet.author.name;
        // Starts empty and appends each packed ARGB int, with a comma before every color after the
        // first. For example, opaque red (255,255,0,0) is -65536 and opaque green is -16711936, so
        // two colors give "-65536,-16711936". An empty colorCodes list leaves "".
        this.colors = "";
        for (int i = 0; i < pallet.colorCodes.size(); i++) {
            ColorCode colorCode = pallet.colorCodes.get(i);
            int color = Color.argb(colorCode.alpha, colorCode.red, colorCode.green, colorCode.blue);
            this.colors += i == 0 ? color : "," + color;
        }
    }

    /**
     * Matches the API palette id column, not _id, and returns one matching row or null.
     */
    public static Pallet findByPalletId(long palletId) {
        return new Select()
                .from(Pallet.class)
                .where("pallet_id=?", palletId)
                .executeSingle();
    }

    public static List<Pallet> findAll() {
        // created_on is a string column, so rows are ordered by text comparison of its values.
        return new Select().from(Pallet.class).orderBy("created_on asc").execute();
    }

    public static Pallet findAtLast() {
        return new Select().from(Pallet.class).orderBy("_id desc").executeSingle();
    }

    public static void deleteById(long id) {
        new Delete().from(Pallet.class)
                .where("_id=?", id)
                .execute();
    }

    /**
     * Deletes every row carrying that API palette id, not just one.
     */
    public static void deleteByPalletId(long palletId) {
        new Delete().from(Pallet.class)
                .where("pallet_id=?", palletId)
                .execute();
    }
}
