/*
 * A mutable holder of twelve treatment fields. The constructor points all four corners at one
 * CornerTreatment and all eight edge and side fields at one EdgeTreatment, so these fields share
 * instances until one is reassigned.
 */
package shape;

import treatment.EdgeTreatment;

/**
 * The four corners, the four pieces that shape them and the four sides of an outline, each set
 * to the given treatment to start with.
 */
public final class ShapeAppearanceModel
{
    public CornerTreatment topRightCorner;
    public CornerTreatment bottomRightCorner;
    public CornerTreatment bottomLeftCorner;
    public CornerTreatment topLeftCorner;
    public EdgeTreatment rightEdge;
    public EdgeTreatment bottomEdge;
    public EdgeTreatment leftEdge;
    public EdgeTreatment topEdge;
    public EdgeTreatment rightSide;
    public EdgeTreatment bottomSide;
    public EdgeTreatment leftSide;
    public EdgeTreatment topSide;
    
    public ShapeAppearanceModel(final CornerTreatment corner, final EdgeTreatment edge) {
        // Chained assignment gives every corner the same object; reassigning one field later
        // replaces only that corner.
        this.topRightCorner = this.bottomRightCorner = this.bottomLeftCorner = this.topLeftCorner = corner;
        this.rightEdge = this.bottomEdge = this.leftEdge = this.topEdge = edge;
        // The sides get the same EdgeTreatment object as the edges.
        this.rightSide = this.bottomSide = this.leftSide = this.topSide = edge;
    }
}
