/*
 * Converts LocalDate values to and from JSON strings in ISO local-date form. read peeks the next
 * token and translates it through the WhenMappings table: one case consumes a null, one reads a
 * string and parses it, and every other token is skipped. So read returns null unless it parses a
 * non-empty string. write emits a JSON null for a null date and the formatted text otherwise, and
 * the Object overload casts and delegates to it.
 */
package net.garvalor.norlalia.common.model.api;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import unnamed.ConstructorMarker;
import unnamed.IntEnums;
import unnamed.JsonInput;
import unnamed.JsonOutput;
import unnamed.JsonValueAdapter;

public final class LocalDateTypeAdapter extends JsonValueAdapter {

    public static final Companion Companion = new Companion(null);

    public static final int $stable = 8;

    private static final DateTimeFormatter FORMATTER = DateTimeFormatter.ISO_LOCAL_DATE;

    @Override
    public LocalDate read(JsonInput reader) {
        reader.getClass();
        int token = reader.peek();
        // A token of 0 maps to -1 and takes the skip branch; any other token is looked up by its
        // ordinal.
        int mapped = token == 0 ? -1 : WhenMappings.$EnumSwitchMapping$0[IntEnums.ordinal(token)];
        if (mapped == 1) {
            reader.nextNull();
            return null;
        }
        if (mapped == 2) {
            String text = reader.nextString();
            text.getClass();
            // An empty string gives null without reaching parse; non-empty text not in ISO
            // local-date form makes parse throw DateTimeParseException.
            return text.length() == 0 ? null : LocalDate.parse(text, FORMATTER);
        }
        // Skipping consumes the unexpected value, so the reader stays in step for the next one.
        reader.skipValue();
        return null;
    }

    public void write(JsonOutput writer, LocalDate date) {
        writer.getClass();
        if (date == null) {
            writer.nullValue();
        } else {
            writer.value(date.format(FORMATTER));
        }
    }

    @Override
    public void write(JsonOutput writer, Object value) {
        // A value that is not a LocalDate makes this cast throw ClassCastException.
        write(writer, (LocalDate) value);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }

    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Ordinal 8 maps to case 1 and ordinal 5 to case 2; every other slot stays 0, which
            // read sends to the skip branch.
            int[] mapping = new int[IntEnums.values(10).length];
            try {
                mapping[8] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                mapping[5] = 2;
            } catch (NoSuchFieldError e2) {
            }
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
