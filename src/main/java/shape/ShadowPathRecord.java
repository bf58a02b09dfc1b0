/*
 * Groups shadow operations so they draw as one. Each child gets this record's stored matrix
 * together with the renderer, offset and canvas, in list order.
 */
package shape;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.List;

import shadow.ShadowRenderer;

/**
 * A recorded list of shadow operations with the matrix that places them. Drawing uses that matrix,
 * not the one given.
 */
public final class ShadowPathRecord extends ShadowOperation
{
    public final List<ShadowOperation> operations;
    public final Matrix matrix;
    
    public ShadowPathRecord(final List<ShadowOperation> operations, final Matrix matrix) {
        this.operations = operations;
        this.matrix = matrix;
    }
    
    @Override
    public final void draw(final Matrix matrix, final ShadowRenderer shadowRenderer, final int shadowVerticalOffset, final Canvas canvas) {
        // The list and matrix are kept by reference, not copied, so later changes to either show
        // up in the next draw.
        for (int i = 0, size = this.operations.size(); i < size; ++i) {
            // The matrix argument is never read, which is why the shadow test can pass null.
            this.operations.get(i).draw(this.matrix, shadowRenderer, shadowVerticalOffset, canvas);
        }
    }
}
