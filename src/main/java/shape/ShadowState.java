/*
 * Holds four edge and four corner shadow records, all null until they are filled, plus a flag set
 * of eight bits that all start clear.
 */
package shape;

import java.util.BitSet;

/**
 * The shadow records of one outline: indexes 0..3 for its edges, 4..7 for its corners.
 */
public final class ShadowState
{
    public final BitSet completionFlags;
    public final ShadowPathRecord[] edgeShadows;
    public final ShadowPathRecord[] cornerShadows;
    
    public ShadowState() {
        this.completionFlags = new BitSet(8);
        this.edgeShadows = new ShadowPathRecord[4];
        this.cornerShadows = new ShadowPathRecord[4];
    }
}
