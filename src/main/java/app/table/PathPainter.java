/*
 * Strokes a GeneralPath through a fixed sequence of overridable steps: resolve or simplify the
 * path, draw an outline pass and then a paint pass, draw a decoration, apply the style's effects,
 * finish, and annotate. paintPath runs these steps on a copy of the caller's Graphics2D, so stroke
 * and paint changes stay inside the call. paintPathOutline instead draws straight on the caller's
 * graphics, either as integer line segments from origin to end point or as the path extended to
 * its markers, and afterwards puts back the stroke and paint it found. checkRenderingHint reads
 * one rendering hint to decide whether either entry point applies post-effects.
 */
package app.table;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

import app.collections.ListNode;

public class PathPainter implements LabelHandler {
   
   protected GeneralPath resolvePath(
    ShapeStyle style, PathContext existing, GeneralPath path,
    ClipState clip, boolean outline) {
      // The base version ignores context, clip and outline and simplifies the path only when the
      // style asks for it.
      return style.isSimplified() ? PathUtil.simplify(path) : path;
   }
   
   protected Paint getFillPaint(ShapeStyle style, boolean outline) {
      return style.fillPaint();
   }
   
   protected Paint getDefaultPaint(ShapeStyle style, boolean outline) {
      return ShapeStyle.defaultPaint();
   }
   
   protected Stroke getOutlineStroke(ShapeStyle style, boolean outline) {
      return style.outlineStroke();
   }
   
   protected Stroke getDefaultStroke(ShapeStyle style, boolean outline) {
      return ShapeStyle.fallbackStroke();
   }
   
   protected Stroke getFallbackStroke(ShapeStyle style, boolean outline) {
      return StrokeDefaults.lineStroke;
   }
   
   protected boolean applyOutlineStyle(
    ShapeStyle style, Graphics2D g, boolean outline) {
      Paint paint = getDefaultPaint(style, outline);
      // The outline pass runs only when outline is true and there is a default paint; otherwise
      // nothing is set and false is returned.
      if (paint != null && outline) {
         Stroke outlineStroke = getOutlineStroke(style, true);
         Stroke defaultStroke = getDefaultStroke(style, outline);
         float difference;
         if (outlineStroke instanceof BasicStroke &&
          defaultStroke instanceof BasicStroke) {
            // Only an outline at least as wide as the default is widened; a thinner one, even by
            // a fraction, draws with the default stroke.
            difference = (((BasicStroke)outlineStroke).getLineWidth() -
             ((BasicStroke)defaultStroke).getLineWidth());
            if (difference >= 0) {
               // widen the outline so it surrounds the regular stroke
               g.setStroke(new BasicStroke(
                ((BasicStroke)outlineStroke).getLineWidth() + 4.0f,
                BasicStroke.CAP_SQUARE, BasicStroke.JOIN_BEVEL));
               if (RenderContext.CHECK) {
                  g.setStroke(defaultStroke);
               }
               g.setPaint(paint);
               return true;
            }
            g.setStroke(defaultStroke);
            if (RenderContext.CHECK) {
               g.setStroke(defaultStroke);
            }
            g.setPaint(paint);
            return true;
         } else {
            // When either stroke is not a BasicStroke, the widths cannot be compared, so the
            // default stroke is used.
            g.setStroke(defaultStroke);
            g.setPaint(paint);
            return true;
         }
      } else {
         return false;
      }
   }
   
   protected boolean applyPaint(
    ShapeStyle style, Graphics2D g, boolean outline) {
      Paint paint = getFillPaint(style, outline);
      if (paint != null) {
         g.setStroke(getOutlineStroke(style, outline));
         g.setPaint(paint);
         return true;
      } else {
         return false;
      }
   }
   
   protected boolean isShadowEnabled(
    ShapeStyle style, Graphics2D g, boolean outline) {
      return false;
   }
   
   public void paintPath(ShapeStyle style, PathContext context, GeneralPath path,
    Graphics2D g, boolean outline) {
      ClipState clip = FigureUtil.clipOf(style, g);
      // Drawing on a copy keeps every stroke and paint change made by the steps below away from
      // the caller's g.
      Graphics2D g2 = (Graphics2D)g.create();
      try {
         path = resolvePath(style, context, path, clip, outline);
         // The outline pass is drawn before the paint pass, so the paint pass lands on top of the
         // wider outline.
         paintOutlineAndFill(style, context, path, g2, outline);
         paintDecoration(style, context, path, g2, outline);
         // Effects run unless the line hint is set to LINE_OFF; an unset hint still lets them run.
         if (checkRenderingHint(g2, false)) {
            applyPostEffects(style, g2, outline);
         }
         finishPaint(style, context, path, g2, outline);
         paintAnnotations(style, context, path, g2, outline);
      } finally {
         g2.dispose();
      }
   }
   
   protected void paintOutlineAndFill(ShapeStyle style, PathContext context, 
    GeneralPath path, Graphics2D g, boolean outline) {
      if (applyOutlineStyle(style, g, outline)) {
         // Both passes only stroke the path; the fill paint is used as a stroke colour, not to
         // fill the interior.
         drawPath(style, g, path, true);
      }
      if (applyPaint(style, g, outline)) {
         drawPath(style, g, path, false);
         // Labels are drawn only when the paint pass happened, that is, when the style has a fill
         // paint.
         paintLabels(style, context, path, g);
      }
   }
   
