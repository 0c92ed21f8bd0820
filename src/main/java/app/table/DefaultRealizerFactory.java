/*
 * Realizer factory that creates a new arc, spline or Bezier realizer on each call and hands out
 * one shared default realizer.
 */
package app.table;

class DefaultRealizerFactory extends RealizerFactoryBase {
    /**
     * Created once in the constructor; getDefaultRealizer returns this same instance every time.
     */
    private final DefaultRealizer defaultRealizer;

    DefaultRealizerFactory() {
        // No value is passed to the base factory.
        super(null);
        this.defaultRealizer = new DefaultRealizer();
    }

    Realizer createArcEdgeRealizer(final ShapeStyle style) {
        return new ArcRealizer(style, false);
    }

    Realizer createSplineEdgeRealizer(final ShapeStyle style, final ShapeStyle secondStyle) {
        return new SplineRealizer(style, secondStyle);
    }

    Realizer createBezierEdgeRealizer(final RouteFlags flags) {
        return new BezierRealizer(flags, false);
    }

    Realizer getDefaultRealizer() {
        return this.defaultRealizer;
    }
}
