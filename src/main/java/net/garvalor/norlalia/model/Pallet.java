/*
 * Stores palettes as ActiveAndroid rows in the "Pallets" table, keyed by "_id", and builds them
 * from the API palette model. The palette's colours are flattened into one comma-separated string
 * of packed ARGB ints. Static helpers run Select and Delete queries by either the server id column
 * pallet_id or the local _id.
 */
package net.garvalor.norlalia.model;

import android.graphics.Color;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.List;

import net.garvalor.norlalia.api.models.ColorCode;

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

    @Column(name = "colors")
    public String colors;

    @Column(name = "image")
    public byte[] image;

    /**
     * ActiveAndroid instantiates loaded rows through this no-argument constructor.
     */
    public Pallet() {
        super();
    }

    /**
     * Copies the API fields one to one, keeping only the small image URL and leaving image unset.
     * Both imageUrls and author are dereferenced, so they must be non-null.
     */
    public Pallet(net.garvalor.norlalia.api.models.Pallet pallet) {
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

        // Example: codes (255,255,0,0) and (255,0,0,255) pack through Color.argb to -65536 and
        // -16776961, giving "-65536,-16776961". An empty colour list leaves "".
        this.colors = "";
        boolean isFirst = true;
        for (ColorCode colorCode : pallet.colorCodes) {
            int code = Color.argb(colorCode.alpha, colorCode.red, colorCode.green, colorCode.blue);
            // The first code is appended without a leading comma, and each later one gets a comma
            // before it.
            this.colors += isFirst ? code : "," + code;
            isFirst = false;
        }
    }

    /**
     * executeSingle yields the first matching row, or null when none match.
     */
    public static Pallet findByPalletId(long palletId) {
        return new Select().from(Pallet.class).where("pallet_id=?", palletId).executeSingle();
    }

    /**
     * created_on is a text column, so rows come back in ascending string order of that value.
     */
    public static List<Pallet> findAll() {
        return new Select().from(Pallet.class).orderBy("created_on asc").execute();
    }

    /**
     * Returns the row with the largest local _id, or null when the table is empty.
     */
    public static Pallet findAtLast() {
        return new Select().from(Pallet.class).orderBy("_id desc").executeSingle();
    }

    public static void deleteById(long id) {
        new Delete().from(Pallet.class).where("_id=?", id).execute();
    }

    public static void deleteByPalletId(long palletId) {
        new Delete().from(Pallet.class).where("pallet_id=?", palletId).execute();
    }
}
