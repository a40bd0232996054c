/*
 * Client builder for a Play services phone API that returns a new zzv built from the context,
 * looper, client settings, connection callbacks and failure listener.
 */
package phone;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.common.api.internal.k_2;
import com.google.android.gms.common.internal.c_2;
import com.google.android.gms.internal.auth_api_phone.zzv;

public final class PhoneClientBuilder extends com.google.android.gms.common.api.a_2.a_3 {
    @Override
    public final com.google.android.gms.common.api.a_2.e_2 buildClient(Context context, Looper looper, c_2 settings, Object options, d_2 callbacks, k_2 failureListener) {
        // The cast throws ClassCastException when options are of another type; null passes the
        // cast.
        com.google.android.gms.common.api.a_2.c_2.c_3 castOptions = (com.google.android.gms.common.api.a_2.c_2.c_3) options;
        return new zzv(context, looper, settings, callbacks, failureListener);
    }
}
