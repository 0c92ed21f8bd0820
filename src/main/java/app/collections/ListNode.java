package app.collections;

/**
 * One node of an ItemList: a value and the node after it (null at the end).
 */
public final class ListNode {
   
   private final Object value;
   
   ListNode next;
   
   ListNode(Object value) {
      this.value = value;
   }
   
   public ListNode next() {
      return next;
   }
   
   public Object value() {
      return value;
   }
   
}
