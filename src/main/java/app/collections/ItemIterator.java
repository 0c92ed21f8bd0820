package app.collections;

/**
 * Walks an ItemList. hasNext() is true while current() has an item; advance() moves past it.
 */
public final class ItemIterator {
   
   private ListNode node;
   
   ItemIterator(ListNode first) {
      this.node = first;
   }
   
   public boolean hasNext() {
      return node != null;
   }
   
   public Object current() {
      return node.value();
   }
   
   public void advance() {
      node = node.next();
   }
   
}
