/*
 * Plain holder that carries an ad item together with three load options, a slot type and two
 * flags, all set once by the constructor and left public.
 */
package advertisement;

import com.smart.system.advertisement.AdItem;

public class AdLoadParams {
    public AdItem ad;
    public int slotType;
    public boolean cacheEnabled;
    public boolean autoPlay;

    public AdLoadParams(AdItem ad, int slotType, boolean cacheEnabled, boolean autoPlay) {
        this.ad = ad;
        this.slotType = slotType;
        this.cacheEnabled = cacheEnabled;
        this.autoPlay = autoPlay;
    }

}
