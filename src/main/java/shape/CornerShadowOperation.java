/*
 * Paints the shadow around one arc-shaped joint of a shape outline, using the bounds and angles
 * held in an ArcShapeState. draw() builds a radial gradient from the ShadowRenderer's colors and
 * paints the pie wedge with the renderer's corner paint under the caller's matrix. Arcs added by
 * ShapePath.addCornerArc have zero-size bounds at the joint point. In the non-negative branch,
 * growing those bounds by the offset therefore gives a radius equal to the offset.
 */
package shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import shadow.ShadowRenderer;

public final class CornerShadowOperation extends ShadowOperation
{
    public final ArcShapeState shapeState;
    
    public CornerShadowOperation(final ArcShapeState shapeState) {
        this.shapeState = shapeState;
    }
    
    @Override
    public final void draw(final Matrix matrix, final ShadowRenderer shadowRenderer, final int shadowVerticalOffset, final Canvas canvas) {
        final float left = this.shapeState.left;
        final float top = this.shapeState.top;
        final float right = this.shapeState.right;
        final float bottom = this.shapeState.bottom;
        final float startAngle = this.shapeState.startAngle;
        final float sweepAngle = this.shapeState.sweepAngle;
        final RectF rectF = new RectF(left, top, right, bottom);
        final boolean negativeSweep = sweepAngle < 0.0f;
        final Path cornerPath = shadowRenderer.cornerPath;
        // cornerColors and cornerPositions are static arrays of ShadowRenderer, so every renderer
        // shares them. Each draw rewrites them just before building its gradient.
        final int[] cornerColors = ShadowRenderer.cornerColors;
        // Negative sweeps keep the bounds as given and put the start color nearest the center.
        // cornerPath is not rebuilt on this branch, because it is only used for clipping when the
        // sweep is non-negative.
        if (negativeSweep) {
            cornerColors[0] = Color.TRANSPARENT;
            cornerColors[1] = shadowRenderer.shadowStartColor;
            cornerColors[2] = shadowRenderer.shadowMiddleColor;
            cornerColors[3] = shadowRenderer.shadowEndColor;
        }
        else {
            // For non-negative sweeps, the wedge (center, arc, back to center) is rebuilt in the
            // renderer's shared path. The bounds then grow by the offset on every side, and the
            // color order is reversed so the start color comes last.
            cornerPath.rewind();
            cornerPath.moveTo(rectF.centerX(), rectF.centerY());
            cornerPath.arcTo(rectF, startAngle, sweepAngle);
            cornerPath.close();
            final float inset = -shadowVerticalOffset;
            rectF.inset(inset, inset);
            cornerColors[0] = Color.TRANSPARENT;
            cornerColors[1] = shadowRenderer.shadowEndColor;
            cornerColors[2] = shadowRenderer.shadowMiddleColor;
            cornerColors[3] = shadowRenderer.shadowStartColor;
        }
        // Bounds with no width have no radius. Returning here also keeps the later offset/radius
        // and height/width divisions from dividing by zero.
        final float radius = rectF.width() / 2.0f;
        if (radius <= 0.0f) {
            return;
        }
        // Example: bounds 20 wide grown by an offset of 4 become 28 wide, radius 14. The first
        // ratio is 1 - 4/14 ≈ 0.714, and the middle stop lies halfway to 1, at ≈ 0.857. Zero-size
        // bounds give radius = offset and a first ratio of 0.
        final float startRatio = 1.0f - shadowVerticalOffset / radius;
        final float[] cornerPositions = ShadowRenderer.cornerPositions;
        cornerPositions[1] = startRatio;
        cornerPositions[2] = (1.0f - startRatio) / 2.0f + startRatio;
        final RadialGradient radialGradient = new RadialGradient(rectF.centerX(), rectF.centerY(), radius, cornerColors, ShadowRenderer.cornerPositions, Shader.TileMode.CLAMP);
        final Paint cornerPaint = shadowRenderer.cornerPaint;
        cornerPaint.setShader(radialGradient);
        // Saving the canvas limits the matrix, the stretch and the clip to this arc. The gradient
        // radius comes from the width alone, so scaling y by height/width stretches it to fit
        // non-square bounds.
        canvas.save();
        canvas.concat(matrix);
        canvas.scale(1.0f, rectF.height() / rectF.width());
        if (!negativeSweep) {
            // Subtracting the wedge keeps the gradient arc from painting over the area inside the
            // joint.
            canvas.clipPath(cornerPath, Region.Op.DIFFERENCE);
            canvas.drawPath(cornerPath, shadowRenderer.interiorPaint);
        }
        canvas.drawArc(rectF, startAngle, sweepAngle, true, cornerPaint);
        canvas.restore();
    }
}
