/*
 * Paints bracket and line realizers on a fresh 200x200 image and checks their bounds and single
 * pixels. Each case runs in both orientations through helpers that swap coordinates. One set of
 * expected numbers therefore covers both the plain and the transposed drawing.
 */
package app.table;

import static org.junit.Assert.*;

import b.geom.Position;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import org.junit.Test;

// Each case runs as written (s false) and with x and y swapped (s true).
public class RealizersTest {
	private BufferedImage img;

	private Graphics2D fresh() {
		img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_ARGB);
		return img.createGraphics();
	}

	/**
	 * True when the pixel has any alpha. With s true the two coordinates are read swapped.
	 */
	private boolean on(boolean s, int a, int b) {
		return img.getRGB(s ? b : a, s ? a : b) >>> 24 != 0;
	}

	/**
	 * Positions and rectangles are built in the same swapped frame: with s true, x trades with y
	 * and width trades with height.
	 */
	private static Position p(boolean s, double a, double b) {
		return s ? new Position(b, a) : new Position(a, b);
	}

	private static Rectangle2D r(boolean s, double x, double y, double w, double h) {
		return s ? new Rectangle2D.Double(y, x, h, w) : new Rectangle2D.Double(x, y, w, h);
	}

	private static Rectangle box(boolean s, int x, int y, int w, int h) {
		return r(s, x, y, w, h).getBounds();
	}

	@Test
	public void boundedBracketsCoverAreaAndCoordinates() {
		for (int o = 0; o < 2; o++) {
			boolean s = o == 1;
			// o is both the orientation byte given to the realizer and the source of s, so case 1
			// must draw the transposed picture. The area handed to createBounds spans x 50..90 and
			// y 60..80.
			RouteShape shape = new BoundedBracketRenderer((byte) o, (byte) 1, p(s, 100, 0), 40, 140,
					null, 0.5, 30, 50).createBounds(r(s, 50, 60, 40, 20));
			// x 32..100 and y 30..80, grown by 20 on each side
			assertEquals(box(s, 12, 10, 108, 90), shape.getBounds());
			shape.paint(fresh());
			// The bracket's outer edges lie at x 32 and 100 and at y 30 and 80, and x 31 stays
			// empty.
			assertTrue(on(s, 66, 80) && on(s, 66, 30) && on(s, 32, 40) && on(s, 32, 70));
			assertFalse(on(s, 31, 40) || on(s, 101, 30));
		}
	}

	@Test
	public void bracketRealizerAddsLineAtY() {
		for (int o = 0; o < 2; o++) {
			boolean s = o == 1;
			RouteShape shape = new BracketRealizer((byte) o, (byte) (s ? 4 : 1), p(s, 100, 0), 40, 140,
					null, 0.5, 30, 50, 70).createBounds(r(s, 50, 60, 40, 20));
			// The height is 80, not 90: the bracket now ends at y 70 instead of 80, and growing by
			// 20 gives 10..90.
			assertEquals(box(s, 12, 10, 108, 80), shape.getBounds());
			shape.paint(fresh());
			assertTrue(on(s, 66, 70) && on(s, 66, 60) && on(s, 32, 40) && on(s, 32, 65));
			// the two spans leave 50..60 open
			assertFalse(on(s, 32, 55) || on(s, 66, 80));
		}
	}

	@Test
	public void ticksPointToTheAreaOnTheirSide() {
		for (int o = 0; o < 2; o++) {
			boolean s = o == 1;
			RouteShape shape = new TickedBracketRenderer((byte) o, (byte) (s ? 8 : 2), p(s, 50, 100),
					20, 120, null, 0.5, 12.7).createBounds(r(s, 60, 150, 100, 50));
			// span 20..120 at 100, grown by 12
			assertEquals(box(s, 8, 88, 124, 24), shape.getBounds());
			shape.paint(fresh());
			// tick at the middle 90 of span and area overlap 60..120
			assertTrue(on(s, 90, 105) && on(s, 90, 111));
			// y 95 and 114 fall outside the tick's drawn length, and x 70 is away from the tick.
			assertFalse(on(s, 90, 95) || on(s, 90, 114) || on(s, 70, 105));
		}
	}

	@Test
	public void lineOvershootsBothEndsAndMarksAnchor() {
		for (int o = 0; o < 2; o++) {
			boolean s = o == 1;
			new LineRealizer((byte) o, p(s, 50, 40), 20, 80).paint(fresh());
			// The span 20..80 at y 40 is drawn from 11 to 89, overshooting each end by 9 but not
			// by 12. The anchor at x 50 adds a mark one pixel below, where x 30 has none.
			assertTrue(on(s, 11, 40) && on(s, 89, 40) && on(s, 50, 41));
			assertFalse(on(s, 8, 40) || on(s, 92, 40) || on(s, 30, 41));
		}
	}
}