   protected void paintDecoration(ShapeStyle style, PathContext context,
    GeneralPath path, Graphics2D g, boolean outline) {
      // The base isShadowEnabled always returns false, so this draws nothing unless a subclass
      // overrides it.
      if (isShadowEnabled(style, g, outline)) {
         drawPath(style, g, path, outline);
      }
   }
   
   protected void drawPath(ShapeStyle style,
    Graphics2D g, GeneralPath path, boolean outline) {
      g.draw(path);
   }
   
   protected void applyPostEffects(
    ShapeStyle style, Graphics2D g, boolean outline) {
      style.applyEffects(g);
   }
   
   protected void finishPaint(
    ShapeStyle style, PathContext context, GeneralPath path,
    Graphics2D g, boolean outline) {
      style.finish(g);
   }
   
   protected void prepareCanvas(ShapeStyle style, PathContext context,
    GeneralPath path, Graphics2D g) {
      style.prepare(g);
   }
   
   protected void paintAnnotations(ShapeStyle style, PathContext context,
    GeneralPath path, Graphics2D g, boolean outline) {
      // The canvas is prepared only for outline painting, but annotations are drawn in both cases.
      if (outline) {
         prepareCanvas(style, context, path, g);
      }
      style.annotate(g);
   }
   
   protected void paintLabels(ShapeStyle style, PathContext context,
    GeneralPath path, Graphics2D g) {
      style.labels(g);
   }
   
   public void paintPathOutline(ShapeStyle style, PathContext context, GeneralPath path,
    Graphics2D g, boolean outline) {
      Paint paint = g.getPaint();
      Paint linePaint;
      Stroke stroke = g.getStroke();
      // The outline case takes the default paint and the other case takes the fill paint; a null
      // paint returns before anything on g is changed.
      if (outline) {
         linePaint = getDefaultPaint(style, outline);
         if (linePaint == null) return;
         g.setPaint(linePaint);
         if (RenderContext.CHECK) return;
      } else {
         linePaint = getFillPaint(style, outline);
         if (linePaint == null) return;
         g.setPaint(linePaint);
         if (RenderContext.CHECK) return;
      }
      g.setStroke(getFallbackStroke(style, outline));
      // In line mode the path itself is never drawn; the segments run from the style's origin
      // through each Vertex in context.points() to the end point.
      if (HintUtil.usesLineMode(g)) {
         // draw straight segments from the origin through every point to the end
         double px, py;
         ListNode connections;
         Vertex vertex;
         double x, y;
         RenderContext renderContext = style.renderContext();
         px = style.origin().x(renderContext);
         py = style.origin().y(renderContext);
         connections = context.points();
         for (; connections != null;
          connections = connections.next()) {
            vertex = (Vertex)connections.value();
            x = vertex.x();
            y = vertex.y();
            // Coordinates are truncated to int, so a point at (10.7, 5.2) is drawn at (10, 5).
            g.drawLine((int)px, (int)py, (int)x, (int)y);
            px = x;
            py = y;
            if (RenderContext.CHECK) break;
         }
         // The last segment uses the end context, not the render context used for the origin; with
         // an empty point list it joins the origin straight to the end point.
         renderContext = style.endContext();
         g.drawLine((int)px, (int)py,
          (int)style.endPoint().x(renderContext),
          (int)style.endPoint().y(renderContext));
      } else {
         int startIndex, endIndex;
         startIndex = style.startMarker() != MarkerKind.NONE ? 1 : 0;
         endIndex = style.endMarker() != MarkerKind.NONE ? 1 : 0;
         // A marker at either end extends the path to that marker's point; with no marker the path
         // is drawn as it is.
         if (startIndex > 0 || endIndex > 0) {
            Point2D pt;
            GeneralPath out = new GeneralPath(path.getWindingRule());
            if (startIndex > 0) {
               pt = style.startPoint();
               out.moveTo((float)pt.getX(), (float)pt.getY());
            }
            // Passing true joins the start point to the path's first point; with no start marker
            // the appended path starts its own subpath.
            out.append(path, startIndex > 0);
            if (endIndex > 0) {
               pt = style.endPointLocation();
               out.lineTo((float)pt.getX(), (float)pt.getY());
            }
            g.draw(out);
            if (RenderContext.CHECK) {
               g.draw(path);
            }
         } else {
            g.draw(path);
         }
      }
      // Stroke and paint are put back before the effects run, so the effects see the caller's
      // original state.
      g.setStroke(stroke);
      g.setPaint(paint);
      if (checkRenderingHint(g, true)) {
         applyPostEffects(style, g, outline);
      }
   }
   
   static boolean checkRenderingHint(Graphics2D g, boolean outline) {
      // Outline painting needs the hint set to LINE_ON, while other painting runs whenever it is
      // not LINE_OFF, so an unset hint (null) gives false and true respectively.
      Object value = g.getRenderingHint(HintUtil.LINE_HINT_KEY);
      if (outline) {
         return HintUtil.LINE_ON.equals(value);
      } else {
         return !HintUtil.LINE_OFF.equals(value);
      }
   }
   
}
