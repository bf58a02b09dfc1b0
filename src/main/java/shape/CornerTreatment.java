/*
 * Stores one corner length, which getCornerLength returns unchanged whatever bounds it is given.
 */
package shape;

import android.graphics.RectF;

/**
 * A corner of a fixed length.
 */
public final class CornerTreatment
{
    public final float size;
    
    public CornerTreatment(final float size) {
        this.size = size;
    }
    
    public final float getCornerLength(final RectF bounds) {
        return this.size;
    }
}
