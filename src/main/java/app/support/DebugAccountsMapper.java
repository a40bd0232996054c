/*
 * Maps a response to the debug accounts held in its data, and supplies empty lists through
 * zzpz.zzd(); both shared instances hold no state and behave the same.
 */
package app.support;

import com.google.android.gms.internal.measurement.zzpz;

import net.garvalor.norlalia.common.model.api.NorlaliaResponse;

import ei.Intrinsics;
import rxfunctions.Function;

public final class DebugAccountsMapper implements Supplier, Function {
    public static final DebugAccountsMapper sOtherInstance = new DebugAccountsMapper();
    public static final DebugAccountsMapper sInstance = new DebugAccountsMapper();

    @Override
    public Object apply(Object obj) {
        NorlaliaResponse it = (NorlaliaResponse) obj;
        Intrinsics.checkNotNullParameter(it, "");
        return it.data.getDebugAccounts();
    }

    @Override
    public Object createEmptyList() {
        return zzpz.zzd();
    }
}
