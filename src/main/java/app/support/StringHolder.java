/*
 * Holds a single string fixed at construction; value is final and may be null.
 */
package app.support;

public final class StringHolder {

    public final String value;

    public StringHolder(String v) {
        value = v;
    }
}
