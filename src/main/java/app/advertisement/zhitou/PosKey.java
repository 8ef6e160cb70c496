package app.advertisement.zhitou;

import android.content.Context;

import java.util.Objects;

/**
 * Names one loaded ad: the partner slot id and the page (context) that shows it.
 */
public final class PosKey {
    private final String partnerPosId;
    private final Context context;

    public PosKey(String partnerPosId, Context context) {
        this.partnerPosId = partnerPosId;
        this.context = context;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PosKey)) {
            return false;
        }
        PosKey other = (PosKey) o;
        return Objects.equals(partnerPosId, other.partnerPosId) && context == other.context;
    }

    @Override
    public int hashCode() {
        return Objects.hash(partnerPosId, System.identityHashCode(context));
    }
}
