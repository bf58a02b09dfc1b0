/*
 * Checks the outline with cut corners and its shadow. A 100 by 60 rectangle with 10-pixel corners
 * is built by RoundRectPathBuilder and checked as a filled region, then its recorded shadow is
 * drawn into a bitmap and sampled. Two edge cases are also covered: ShapePath corner arcs and a
 * corner shadow with no radius. Native graphics mode makes the region and pixel checks use real
 * rasterizing.
 */
package shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

import base.ShadowCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import shadow.ShadowRenderer;

import treatment.EdgeTreatment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeTest
{
    /**
     * Left 20, top 20, right 120, bottom 80: 100 wide and 60 tall.
     */
    static final RectF BOUNDS = new RectF(20, 20, 120, 80);

    static Path outline(final ShadowCallback shadow) {
        // Every corner is cut 10, and interpolation 1 below keeps the full length.
        final ShapeAppearanceModel model = new ShapeAppearanceModel(new CornerTreatment(10), new EdgeTreatment());
        final Path path = new Path();
        // The first test passes a null callback here and gets only the path.
        new RoundRectPathBuilder().buildPath(model, 1f, BOUNDS, shadow, path);
        return path;
    }

    @Test
    public void outlineFillsTheBoundsWithItsCornersCut() {
        final Path path = outline(null);
        final RectF bounds = new RectF();
        // The cuts only remove corners, so the exact bounds still span 20..120 by 20..80.
        path.computeBounds(bounds, true);
        assertEquals(BOUNDS, bounds);
        final Region region = new Region();
        // The 0..200 clip covers the whole path, so the region equals the filled outline.
        region.setPath(path, new Region(0, 0, 200, 200));
        assertTrue(region.contains(70, 50));
        // Each corner is cut 10 along both sides: a point 2 in from the corner lies outside
        assertFalse(region.contains(22, 22));
        assertFalse(region.contains(117, 22));
        assertFalse(region.contains(117, 77));
        assertFalse(region.contains(22, 77));
        // (30, 22) lies 10 + 2 = 12 from the corner, past the cut line where the two distances sum
        // to 10, so it stays inside; (22, 22) sums to 4 and falls outside.
        assertTrue(region.contains(30, 22));
    }

    @Test
    public void shadowIsPaintedAroundTheOutlineDarkestAtIt() {
        final ShadowCallback shadow = new ShadowCallback();
        // Only the callback's filled state is used; the returned path is discarded.
        outline(shadow);
        final Bitmap bitmap = Bitmap.createBitmap(140, 100, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // Black gives a start colour of 0x00000000, a middle of 0x20000000 and an end of
        // 0x60000000.
        final ShadowRenderer renderer = new ShadowRenderer(Color.BLACK);
        for (int i = 0; i < 4; ++i) {
            // A null matrix works because each record draws with its own stored matrix; offset 5
            // is passed through to every piece.
            shadow.state.edgeShadows[i].draw(null, renderer, 5, canvas);
            shadow.state.cornerShadows[i].draw(null, renderer, 5, canvas);
        }
        // Just outside each side, and off the cut top-left corner
        assertTrue(Color.alpha(bitmap.getPixel(70, 18)) > 0);
        assertTrue(Color.alpha(bitmap.getPixel(122, 50)) > 0);
        assertTrue(Color.alpha(bitmap.getPixel(70, 82)) > 0);
        assertTrue(Color.alpha(bitmap.getPixel(18, 50)) > 0);
        assertTrue(Color.alpha(bitmap.getPixel(23, 23)) > 0);
        // Alpha falls off with distance: 1 pixel above the top edge must be darker than 4 pixels
        // above it.
        assertTrue(Color.alpha(bitmap.getPixel(70, 19)) > Color.alpha(bitmap.getPixel(70, 16)));
        // Pixels inside the outline stay transparent, and 10 above the edge lies beyond the
        // shadow's reach.
        assertEquals(0, Color.alpha(bitmap.getPixel(70, 50)));
        assertEquals(0, Color.alpha(bitmap.getPixel(70, 10)));
    }

    @Test
    public void cornerArcTurnsOnlyBetweenDifferentAnglesUpToAHalfTurn() {
        final ShapePath shapePath = new ShapePath();
        shapePath.addCornerArc(270);
        shapePath.addCornerArc(90);
        assertEquals(1, shapePath.shadowOperations.size());
        // A move from 90 back to 0 must add no operation and leave the angle at 90.
        shapePath.addCornerArc(0);
        assertEquals(1, shapePath.shadowOperations.size());
        assertEquals(90, shapePath.currentShadowAngle, 0);
    }

    @Test
    public void cornerShadowWithNoRadiusDrawsNothing() {
        // Left equals right and top equals bottom, so the oval has no width or height.
        final ArcShapeState arc = new ArcShapeState(10, 10, 10, 10);
        arc.sweepAngle = 90;
        final Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        new CornerShadowOperation(arc).draw(new Matrix(), new ShadowRenderer(Color.BLACK), 0, new Canvas(bitmap));
        // 0 is transparent black, the value of an untouched bitmap, so any painted pixel fails.
        for (int x = 0; x < 20; ++x) {
            for (int y = 0; y < 20; ++y) {
                assertEquals(0, bitmap.getPixel(x, y));
            }
        }
    }
}
