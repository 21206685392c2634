/*
 * Pairs a Dimensions with an index, a span and four more Dimensions named for sides; only right
 * can be set by a constructor, the other three only by field assignment.
 */
package app.model2;

public class Grid {

    public int index;
    public int span;
    public Dimensions dimensions;
    public Dimensions right;
    public Dimensions top;
    public Dimensions left;
    public Dimensions bottom;

    public Grid() {
    }

    public static Grid fromDimensions(Dimensions dimensions) {
        return new Grid(dimensions);
    }

    /**
     * Leaves right null and span 0.
     */
    public static Grid fromDimensionsWithIndex(Dimensions dimensions, int index) {
        return new Grid(dimensions, null, index, 0);
    }

    public Grid(Dimensions dimension) {
        this.dimensions = dimension;
    }

    public Grid(Dimensions dimension, Dimensions right, int index, int span) {
        this.index = index;
        this.dimensions = dimension;
        this.right = right;
        this.span = span;
    }

}
