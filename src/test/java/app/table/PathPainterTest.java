/*
 * Paints styled paths on a 60x40 transparent image and checks single pixels. A red line from
 * (10,20) to (50,20) gets a black widened outline only when the stroke is wide enough. Arrow
 * markers reach past the path ends to the anchors. With the line hint on, straight segments run
 * through the vertices.
 */
package app.table;

import static org.junit.Assert.*;

import app.collections.ItemList;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class PathPainterTest {
   
   static final int RED = 0xFFFF0000, BLACK = 0xFF000000;
   
   /**
    * A TYPE_INT_ARGB image starts all zero, so an untouched pixel reads 0.
    */
   final BufferedImage image = new BufferedImage(60, 40, BufferedImage.TYPE_INT_ARGB);
   
   final Graphics2D g = image.createGraphics();
   
   final ItemList points = new ItemList();
   
   static GeneralPath line(float x1, float y1, float x2, float y2) {
      GeneralPath path = new GeneralPath();
      path.moveTo(x1, y1);
      path.lineTo(x2, y2);
      return path;
   }
   
   void paintPath(float width) {
      ShapeStyle style = new ShapeStyle(Color.RED, new BasicStroke(width),
       new EndAnchor(10, 20), new EndAnchor(50, 20));
      // Both anchors sit on the path's own ends, so the two outline tests differ only in stroke
      // width.
      new PathPainter().paintPath(style, new PathContext(points), line(10, 20, 50, 20), g, true);
   }
   
   @Test
   public void outlineIsWidenedUnderTheFill() {
      paintPath(4);
      assertEquals(RED, image.getRGB(30, 20));
      // With width 4 the red fill covers about 18..22, so black three pixels above and below the
      // centre means the outline was widened past the fill. With width 2.5 those pixels stay
      // empty.
      assertEquals(BLACK, image.getRGB(30, 17));
      assertEquals(BLACK, image.getRGB(30, 23));
   }
   
   @Test
   public void thinOutlineIsNotWidened() {
      paintPath(2.5f);
      assertEquals(RED, image.getRGB(30, 20));
      assertEquals(0, image.getRGB(30, 17));
      assertEquals(0, image.getRGB(30, 22));
   }
   
   @Test
   public void markersJoinTheEnds() {
      ShapeStyle style = new ShapeStyle(Color.RED, new BasicStroke(),
       new EndAnchor(5, 20), new EndAnchor(55, 20));
      style.startMarker = style.endMarker = MarkerKind.ARROW;
      // The path spans only 15..45, yet pixels at 8 and 52 turn red, so the markers carry the
      // drawing out toward the anchors at 5 and 55.
      new PathPainter().paintPathOutline(style, new PathContext(points), line(15, 20, 45, 20),
       g, false);
      assertEquals(RED, image.getRGB(8, 20));
      assertEquals(RED, image.getRGB(30, 20));
      assertEquals(RED, image.getRGB(52, 20));
   }
   
   @Test
   public void lineModeDrawsStraightSegments() {
      ShapeStyle style = new ShapeStyle(Color.RED, new BasicStroke(),
       new EndAnchor(5, 5), new EndAnchor(55, 35));
      points.add(new Vertex(30, 5));
      points.add(new Vertex(30, 35));
      g.setRenderingHint(HintUtil.LINE_HINT_KEY, HintUtil.LINE_ON);
      GeneralPath path = new GeneralPath();
      path.moveTo(0, 0);
      // The path holds only a move, so the red comes from the route (5,5), (30,5), (30,35),
      // (55,35). The pixel (15,11) lies on the straight diagonal between the anchors (y = 5 + 0.6
      // * 10), which must not be drawn.
      new PathPainter().paintPathOutline(style, new PathContext(points), path, g, false);
      assertEquals(RED, image.getRGB(20, 5));
      assertEquals(RED, image.getRGB(30, 20));
      assertEquals(RED, image.getRGB(45, 35));
      assertEquals(0, image.getRGB(15, 11));
   }
   
}
