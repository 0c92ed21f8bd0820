package app.table;

/**
 * A realizer for a spline path, keeping the two styles it was made with.
 */
final class SplineRealizer implements Realizer {
    final ShapeStyle style;
    final ShapeStyle secondStyle;

    SplineRealizer(final ShapeStyle style, final ShapeStyle secondStyle) {
        this.style = style;
        this.secondStyle = secondStyle;
    }
}
