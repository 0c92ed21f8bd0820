package app.table;

import app.collections.ItemList;
import app.collections.ListNode;

/**
 * The points a path passes through between its two ends, as Vertex items.
 */
public class PathContext {
   
   private final ItemList points;
   
   PathContext(ItemList points) {
      this.points = points;
   }
   
   ListNode points() {
      return points.first();
   }
   
}
