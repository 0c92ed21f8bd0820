package app.collections;

/**
 * A singly linked list of items, read through its first node or an ItemIterator.
 */
public final class ItemList {
   
   private ListNode first;
   
   private ListNode last;
   
   public void add(Object value) {
      ListNode node = new ListNode(value);
      if (first == null) {
         first = node;
      } else {
         last.next = node;
      }
      last = node;
   }
   
   public ListNode first() {
      return first;
   }
   
   public ItemIterator iterator() {
      return new ItemIterator(first);
   }
   
}
