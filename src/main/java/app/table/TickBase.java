package app.table;

import b.geom.Position;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * A route piece that draws ticks toward an area; its shape for an area paints drawTicks.
 */
abstract class TickBase extends RouteBase implements BoundsFactory {

	TickBase(byte orientation, byte side, Position location, double start, double end,
			Object owner, double weight) {
		super(orientation, side, location, start, end, owner, weight);
	}

	public RouteShape createBounds(Rectangle2D area) {
		return new RouteShape(computeBounds(area), area) {
			public void paint(Graphics2D g) {
				drawTicks(g, area);
			}
		};
	}

	/**
	 * @return  the span start..end at the location: along x at its y for orientation 0, along y
	 *          at its x otherwise
	 */
	protected Rectangle computeBounds(Rectangle2D area) {
		final Position pos = getLocation();
		if (getOrientation() == 0) {
			return new Rectangle2D.Double(getStart(), pos.y, getEnd() - getStart(), 0.0D).getBounds();
		}
		return new Rectangle2D.Double(pos.x, getStart(), 0.0D, getEnd() - getStart()).getBounds();
	}

	protected abstract void drawTicks(Graphics2D g, Rectangle2D area);
}
