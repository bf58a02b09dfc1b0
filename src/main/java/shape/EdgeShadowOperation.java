/*
 * Paints the shadow strip along one straight segment of a shape outline; the segment runs from the
 * stored start point to the end point in a LineShapeState. draw() lays a rectangle as long as the
 * segment and as thick as the offset on the local x axis. It then rotates and moves that rectangle
 * onto the segment inside the caller's matrix and fills it with a gradient of the renderer's three
 * edge colors.
 */
package shape;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import shadow.ShadowRenderer;

public final class EdgeShadowOperation extends ShadowOperation
{
    public final LineShapeState shapeState;
    public final float startX;
    public final float startY;
    
    public EdgeShadowOperation(final LineShapeState shapeState, final float startX, final float startY) {
        this.shapeState = shapeState;
        this.startX = startX;
        this.startY = startY;
    }
    
    /**
     * Computes the angle from the slope with atan, so the result lies in -90..90 degrees. For
     * example, (0,0) to (10,10) gives 45. A vertical segment divides by zero in float arithmetic,
     * giving infinity and thus ±90, so (0,0) to (0,10) gives 90.
     */
    public final float getEdgeAngle() {
        final LineShapeState shapeState = this.shapeState;
        return (float)Math.toDegrees(Math.atan((shapeState.endY - this.startY) / (shapeState.endX - this.startX)));
    }
    
    @Override
    public final void draw(final Matrix matrix, final ShadowRenderer shadowRenderer, final int shadowVerticalOffset, final Canvas canvas) {
        final LineShapeState shapeState = this.shapeState;
        final float endY = shapeState.endY;
        final float startY = this.startY;
        final float endX = shapeState.endX;
        final float startX = this.startX;
        // Example: a segment from (0,0) to (30,40) with offset 6 gives a rectangle 50 long. The
        // two steps below make it span y -6..0, and it is rotated by about 53.13 degrees.
        final RectF rectF = new RectF(0.0f, 0.0f, (float)Math.hypot(endY - startY, endX - startX), 0.0f);
        // The inherited shadowMatrix is reused and overwritten from the caller's matrix on each
        // draw. Because of pre-concatenation, points are rotated first, then moved to the start
        // point, then mapped by the caller's matrix.
        final Matrix shadowMatrix = this.shadowMatrix;
        shadowMatrix.set(matrix);
        shadowMatrix.preTranslate(this.startX, this.startY);
        shadowMatrix.preRotate(this.getEdgeAngle());
        rectF.bottom += shadowVerticalOffset;
        rectF.offset(0.0f, -shadowVerticalOffset);
        final int[] edgeColors = ShadowRenderer.edgeColors;
        edgeColors[0] = shadowRenderer.shadowStartColor;
        edgeColors[1] = shadowRenderer.shadowMiddleColor;
        edgeColors[2] = shadowRenderer.shadowEndColor;
        final Paint edgePaint = shadowRenderer.edgePaint;
        // The gradient runs vertically, with the start color at the rectangle's top (y = -offset)
        // and the end color at its bottom, which lies on the segment at y = 0.
        edgePaint.setShader(new LinearGradient(rectF.left, rectF.top, rectF.left, rectF.bottom, ShadowRenderer.edgeColors, ShadowRenderer.edgePositions, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(shadowMatrix);
        canvas.drawRect(rectF, edgePaint);
        canvas.restore();
    }
}
