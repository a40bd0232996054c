/*
 * A stateless Supplier whose shared INSTANCE hands out the list returned by zzod.zzc() on each
 * request.
 */
package app.support;

import com.google.android.gms.internal.measurement.zzod;

import java.util.List;

public final class ListSupplier implements Supplier {

	public static final ListSupplier INSTANCE = new ListSupplier();

	@Override
	public final Object createEmptyList() {
		List listEmptyChannel = FlagRegistry.registeredFlags;
		return zzod.zzc();
	}
}
