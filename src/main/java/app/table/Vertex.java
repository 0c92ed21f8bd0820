package app.table;

/**
 * A point a path passes through.
 */
final class Vertex {
   
   private final double x;
   
   private final double y;
   
   Vertex(double x, double y) {
      this.x = x;
      this.y = y;
   }
   
   double x() {
      return x;
   }
   
   double y() {
      return y;
   }
   
}
