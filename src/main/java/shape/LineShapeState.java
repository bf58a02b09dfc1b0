/*
 * A line segment whose end point is mapped through the given matrix before lineTo, so endX and
 * endY are in the segment's own frame.
 */
package shape;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * A straight segment to its end point.
 */
public final class LineShapeState implements PathOperation
{
    public float endX;
    public float endY;
    
    @Override
    public final void applyToPath(final Matrix matrix, final Path path) {
        // A fresh array each call, because mapPoints writes the mapped point back into it.
        final float[] point = { this.endX, this.endY };
        matrix.mapPoints(point);
        path.lineTo(point[0], point[1]);
    }
}
