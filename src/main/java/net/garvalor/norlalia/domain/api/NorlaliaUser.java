/*
 * Serializable user record whose public fields default to zero, empty strings and false rather
 * than null.
 */
package net.garvalor.norlalia.domain.api;

import java.io.Serializable;

public class NorlaliaUser implements Serializable {

    public int id = 0;

    public String name = "";

    public String text = "";

    public String url = "";

    public String profileImageUrl = "";

    public boolean isFollowed = false;

    public int followedCount = 0;

    public int followerCount = 0;

}
