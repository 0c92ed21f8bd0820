/*
 * One shared default BasicStroke: width 1, square caps, miter joins.
 */
package app.table;

import java.awt.BasicStroke;

final class StrokeDefaults {
   
   private StrokeDefaults() {
      
   }
   
   /**
    * The plain 1-wide stroke.
    */
   static final BasicStroke lineStroke = new BasicStroke();
   
}
