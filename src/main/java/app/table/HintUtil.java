package app.table;

import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * The line-mode rendering hint: with LINE_ON a path's outline is drawn as straight segments.
 */
final class HintUtil {
   
   private HintUtil() {
      
   }
   
   static final Object LINE_ON = Boolean.TRUE;
   
   static final Object LINE_OFF = Boolean.FALSE;
   
   static final RenderingHints.Key LINE_HINT_KEY = new RenderingHints.Key(0) {
      public boolean isCompatibleValue(Object value) {
         return value == LINE_ON || value == LINE_OFF;
      }
   };
   
   static boolean usesLineMode(Graphics2D g) {
      return LINE_ON.equals(g.getRenderingHint(LINE_HINT_KEY));
   }
   
}
