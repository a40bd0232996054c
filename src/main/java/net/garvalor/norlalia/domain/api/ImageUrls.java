/*
 * Carries one public, mutable String field, small, null until assigned.
 */
package net.garvalor.norlalia.domain.api;

public class ImageUrls {
    public String small;
}
