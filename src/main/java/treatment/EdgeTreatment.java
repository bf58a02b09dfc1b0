/*
 * Replaces whatever the given ShapePath held with a single straight cut. Interpolation scales the
 * cut: 0.5 with a corner length of 10 gives a cut of 5.
 */
package treatment;

import shape.ShapePath;

/**
 * Cuts a corner straight across. In the corner's frame the piece runs from (0, length) to
 * (length, 0), where length is the corner length times the interpolation.
 */
public class EdgeTreatment
{
    public void getEdgePath(final float interpolation, final float cornerLength, final ShapePath shapePath) {
        // At interpolation 0 the piece shrinks to a point at the corner.
        final float length = cornerLength * interpolation;
        // The shadow turns from 180 to 270 degrees, where the following side's shadow starts.
        shapePath.reset(length, 180.0f, 90.0f);
        shapePath.lineTo(length, 0.0f);
    }
}
