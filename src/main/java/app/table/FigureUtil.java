/*
 * Wraps a graphics' current clip, null when none, in a ClipState.
 */
package app.table;

import java.awt.Graphics2D;

final class FigureUtil {
   
   private FigureUtil() {
      
   }
   
   static ClipState clipOf(ShapeStyle style, Graphics2D g) {
      return new ClipState(g.getClip());
   }
   
}
