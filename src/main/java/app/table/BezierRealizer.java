package app.table;

/**
 * A realizer for a bezier path, keeping the route flags it was made with.
 */
final class BezierRealizer implements Realizer {
    final RouteFlags flags;
    final boolean mirrored;

    BezierRealizer(final RouteFlags flags, final boolean mirrored) {
        this.flags = flags;
        this.mirrored = mirrored;
    }
}
