package app.table;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

/**
 * Paints a path in a style: the whole path with its labels, or only its outline.
 */
public interface LabelHandler {
   
   void paintPath(ShapeStyle style, PathContext context, GeneralPath path,
    Graphics2D g, boolean outline);
   
   void paintPathOutline(ShapeStyle style, PathContext context, GeneralPath path,
    Graphics2D g, boolean outline);
   
}
