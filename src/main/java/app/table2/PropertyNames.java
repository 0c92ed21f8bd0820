package app.table2;

final class PropertyNames {

    /** Item property: a TableCellRenderer for its value, or a ListCellRenderer for its choices. */
    static final String RENDERER = "renderer"; //$NON-NLS-1$
}
