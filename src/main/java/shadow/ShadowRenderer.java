/*
 * Holds the paints, a reusable corner path and three shadow colours, all derived once in the
 * constructor. The gradient colour and stop arrays are static, so every renderer shares them.
 */
package shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Paints and colours for drawing a shadow. The colours come from one shadow colour: the end
 * colour, at the outline, is the darkest; the start colour, at the shadow's outer side, is
 * transparent.
 */
public final class ShadowRenderer
{
    /**
     * Starts as all zero; nothing in this class fills it.
     */
    public static final int[] cornerColors = new int[4];
    // The two inner stops are set by the corner operation on each draw
    public static final float[] cornerPositions = { 0.0f, 0.0f, 0.5f, 1.0f };
    public static final int[] edgeColors = new int[3];
    public static final float[] edgePositions = { 0.0f, 0.5f, 1.0f };
    public final Paint cornerPaint;
    public final Paint edgePaint;
    public final Paint interiorPaint;
    public final Path cornerPath;
    public final int shadowStartColor;
    public final int shadowMiddleColor;
    public final int shadowEndColor;
    
    public ShadowRenderer(final int shadowColor) {
        this.cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.cornerPaint.setStyle(Paint.Style.FILL);
        // The copy constructor copies the anti-alias flag and fill style, so the edge paint starts
        // the same as the corner paint but is a separate object.
        this.edgePaint = new Paint(this.cornerPaint);
        this.interiorPaint = new Paint();
        this.interiorPaint.setColor(Color.TRANSPARENT);
        this.cornerPath = new Path();
        // Drops the given alpha and keeps only the RGB bits, so 0xFF336699 becomes 0x336699 and
        // the start colour is fully transparent.
        final int rgb = shadowColor & 0xFFFFFF;
        this.shadowStartColor = rgb;
        // Alpha 0x20 (32 of 255) for the middle and 0x60 (96) for the end; with Color.BLACK the
        // end colour is 0x60000000.
        this.shadowMiddleColor = 0x20000000 | rgb;
        this.shadowEndColor = 0x60000000 | rgb;
    }
}
