package app.table;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.Point2D;

/**
 * The style and the two ends of one path: its fill paint and stroke, whether it is simplified,
 * its end anchors with the render contexts they sit in, its end markers and its label.
 */
public class ShapeStyle {
   
   private static final Paint DEFAULT_PAINT = Color.BLACK;
   
   private static final Stroke FALLBACK_STROKE = new BasicStroke(3.0f);
   
   private final Paint fillPaint;
   
   private final Stroke outlineStroke;
   
   private final EndAnchor origin;
   
   private final EndAnchor endPoint;
   
   boolean simplified;
   
   RenderContext renderContext;
   
   RenderContext endContext;
   
   MarkerKind startMarker = MarkerKind.NONE;
   
   MarkerKind endMarker = MarkerKind.NONE;
   
   /**
    * Drawn midway between the two ends; null for none.
    */
   String label;
   
   ShapeStyle(Paint fillPaint, Stroke outlineStroke, EndAnchor origin, EndAnchor endPoint) {
      this.fillPaint = fillPaint;
      this.outlineStroke = outlineStroke;
      this.origin = origin;
      this.endPoint = endPoint;
   }
   
   /**
    * The paint of the outline drawn around a path.
    */
   static Paint defaultPaint() {
      return DEFAULT_PAINT;
   }
   
   /**
    * The outline stroke used when the style's own stroke is thinner than it.
    */
   static Stroke fallbackStroke() {
      return FALLBACK_STROKE;
   }
   
   boolean isSimplified() {
      return simplified;
   }
   
   Paint fillPaint() {
      return fillPaint;
   }
   
   Stroke outlineStroke() {
      return outlineStroke;
   }
   
   RenderContext renderContext() {
      return renderContext;
   }
   
   RenderContext endContext() {
      return endContext;
   }
   
   EndAnchor origin() {
      return origin;
   }
   
   EndAnchor endPoint() {
      return endPoint;
   }
   
   MarkerKind startMarker() {
      return startMarker;
   }
   
   MarkerKind endMarker() {
      return endMarker;
   }
   
   Point2D startPoint() {
      return new Point2D.Double(origin.x(renderContext), origin.y(renderContext));
   }
   
   Point2D endPointLocation() {
      return new Point2D.Double(endPoint.x(endContext), endPoint.y(endContext));
   }
   
   // A plain style has nothing to draw before, around or after the path: these steps are empty.
   
   void prepare(Graphics2D g) {
   }
   
   void annotate(Graphics2D g) {
   }
   
   void applyEffects(Graphics2D g) {
   }
   
   void finish(Graphics2D g) {
   }
   
   void labels(Graphics2D g) {
      if (label != null) {
         Point2D start = startPoint();
         Point2D end = endPointLocation();
         g.drawString(label, (float)((start.getX() + end.getX()) / 2),
          (float)((start.getY() + end.getY()) / 2));
      }
   }
   
}
