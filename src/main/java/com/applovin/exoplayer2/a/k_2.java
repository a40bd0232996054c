/*
 * Packs several unrelated single-method callbacks into one class, with the int field choosing the
 * variant wherever one method has more than one. apply turns cursor rows either into built records
 * or into one joined byte array. c parses a JSON object into a kf.g_2. fromBundle picks one of
 * three bundle readers. The other methods keep no state and either delegate or do nothing.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.am_2;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.d.h_2;
import com.applovin.exoplayer2.g_2;

import hb.j_2;

import java.io.IOException;
import java.util.ArrayList;

import uf.d_2;

public final class k_2 implements com.applovin.exoplayer2.l.p_2.b_2, g_2.a_2, h_2.a_2, ob.m_2.a_2, hg.g_2.a_2,
        zf.a_2.a_3, lf.a_2.a_3 {
    // Selects which of the merged callbacks this instance performs
    public final int c;

    public k_2(int i) {
        c = i;
    }

    @Override
    public final String a(Context context) {
        // Returns the target SDK level as decimal text, or an empty string when no application
        // info is present.
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public final Object apply(Object obj) {
        switch (c) {
            // Mode 5 reads columns 1 to 3 of each row. A null column 3 leaves the payload null;
            // otherwise that column is Base64-decoded with default flags.
            case 5: {
                Cursor cursor = (Cursor) obj;
                eb.b_2 encoding = ob.m_2.h;
                ArrayList arrayList = new ArrayList<>();
                while (cursor.moveToNext()) {
                    j_2.a_2 builder = hb.s_2.a();
                    builder.b(cursor.getString(1));
                    builder.c(rb.a_2.b(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    builder.b = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(builder.a());
                }
                return arrayList;
            }
            default: {
                // Concatenates all blobs of the cursor into a single array
                Cursor cursor = (Cursor) obj;
                eb.b_2 encoding = ob.m_2.h;
                ArrayList arrayList = new ArrayList<>();
                // Works in two passes, sizing first and copying second. Blobs of 3 and 5 bytes
                // give an 8-byte array with the second blob copied at offset 3. An empty cursor
                // gives a zero-length array.
                int totalLength = 0;
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    arrayList.add(blob);
                    totalLength += blob.length;
                }
                byte[] bytes = new byte[totalLength];
                int offset = 0;
                for (int index = 0; index < arrayList.size(); index++) {
                    byte[] part = (byte[]) arrayList.get(index);
                    System.arraycopy(part, 0, bytes, offset, part.length);
                    offset += part.length;
                }
                return bytes;
            }
        }
    }

    @Override
    public final Object c(JsonReader jsonReader) throws IOException {
        d_2 encoder = lf.a_2.a;
        jsonReader.beginObject();
        String filename = null;
        byte[] contents = null;
        // Reads keys in any order and skips every key other than filename and contents.
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName.equals("filename")) {
                filename = jsonReader.nextString();
                if (filename == null) {
                    throw new NullPointerException("Null filename");
                }
            } else if (nextName.equals("contents")) {
                // Flag 2 is Base64.NO_WRAP, so the text is decoded as one unbroken line.
                contents = Base64.decode(jsonReader.nextString(), 2);
                if (contents == null) {
                    throw new NullPointerException("Null contents");
                }
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Collects the names of absent keys, so an object lacking both yields "Missing required
        // properties: filename contents".
        String missing = filename == null ? " filename" : "";
        if (contents == null) {
            missing = missing + " contents";
        }
        if (missing.isEmpty()) {
            return new kf.g_2(filename, contents);
        }
        throw new IllegalStateException("Missing required properties:".concat(String.valueOf(missing)));
    }

    /**
     * Ignores the value it is given.
     */
    @Override
    public final void e(zf.b_2 value) {}

    @Override
    public final g_2 fromBundle(Bundle bundle) {
        // Modes 1 and 2 each have their own reader; every other mode, including 5, falls through
        // to ba_2.
        switch (c) {
            case 1:
                return ab_2.b(bundle);
            case 2:
                return am_2.b(bundle);
            default:
                return ba_2.b(bundle);
        }
    }

    @Override
    public final void invoke(Object listener, com.applovin.exoplayer2.l.m_2 flags) {
        a_2.i0((b_2) listener, flags);
    }

    @Override
    public final void release() {
        h_2.a_2.b();
    }
}
