/*
 * Version payload holding the version name read from version_name.
 */
package net.garvalor.norlalia.apis.models;

import com.google.gson.annotations.SerializedName;

public class Version {
    @SerializedName("version_name") public String versionName;
}
