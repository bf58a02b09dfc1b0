/*
 * Holds a new ShadowState whose edge and corner records are filled when an outline is built with
 * this callback.
 */
package base;

import shape.ShadowState;

/**
 * Collects the shadow of the outline that RoundRectPathBuilder builds.
 */
public final class ShadowCallback
{
    public final ShadowState state;
    
    public ShadowCallback() {
        this.state = new ShadowState();
    }
}
