/*
 * Pallet record parsed by Gson from the pallets list of the response data.
 */
package net.garvalor.norlalia.apis.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Pallet {
    public String slug;
    public int id;
    public String name;
    public String name_ja;
    public String description;
    public String description_ja;
    /**
     * Only annotated fields are renamed from snake_case keys; the rest, such as name_ja, must
     * match their JSON keys exactly.
     */
    @SerializedName("image_urls") public ImageUrls imageUrls;
    public boolean official;
    public Author author;
    @SerializedName("created_on") public String createdOn;
    @SerializedName("color_codes") public List<ColorCode> colorCodes;
}
