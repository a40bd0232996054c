package net.garvalor.norlalia.api.models;

/**
 * Old Palette の 作者情報
 */
public class Author {
    /**
     * Only the author's name is read.
     */
    public String name;
}
