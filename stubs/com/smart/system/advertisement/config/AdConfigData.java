// Stand-in for the maker's ad layer (com.smart.system.advertisement): the configuration of one ad
// slot at one partner network.
package com.smart.system.advertisement.config;

public class AdConfigData {
    /** The slot id at the partner network. */
    public String partnerPosId;
}
