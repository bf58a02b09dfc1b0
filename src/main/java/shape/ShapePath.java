/*
 * Records an open polyline in local coordinates as replayable path operations, together with the
 * shadow operations it needs. Each line gets an edge shadow, and a corner arc is added wherever
 * the shadow angle increases by up to 180 degrees. reset starts a fresh piece, lineTo extends it,
 * addCornerArc turns the shadow without adding a line, and appendToPath replays the lines through
 * a matrix. RoundRectPathBuilder keeps one per side plus one reused for every connecting piece.
 */
package shape;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class ShapePath
{
    public final ArrayList<PathOperation> lineOperations;
    public final ArrayList<ShadowOperation> shadowOperations;
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    /**
     * Tracks the angle the shadow currently faces. A line's shadow angle is its edge angle plus
     * 270, so a line heading along +x has 270, the default start value.
     */
    public float currentShadowAngle;
    public float endShadowAngle;
    
    public ShapePath() {
        this.lineOperations = new ArrayList<>();
        this.shadowOperations = new ArrayList<>();
        this.reset(0.0f, 270.0f, 0.0f);
    }
    
    // Adds a corner shadow turning from the current shadow angle to the given one (at most 180 degrees)
    public final void addCornerArc(final float angle) {
        final float currentAngle = this.currentShadowAngle;
        if (currentAngle == angle) {
            return;
        }
        // The turn is measured forward modulo 360. From 270 to 315 it is 45, so an arc is added.
        // From 270 to 225 it is 315, more than 180, so nothing is added and the current angle
        // stays as it was.
        final float sweepAngle = (angle - currentAngle + 360.0f) % 360.0f;
        if (sweepAngle > 180.0f) {
            return;
        }
        final float endX = this.endX;
        final float endY = this.endY;
        // The arc's bounds collapse to the current end point; CornerShadowOperation grows them by
        // the offset when drawing.
        final ArcShapeState shapeState = new ArcShapeState(endX, endY, endX, endY);
        shapeState.startAngle = this.currentShadowAngle;
        shapeState.sweepAngle = sweepAngle;
        this.shadowOperations.add(new CornerShadowOperation(shapeState));
        this.currentShadowAngle = angle;
    }
    
    public final void appendToPath(final Matrix matrix, final Path path) {
        for (int i = 0, size = this.lineOperations.size(); i < size; ++i) {
            this.lineOperations.get(i).applyToPath(matrix, path);
        }
    }
    
    public final void lineTo(final float endX, final float endY) {
        final LineShapeState shapeState = new LineShapeState();
        shapeState.endX = endX;
        shapeState.endY = endY;
        this.lineOperations.add(shapeState);
        // The edge shadow starts at the previous end, and addCornerArc places its arc at that same
        // point. endX/endY must therefore only change after both.
        final EdgeShadowOperation edgeShadowOperation = new EdgeShadowOperation(shapeState, this.endX, this.endY);
        final float currentShadowAngle = edgeShadowOperation.getEdgeAngle() + 270.0f;
        final float endShadowAngle = edgeShadowOperation.getEdgeAngle() + 270.0f;
        this.addCornerArc(currentShadowAngle);
        this.shadowOperations.add(edgeShadowOperation);
        this.currentShadowAngle = endShadowAngle;
        this.endX = endX;
        this.endY = endY;
    }
    
    public final void reset(final float startY, final float shadowStartAngle, final float shadowSweepAngle) {
        this.startX = 0.0f;
        this.startY = startY;
        this.endX = 0.0f;
        this.endY = startY;
        this.currentShadowAngle = shadowStartAngle;
        // Example: start 270 with sweep 180 gives an end angle of 90.
        this.endShadowAngle = (shadowStartAngle + shadowSweepAngle) % 360.0f;
        // Clearing both lists is what lets one ShapePath be reused across builds.
        this.lineOperations.clear();
        this.shadowOperations.clear();
    }
}
