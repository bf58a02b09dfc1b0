/*
 * Builds the outline of a rectangle whose four sides are shaped by treatments from a
 * ShapeAppearanceModel, and can also record shadow operations for each piece. buildPath works
 * clockwise from the top-right corner. A first pass fills one ShapePath per side and places it at
 * a rectangle corner with a rotate-and-translate matrix. A second pass joins those pieces into the
 * output with connecting pieces between them. When clipping is on and Path.op exists, connecting
 * pieces that overlap a side are collected separately and unioned in at the end. All paths,
 * matrices and scratch arrays are reused fields, so one builder must not run two builds at once.
 */
package shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;

import base.ShadowCallback;

import treatment.EdgeTreatment;

import java.util.ArrayList;

public final class RoundRectPathBuilder
{
    /**
     * Holds, per side, the ShapePath handed to that side's edge treatment: index 0 is the right
     * side, then bottom, left and top.
     */
    public final ShapePath[] cornerPaths;
    /**
     * Holds, per side, the matrix placing cornerPaths[i] at its rectangle corner, rotated so the
     * local x axis runs clockwise along that side.
     */
    public final Matrix[] edgeMatrices;
    /**
     * Holds, per side, the matrix placing the connecting piece at the mapped end of
     * cornerPaths[i], with the same rotation.
     */
    public final Matrix[] cornerMatrices;
    public final PointF tempPoint;
    /**
     * Collects connecting pieces that overlap a side's geometry; buildPath unions it into the
     * output at the end.
     */
    public final Path cornerPath;
    /**
     * Holds the plain rectangle, rebuilt at the start of each build.
     */
    public final Path interiorPath;
    public final ShapePath cornerShapePath;
    /**
     * Scratch space for mapping one point at a time. While tempPoints holds the current side's
     * end, tempPoints2 holds the next side's start.
     */
    public final float[] tempPoints;
    public final float[] tempPoints2;
    public final Path edgePath;
    public final Path intersectPath;
    public final boolean clipEnabled;
    
    public RoundRectPathBuilder() {
        this.cornerPaths = new ShapePath[4];
        this.edgeMatrices = new Matrix[4];
        this.cornerMatrices = new Matrix[4];
        this.tempPoint = new PointF();
        this.cornerPath = new Path();
        this.interiorPath = new Path();
        this.cornerShapePath = new ShapePath();
        this.tempPoints = new float[2];
        this.tempPoints2 = new float[2];
        this.edgePath = new Path();
        this.intersectPath = new Path();
        this.clipEnabled = true;
        for (int i = 0; i < 4; ++i) {
            this.cornerPaths[i] = new ShapePath();
            this.edgeMatrices[i] = new Matrix();
            this.cornerMatrices[i] = new Matrix();
        }
    }
    
    // Intersects the given path with the corner path at the given index; true if something remains
    public final boolean intersects(final Path path, final int index) {
        final Path intersectPath = this.intersectPath;
        intersectPath.reset();
        this.cornerPaths[index].appendToPath(this.edgeMatrices[index], intersectPath);
        final RectF rectF = new RectF();
        // The intersection replaces the contents of the caller's path. In buildPath's || test, a
        // second call therefore only sees what the first left behind. Path.op needs API 19, and
        // the caller checks for it.
        path.op(intersectPath, Path.Op.INTERSECT);
        path.computeBounds(rectF, true);
        // An empty intersection has 0×0 bounds, so the result is false.
        return !rectF.isEmpty() || rectF.width() > 1.0f && rectF.height() > 1.0f;
    }
    
