/*
 * Reads the JSON key version_name into versionName through the Gson annotation.
 */
package net.garvalor.norlalia.api.models;

import com.google.gson.annotations.SerializedName;

/**
 * バージョンアップAPI
 */
public class Version {
    @SerializedName("version_name")
    public String versionName;
}
