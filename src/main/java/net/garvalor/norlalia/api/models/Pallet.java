/*
 * Palette record as decoded from the API; SerializedName maps snake_case JSON keys such as
 * created_on onto fields, and unannotated fields use their own names as keys.
 */
package net.garvalor.norlalia.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Pallet {
    public int id;
    public String slug;
    public String name;
    @SerializedName("name_ja")
    public String name_ja;
    public String description;
    @SerializedName("description_ja")
    public String description_ja;
    public Author author;
    public boolean official;
    @SerializedName("created_on")
    public String createdOn;
    @SerializedName("color_codes")
    public List<ColorCode> colorCodes;
    @SerializedName("image_urls")
    public ImageUrls imageUrls;
}