    public final void buildPath(final ShapeAppearanceModel shapeAppearanceModel, final float interpolation, final RectF rectF, final ShadowCallback shadowCallback, final Path path) {
        // The output path and both working paths start empty on every call; interiorPath becomes
        // the plain rectangle, wound clockwise.
        path.rewind();
        final Path cornerPath = this.cornerPath;
        cornerPath.rewind();
        final Path interiorPath = this.interiorPath;
        interiorPath.rewind();
        interiorPath.addRect(rectF, Path.Direction.CW);
        // First pass, clockwise: side i pairs with the corner where it starts. For example, i = 0
        // is the right side with the top-right corner, and i = 3 is the top side with the top-left
        // corner. That corner's length for rectF goes to the side's edge treatment.
        for (int i = 0; i < 4; ++i) {
            CornerTreatment cornerTreatment;
            switch (i) {
                case 1: {
                    cornerTreatment = shapeAppearanceModel.bottomRightCorner;
                    break;
                }
                case 2: {
                    cornerTreatment = shapeAppearanceModel.bottomLeftCorner;
                    break;
                }
                case 3: {
                    cornerTreatment = shapeAppearanceModel.topLeftCorner;
                    break;
                }
                default: {
                    cornerTreatment = shapeAppearanceModel.topRightCorner;
                    break;
                }
            }
            EdgeTreatment edgeTreatment;
            switch (i) {
                default: {
                    edgeTreatment = shapeAppearanceModel.rightEdge;
                    break;
                }
                case 1: {
                    edgeTreatment = shapeAppearanceModel.bottomEdge;
                    break;
                }
                case 2: {
                    edgeTreatment = shapeAppearanceModel.leftEdge;
                    break;
                }
                case 3: {
                    edgeTreatment = shapeAppearanceModel.topEdge;
                    break;
                }
            }
            final ShapePath shapePath = this.cornerPaths[i];
            // The edge treatment is handed cornerPaths[i] along with the interpolation. The start
            // and end points left in that ShapePath are read below.
            edgeTreatment.getEdgePath(interpolation, cornerTreatment.getCornerLength(rectF), shapePath);
            final int nextIndex = (i + 1) % 4;
            // Rotation is 90 times the next index, so sides 0 to 3 get 90, 180, 270 and 0 degrees.
            // With y pointing down, 90 turns local +x into +y, so the right side runs down from
            // (right, top). Likewise, the top side runs right from (left, top).
            final float rotation = nextIndex * 90;
            this.edgeMatrices[i].reset();
            final PointF tempPoint = this.tempPoint;
            float x;
            float y;
            switch (i) {
                default: {
                    x = rectF.right;
                    y = rectF.top;
                    break;
                }
                case 1: {
                    x = rectF.right;
                    y = rectF.bottom;
                    break;
                }
                case 2: {
                    x = rectF.left;
                    y = rectF.bottom;
                    break;
                }
                case 3: {
                    x = rectF.left;
                    y = rectF.top;
                    break;
                }
            }
            tempPoint.set(x, y);
            // setTranslate followed by preRotate means points are rotated about the origin first
            // and then moved to the corner.
            this.edgeMatrices[i].setTranslate(tempPoint.x, tempPoint.y);
            this.edgeMatrices[i].preRotate(rotation);
            final float[] tempPoints = this.tempPoints;
            tempPoints[0] = this.cornerPaths[i].endX;
            tempPoints[1] = this.cornerPaths[i].endY;
            // The connecting piece starts where this side's geometry ends, so its matrix is
            // anchored at that end point mapped into rectangle coordinates.
            this.edgeMatrices[i].mapPoints(tempPoints);
            this.cornerMatrices[i].reset();
            this.cornerMatrices[i].setTranslate(tempPoints[0], tempPoints[1]);
            this.cornerMatrices[i].preRotate(rotation);
        }
        // Second pass, in the same order: side 0 opens with moveTo and the others join with
        // lineTo. Each side's geometry is followed by its connecting piece, and side 3 pairs with
        // side 0 as its next side.
        for (int j = 0; j < 4; ++j) {
            final float[] startPoint = this.tempPoints;
            startPoint[0] = this.cornerPaths[j].startX;
            startPoint[1] = this.cornerPaths[j].startY;
            this.edgeMatrices[j].mapPoints(startPoint);
            if (j == 0) {
                path.moveTo(startPoint[0], startPoint[1]);
            }
            else {
                path.lineTo(startPoint[0], startPoint[1]);
            }
            this.cornerPaths[j].appendToPath(this.edgeMatrices[j], path);
            // When shadows are recorded, the flag at index j is set false and the shadow turns to
            // the piece's end angle. The operation list and the matrix are then copied, because
            // the ShapePath and the matrix are reused on the next build.
            if (shadowCallback != null) {
                final ShapePath shapePath = this.cornerPaths[j];
                final Matrix matrix = this.edgeMatrices[j];
                final ShadowState shadowState = shadowCallback.state;
                shadowState.completionFlags.set(j, false);
                shapePath.addCornerArc(shapePath.endShadowAngle);
                shadowState.edgeShadows[j] = new ShadowPathRecord(new ArrayList<>(shapePath.shadowOperations), new Matrix(matrix));
            }
            final int nextIndex = (j + 1) % 4;
            final float[] endPoint = this.tempPoints;
            endPoint[0] = this.cornerPaths[j].endX;
            endPoint[1] = this.cornerPaths[j].endY;
            this.edgeMatrices[j].mapPoints(endPoint);
            final float[] nextStartPoint = this.tempPoints2;
            nextStartPoint[0] = this.cornerPaths[nextIndex].startX;
            nextStartPoint[1] = this.cornerPaths[nextIndex].startY;
            this.edgeMatrices[nextIndex].mapPoints(nextStartPoint);
            // Computes the gap between this side's mapped end and the next side's mapped start,
            // shortened by 0.001 and clamped at 0. For example, ends at (100, 90) and (90, 100)
            // give √200 ≈ 14.142, so 14.141.
            final float hypot = Math.max((float)Math.hypot(endPoint[0] - nextStartPoint[0], endPoint[1] - nextStartPoint[1]) - 0.001f, 0.0f);
            final ShapePath cornerShapePath = this.cornerShapePath;
            // The connecting piece is rebuilt every time as one straight line of that length along
            // local x from (0, 0), placed by cornerMatrices[j]. For a positive length, the line's
            // shadow angle is 270, the same as the reset angle, so addCornerArc adds no arc.
            cornerShapePath.reset(0.0f, 270.0f, 0.0f);
            EdgeTreatment sideTreatment;
            switch (j) {
                case 1: {
                    sideTreatment = shapeAppearanceModel.bottomSide;
                    break;
                }
                case 2: {
                    sideTreatment = shapeAppearanceModel.leftSide;
                    break;
                }
                case 3: {
                    sideTreatment = shapeAppearanceModel.topSide;
                    break;
                }
                default: {
                    sideTreatment = shapeAppearanceModel.rightSide;
                    break;
                }
            }
            sideTreatment.getClass();
            cornerShapePath.lineTo(hypot, 0.0f);
            final Path edgePath = this.edgePath;
            edgePath.reset();
            cornerShapePath.appendToPath(this.cornerMatrices[j], edgePath);
            // Clipping needs Path.op, which exists from API 19. The || stops at the first overlap
            // found. An overlapping piece becomes its own subpath in cornerPath, starting at its
            // mapped start; otherwise it continues the main outline.
            if (this.clipEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (this.intersects(edgePath, j) || this.intersects(edgePath, nextIndex))) {
                edgePath.op(edgePath, interiorPath, Path.Op.DIFFERENCE);
                final float[] pieceStart = this.tempPoints;
                pieceStart[0] = cornerShapePath.startX;
                pieceStart[1] = cornerShapePath.startY;
                this.cornerMatrices[j].mapPoints(pieceStart);
                cornerPath.moveTo(pieceStart[0], pieceStart[1]);
                cornerShapePath.appendToPath(this.cornerMatrices[j], cornerPath);
            }
            else {
                cornerShapePath.appendToPath(this.cornerMatrices[j], path);
            }
            // Corner pieces use flag indices 4 to 7 (j + 4), after the four edge indices.
            if (shadowCallback != null) {
                final Matrix matrix = this.cornerMatrices[j];
                final ShadowState shadowState = shadowCallback.state;
                shadowState.completionFlags.set(j + 4, false);
                cornerShapePath.addCornerArc(cornerShapePath.endShadowAngle);
                shadowState.cornerShadows[j] = new ShadowPathRecord(new ArrayList<>(cornerShapePath.shadowOperations), new Matrix(matrix));
            }
        }
        // Both paths are closed and the collected pieces are merged by union. Below API 19 nothing
        // is ever collected, because the clip branch needs the same version.
        path.close();
        cornerPath.close();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !cornerPath.isEmpty()) {
            path.op(cornerPath, Path.Op.UNION);
        }
    }
}
