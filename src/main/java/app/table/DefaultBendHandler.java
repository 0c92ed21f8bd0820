package app.table;

/**
 * The bend handler a router gets when none is chosen.
 */
class DefaultBendHandler implements b.e.j0 {
}
