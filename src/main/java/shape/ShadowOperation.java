/*
 * Base for shadow pieces, which draw with a renderer's paints onto a canvas, given a matrix and a
 * vertical offset. Each instance owns one scratch matrix that is created in the constructor.
 */
package shape;

import android.graphics.Canvas;
import android.graphics.Matrix;

import shadow.ShadowRenderer;

/**
 * One piece of a shape's shadow, drawn through the given matrix.
 */
public abstract class ShadowOperation
{
    // Scratch matrix reused on every draw
    public final Matrix shadowMatrix;
    
    public ShadowOperation() {
        this.shadowMatrix = new Matrix();
    }
    
    public abstract void draw(final Matrix matrix, final ShadowRenderer shadowRenderer, final int shadowVerticalOffset, final Canvas canvas);
}
