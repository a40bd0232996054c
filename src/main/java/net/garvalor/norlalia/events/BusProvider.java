/*
 * Holds a single Otto bus, created when the class loads, that every caller of getBus shares.
 */
package net.garvalor.norlalia.events;

import com.squareup.otto.Bus;

public final class BusProvider {
    private static final Bus bus = new Bus();

    public static Bus getBus() {
        return bus;
    }
}
