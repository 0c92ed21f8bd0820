package app.table;

/**
 * Receives projected items: ImageUtils.sendItems passes them to consume,
 * sendItemsReversed to accept.
 */
interface ItemSink {
   
   void consume(Object item);
   
   void accept(Object item);
   
}
