package app.table2;

import javax.swing.JTable;

/**
 * The panel's table, on the three fixed columns.
 */
final class PropertyTable extends JTable {

    PropertyTable(PropertyTableModel model) {
        super(model, new FixedColumnModel());
    }
}
