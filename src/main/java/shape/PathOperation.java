/*
 * Implementations map their segment through the matrix and append it to the path.
 */
package shape;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * One segment of a ShapePath, added to a path through a matrix.
 */
public interface PathOperation
{
    void applyToPath(final Matrix matrix, final Path path);
}
