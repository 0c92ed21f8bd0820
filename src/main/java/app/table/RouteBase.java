package app.table;

import b.geom.Position;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * A route piece from start to end: orientation 0 runs along x at the location's y, 1 along y at
 * its x. Side: 1 top, 2 bottom, 4 left, 8 right, 16 none.
 */
abstract class RouteBase {
	private final byte orientation;
	private final byte side;
	private final Position location;
	private final double start;
	private final double end;
	private final Object owner;
	private final double weight;

	RouteBase(byte orientation, byte side, Position location, double start, double end,
			Object owner, double weight) {
		this.orientation = orientation;
		this.side = side;
		this.location = location;
		this.start = start;
		this.end = end;
		this.owner = owner;
		this.weight = weight;
	}

	public byte getOrientation() {
		return orientation;
	}

	public byte getSide() {
		return side;
	}

	public Position getLocation() {
		return location;
	}

	public double getStart() {
		return start;
	}

	public double getEnd() {
		return end;
	}

	/**
	 * Draws the anchor's mark, a 4 by 4 square centred on (x, y).
	 */
	protected void paintAnchor(Graphics2D g, double x, double y) {
		g.fill(new Rectangle2D.Double(x - 2.0, y - 2.0, 4.0, 4.0));
	}
}
