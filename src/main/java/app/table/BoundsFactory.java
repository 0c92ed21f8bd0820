/*
 * Declares the single operation of building a route shape from a given rectangle.
 */
package app.table;

import java.awt.geom.Rectangle2D;

interface BoundsFactory {
    RouteShape createBounds(Rectangle2D rect);
}
