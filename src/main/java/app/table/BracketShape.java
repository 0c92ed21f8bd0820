package app.table;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * The shape of a bracket renderer over an area; painting it draws the brackets.
 */
class BracketShape extends RouteShape {
	private final BoundedBracketRenderer renderer;

	BracketShape(BoundedBracketRenderer renderer, Rectangle2D area) {
		super(renderer.computeBounds(area), area);
		this.renderer = renderer;
	}

	public void paint(Graphics2D g) {
		renderer.drawBrackets(g, area);
	}
}
