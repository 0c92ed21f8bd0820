package app.table;

/**
 * The path calculator a router gets when none is chosen.
 */
class DefaultPathCalculator implements b.e.eg {
}
