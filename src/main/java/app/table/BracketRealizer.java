/*
 * Bracket renderer that adds one more line coordinate, y, to its inherited parameters and uses it
 * both for a padded bounding rectangle and for drawing. computeBounds and drawBrackets derive the
 * same span (from, to) and edge from the given rectangle, the start value and the anchor location.
 * They then cover or draw lines at firstCoord, secondCoord, y and that edge. createBounds wraps
 * this renderer and the rectangle in a BracketShape.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

class BracketRealizer extends BoundedBracketRenderer {
    /**
     * Extra line position: a y value for orientation 0 and an x value for any other orientation,
     * included in both the bounds and the drawing.
     */
    private final double y;

    public BracketRealizer(final byte orientation, final byte side, final  b.geom.Position anchor, final double start, final  double end, final Object owner, final double weight, final double firstCoord,final  double secondCoord, final double y) {
        super(orientation, side, anchor, start, end, owner, weight, firstCoord, secondCoord);
        this.y = y;
    }

    public RouteShape createBounds(final  Rectangle2D rect) {
        return new BracketShape(this, rect);
    }

    /**
     * The near end of the span is pushed out by 8 before the box is built, and the integer
     * rectangle is then grown by 20 on every side. Example for orientation 0: rect x 50, start 30
     * and location x 100 give from 22 and to 100; with y 10, edge 40, firstCoord 5 and secondCoord
     * 60 the box is (22, 5, 78, 55), returned as (2, -15, 118, 95).
     */
    public Rectangle computeBounds(final  Rectangle2D rect) {
        if (this.getOrientation() == 0) {
            final double from = Math.min(rect.getX(), this.getStart()) - 8.0;
            final double to = Math.max(rect.getX(), this.getLocation().x);
            // Side 1 takes the rectangle's top edge; any other side takes its bottom edge.
            final double edge = (this.getSide() == 1) ? rect.getY() : (rect.getY() + rect.getHeight());
            // The box starts at the smallest of y, edge and both coordinates; its height is filled
            // in next from the largest of them, so it is never negative.
            final Rectangle2D.Double box = new Rectangle2D.Double(Math.min(from, to), Math.min(Math.min(this.y, edge), Math.min(this.firstCoord, this.secondCoord)), Math.abs(to - from), 0.0);
            box.height = Math.max(Math.max(this.y, edge), Math.max(this.firstCoord, this.secondCoord)) - box.y;
            final Rectangle bounds = box.getBounds();
            bounds.grow(20, 20);
            return bounds;
        }
        // Any orientation other than 0 repeats the computation with the axes swapped; side 4 takes
        // the left edge and any other side the right edge.
        final double edge = (this.getSide() == 4) ? rect.getX() : (rect.getX() + rect.getWidth());
        final double from = Math.min(rect.getY(), this.getStart()) - 8.0;
        final double to = Math.max(rect.getY(), this.getLocation().y);
        final Rectangle2D.Double box = new Rectangle2D.Double(Math.min(Math.min(this.y, edge), Math.min(this.firstCoord, this.secondCoord)), Math.min(from, to), 0.0, Math.abs(to - from));
        box.width = Math.max(Math.max(this.y, edge), Math.max(this.firstCoord, this.secondCoord)) - box.x;
        final Rectangle bounds = box.getBounds();
        bounds.grow(20, 20);
        return bounds;
    }

    public void drawBrackets(final Graphics2D graphics, final Rectangle2D rect) {
        // The flag is read once, so both drawing passes below see the same value.
        final boolean altMode = RouteFlags.altMode;
        double from;
        double to;
        double edge;
        // With altMode set, orientation 0 still takes the span and edge from the vertical
        // computation, and then both the horizontal and the vertical set of lines are drawn.
        if (this.getOrientation() == 0) {
            final double startH = Math.min(rect.getX(), this.getStart()) - 8.0;
            final double endH = Math.max(rect.getX(), this.getLocation().x);
            final double edgeH = (this.getSide() == 1) ? rect.getY() : (rect.getY() + rect.getHeight());
            if (altMode) {
                final double edgeV = (this.getSide() == 4) ? rect.getX() : (rect.getX() + rect.getWidth());
                from = Math.min(rect.getY(), this.getStart()) - 8.0;
                to = Math.max(rect.getY(), this.getLocation().y);
                edge = edgeV;
            }
            else {
                from = startH;
                to = endH;
                edge = edgeH;
            }
        }
        else {
            final double edgeV = (this.getSide() == 4) ? rect.getX() : (rect.getX() + rect.getWidth());
            from = Math.min(rect.getY(), this.getStart()) - 8.0;
            to = Math.max(rect.getY(), this.getLocation().y);
            edge = edgeV;
        }
        // Orientation 0 draws four horizontal lines across from..to, then joins firstCoord to
        // secondCoord and y to edge at the from end through LineDrawer.
        if (this.getOrientation() == 0) {
            graphics.draw(new Line2D.Double(from, this.firstCoord, to, this.firstCoord));
            graphics.draw(new Line2D.Double(from, this.secondCoord, to, this.secondCoord));
            graphics.draw(new Line2D.Double(from, this.y, to, this.y));
            graphics.draw(new Line2D.Double(from, edge, to, edge));
            LineDrawer.drawLine(graphics, from, this.firstCoord, from, this.secondCoord);
            LineDrawer.drawLine(graphics, from, this.y, from, edge);
            if (!altMode) {
                return;
            }
        }
        // Vertical counterpart: four vertical lines over from..to, joined along the from end in
        // the same pairs.
        graphics.draw(new Line2D.Double(this.firstCoord, from, this.firstCoord, to));
        graphics.draw(new Line2D.Double(this.secondCoord, from, this.secondCoord, to));
        graphics.draw(new Line2D.Double(this.y, from, this.y, to));
        graphics.draw(new Line2D.Double(edge, from, edge, to));
        LineDrawer.drawLine(graphics, this.firstCoord, from, this.secondCoord, from);
        LineDrawer.drawLine(graphics, this.y, from, edge, from);
    }
}
