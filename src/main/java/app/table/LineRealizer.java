/*
 * Draws a straight line through the anchor location, extended 10 units past both start and end,
 * and then paints the anchor.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

class LineRealizer extends RouteBase {
	/**
	 * Added at both ends: start 0 and end 50 give a line from -10 to 60.
	 */
	private static final double OVERSHOOT = 10.0;

	LineRealizer(final byte orientation, final b.geom.Position anchor, final double start,final double end) {
		super(orientation, (byte) 16, anchor, start, end, null, 0.5);
	}

	public void paint(final Graphics2D graphics) {
		final b.geom.Position location = getLocation();
		final double x = location.x;
		final double y = location.y;
		final double start = getStart();
		final double end = getEnd();
		Line2D line;
		// Orientation 1 draws a vertical line at the anchor's x unless altMode is set; in that
		// case the horizontal line below is drawn instead.
		if (getOrientation() == 1) {
			line = new Line2D.Double(x, start - OVERSHOOT, x, end + OVERSHOOT);
			if (!RouteFlags.altMode) {
				graphics.draw(line);
				paintAnchor(graphics, x, y);
				return;
			}
		}
		line = new Line2D.Double(start - OVERSHOOT, y, end + OVERSHOOT, y);
		graphics.draw(line);
		paintAnchor(graphics, x, y);
	}
}
