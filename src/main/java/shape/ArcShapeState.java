/*
 * Holds an arc's oval as fixed edges; startAngle and sweepAngle start at 0 and are set after
 * construction. Equal left/right and top/bottom give an oval of zero size.
 */
package shape;

/**
 * An arc inside the oval of the given bounds, from startAngle turning sweepAngle degrees.
 */
public final class ArcShapeState
{
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public float startAngle;
    public float sweepAngle;
    
    public ArcShapeState(final float left, final float top, final float right, final float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
