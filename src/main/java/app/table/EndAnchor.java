package app.table;

/**
 * Where a path ends. The anchor is a fixed point, so it is the same in every render context.
 */
final class EndAnchor {
   
   private final double x;
   
   private final double y;
   
   EndAnchor(double x, double y) {
      this.x = x;
      this.y = y;
   }
   
   double x(RenderContext context) {
      return x;
   }
   
   double y(RenderContext context) {
      return y;
   }
   
}
