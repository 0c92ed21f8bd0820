package app.table;

import app.collections.ItemList;

/**
 * The items to render and the projector that gives what is drawn for each.
 */
final class RenderContext {
   
   /**
    * Read by the painting loops; nothing sets it, so it stays false.
    */
   static boolean CHECK;
   
   private final Projector projector;
   
   private final ItemList items;
   
   RenderContext(Projector projector, ItemList items) {
      this.projector = projector;
      this.items = items;
   }
   
   Projector projector() {
      return projector;
   }
   
   ItemList items() {
      return items;
   }
   
}
