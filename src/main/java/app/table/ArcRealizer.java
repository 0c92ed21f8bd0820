package app.table;

/**
 * A realizer for an arc path, keeping the style it was made with.
 */
final class ArcRealizer implements Realizer {
    final ShapeStyle style;
    final boolean mirrored;

    ArcRealizer(final ShapeStyle style, final boolean mirrored) {
        this.style = style;
        this.mirrored = mirrored;
    }
}
