/*
 * Gson target for one palette record. Fields without @SerializedName take their JSON key from
 * their own names, so name_ja and description_ja match snake_case keys directly, while the
 * annotations map image_urls, created_on and color_codes.
 */
package net.garvalor.norlalia.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.garvalor.norlalia.apis.models.Author;
import net.garvalor.norlalia.apis.models.ColorCode;
import net.garvalor.norlalia.apis.models.ImageUrls;

public class ResponseOldPalette {
    public int id;
    public String name;
    public String slug;
    public String name_ja;
    public boolean official;
    public String description;
    public String description_ja;
    public Author author;
    @SerializedName("image_urls")
    public ImageUrls imageUrls;
    @SerializedName("created_on")
    public String createdOn;
    @SerializedName("color_codes")
    public List<ColorCode> colorCodes;
}
