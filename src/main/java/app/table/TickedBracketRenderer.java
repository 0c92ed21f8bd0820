package app.table;

import b.geom.Position;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 * Renderer that additionally draws a tick offset from the origin towards
 * the middle of the area on the given side.
 */
class TickedBracketRenderer extends TickBase {
	
	private final double tickLength;

	TickedBracketRenderer(byte orientation, byte side, Position location, double start, 
			double end, Object owner, double weight, double tickLength) {
		super(orientation, side, location, start, end, owner, weight);
		// Distance of the tick from the origin.
		this.tickLength = tickLength;
	}

	/**
	 * @return  the bounds of the superclass, grown by the tick length
	 */
    protected Rectangle computeBounds(Rectangle2D rect) {
        final Rectangle bounds = super.computeBounds(rect);
        // The tick length is truncated to int and added on every side. Example: 12.7 grows each
        // side by 12, so width and height grow by 24.
        bounds.grow((int) tickLength, (int) tickLength);
        return bounds;
    }

	/**
     * Draws the tick for the current side.
     * 
     * @param g            the graphics to draw on
     * @param rect         the area the tick points to
     */
    protected void drawTicks(Graphics2D g, Rectangle2D rect) {
    
    	final boolean mirrored = RouteFlags.mirrored;
        Position pos           	= getLocation();
        double mid;

        // Side 1 draws toward smaller y, 2 toward larger y, 4 toward smaller x and 8 toward larger
        // x. Any other value draws nothing.
        switch (getSide()) {
            case 1:
				final double from1 = Math.max(getStart(), rect.getX());
				final double to1 = Math.min(getEnd(), rect.getX() + rect.getWidth());
				
				// Middle of the overlap of start..end with the area's span. Example: edges
				// 0..100 and area x 40..160 overlap at 40..100, so mid is 70.
				mid = (from1 + to1) * 0.5D;

                LineDrawer.drawLine(g, mid, pos.y, mid,
                        pos.y - tickLength);
                g.draw(new Line2D.Double(pos.x,
                        pos.y - tickLength, mid, pos.y - tickLength));
                // When mirrored, every later case also runs. For example, side 2 then draws the
                // ticks for sides 2, 4 and 8.
                if (mirrored) {
                	/*
                	 * don't return, fall through to the next case
                	 */
                } else return;

            case 2:
				double from2 = Math.max(getStart(), rect.getX());
				double to2 = Math.min(getEnd(), rect.getX() + rect.getWidth());

                mid = (from2 + to2) * 0.5D;

                LineDrawer.drawLine(g, mid, pos.y, mid,
                        pos.y + tickLength);
                g.draw(new Line2D.Double(pos.x,
                        pos.y + tickLength, mid, pos.y + tickLength));
                if (mirrored) {
                	/*
                	 * don't return, fall through to the next case
                	 */
                } else return;

			case 4:
				double from3 = Math.max(getStart(), rect.getY());
				double to3 = Math.min(getEnd(), rect.getY() + rect.getHeight());

				mid = (from3 + to3) * 0.5D;

				LineDrawer.drawLine(g, pos.x, mid,
						pos.x - tickLength, mid);
				g.draw(new Line2D.Double(pos.x - tickLength,
						pos.y, pos.x - tickLength, mid));
				if (mirrored) {
				     	/*
				     	 * don't return, fall through to the next case
				     	 */
				} else return;

			case 8:
				double from4 = Math.max(getStart(), rect.getY());
				double to4 = Math.min(getEnd(), rect.getY() + rect.getHeight());

				mid = (from4 + to4) * 0.5D;

				LineDrawer.drawLine(g, pos.x, mid,
						pos.x + tickLength, mid);
				g.draw(new Line2D.Double(pos.x + tickLength,
						pos.y, pos.x + tickLength, mid));
				if (mirrored) {
			     	/*
			     	 * don't return, fall through to the next case
			     	 */
				} else return;

            default:
                break;
        }
    }

}
