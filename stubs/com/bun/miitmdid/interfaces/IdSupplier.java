// Stand-in for com.bun.miitmdid.interfaces.IdSupplier from the MSA OAID SDK (not served by any
// registry): the device identifiers the SDK found.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    String getOAID();

    String getVAID();

    String getAAID();
}
