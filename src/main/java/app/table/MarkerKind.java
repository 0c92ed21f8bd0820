package app.table;

/**
 * The marker at one end of a path.
 */
enum MarkerKind {
   NONE,
   ARROW
}
