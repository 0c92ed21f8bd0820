/*
 * Copies a path segment by segment, keeping its winding rule, but drops line segments of zero
 * length.
 */
package app.table;

import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;

final class PathUtil {
   
   private PathUtil() {
      
   }
   
   /**
    * The same path without the line segments that stay on the point they start from.
    */
   static GeneralPath simplify(GeneralPath path) {
      GeneralPath result = new GeneralPath(path.getWindingRule());
      float[] c = new float[6];
      float x = 0, y = 0, startX = 0, startY = 0;
      for (PathIterator i = path.getPathIterator(null); !i.isDone(); i.next()) {
         switch (i.currentSegment(c)) {
            case PathIterator.SEG_MOVETO:
               result.moveTo(x = startX = c[0], y = startY = c[1]);
               break;
            case PathIterator.SEG_LINETO:
               // Compares against the pen's last end point: after moveTo (3,4), lineTo (3,4) is
               // skipped and the pen stays put.
               if (c[0] != x || c[1] != y) {
                  result.lineTo(x = c[0], y = c[1]);
               }
               break;
            case PathIterator.SEG_QUADTO:
               result.quadTo(c[0], c[1], x = c[2], y = c[3]);
               break;
            case PathIterator.SEG_CUBICTO:
               result.curveTo(c[0], c[1], c[2], c[3], x = c[4], y = c[5]);
               break;
            default:
               result.closePath();
               // Closing moves the pen back to the subpath start, so a lineTo there right after is
               // also dropped.
               x = startX;
               y = startY;
         }
      }
      return result;
   }
   
}
