package app.table2;

/**
 * Where the info pane sits beside the table; SINGLE has none.
 */
enum LayoutMode {
    SINGLE, DEFAULT, TOP, BOTTOM, LEFT, RIGHT
}
