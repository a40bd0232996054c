/*
 * Groups stateless adapters that are told apart by interface: a component-registrar pass-through,
 * an identity transform, a JSON parser that fills a BinaryImage builder from one object, and a
 * Bundle factory chosen by id. Only fromBundle() reads id; every other method behaves the same for
 * all instances.
 */
package app.callbacks;

import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import com.applovin.exoplayer2.h.ad_2;
import com.google.firebase.components.ComponentRegistrar;

import componentsruntime.RegistrarProcessor;
import encoders.JsonDataEncoder;
import reportjson.ReportJsonTransform;
import reportmodel.BinaryImage;
import reportmodel.ReportCharsets;

import java.io.IOException;
import java.util.List;

// The id chooses which factory fromBundle() uses.
public final class FileInfoParser implements DoubleTransform, com.applovin.exoplayer2.l.h_2, com.applovin.exoplayer2.g_2.a_2, RegistrarProcessor, ReportJsonTransform.ObjectParser {
    public final int id;

    public FileInfoParser(int id) {
        this.id = id;
    }

    @Override
    public final List process(ComponentRegistrar componentRegistrar) {
        // Returns the registrar's component list as is, with no filtering.
        return componentRegistrar.getComponents();
    }

    @Override
    public final void accept(Object obj) {
        ((com.applovin.exoplayer2.d.g_2.a_2) obj).a();
    }

    @Override
    public final double transform(double x) {
        // Identity transform: any x, including NaN or infinities, comes back unchanged.
        return x;
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        JsonDataEncoder encoder = ReportJsonTransform.ENCODER;
        BinaryImage.Builder builder = new BinaryImage.Builder();
        // The reader must be positioned at an object. Keys are handled in the order met, so a
        // repeated key overwrites the earlier value in the builder.
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                case "name": {
                    String nextString = jsonReader.nextString();
                    // A null name is rejected with NullPointerException("Null name") rather than
                    // stored.
                    if (nextString == null) {
                        throw new NullPointerException("Null name");
                    }
                    builder.name = nextString;
                    continue;
                }
                case "size":
                    builder.size = jsonReader.nextLong();
                    continue;
                case "uuid": {
                    // The uuid is stored Base64-encoded.
                    byte[] bytes = Base64.decode(jsonReader.nextString(), 2);
                    // Base64 flag 2 is NO_WRAP. The decoded bytes are read as UTF-8 text, so the
                    // uuid is stored as a string, not as raw bytes.
                    builder.uuid = new String(bytes, ReportCharsets.UTF_8);
                    continue;
                }
                case "baseAddress":
                    builder.baseAddress = jsonReader.nextLong();
                    continue;
                default:
                    // Unknown keys are skipped together with their whole value, so extra fields do
                    // not break parsing. Absent keys leave the builder's fields as they were.
                    jsonReader.skipValue();
                    continue;
            }
        }
        jsonReader.endObject();
        return builder.build();
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Ids 2 and 3 use their own static b factories; every other id uses o_2.b.
        switch (this.id) {
            case 2:
                return ad_2.b(bundle);
            case 3:
                return com.applovin.exoplayer2.j.i_2.b(bundle);
            default:
                return com.applovin.exoplayer2.o_2.b(bundle);
        }
    }
}
