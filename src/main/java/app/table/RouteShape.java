package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * The shape that encloses one renderer over one area: it covers the renderer's bounds for the
 * area, and painting it draws the renderer over that area.
 */
abstract class RouteShape extends Rectangle {
	protected final Rectangle2D area;

	RouteShape(Rectangle bounds, Rectangle2D area) {
		super(bounds);
		this.area = area;
	}

	public abstract void paint(Graphics2D g);
}
