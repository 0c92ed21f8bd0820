package app.table2;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.table.AbstractTableModel;

/**
 * A row per item of the panel, in the order of its cells. Column 2 holds the item's value; the
 * toggle and names columns hold the item itself for their renderers.
 */
final class PropertyTableModel extends AbstractTableModel {

    private final PropertyTablePanel panel;
    private boolean readOnly;

    PropertyTableModel(PropertyTablePanel panel) {
        this.panel = panel;
    }

    private ArrayList cells() {
        ArrayList cells = new ArrayList();
        for (Iterator children = panel.children(); children.hasNext();) {
            Object child = children.next();
            if (child instanceof ItemContainer) {
                for (Iterator values = ((ItemContainer) child).children(); values.hasNext();) {
                    cells.add(values.next());
                }
            } else {
                cells.add(child);
            }
        }
        return cells;
    }

    Item getItem(int row) {
        return ((ItemValue) cells().get(row)).item;
    }

    void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public int getRowCount() {
        return cells().size();
    }

    public int getColumnCount() {
        return 3;
    }

    public Object getValueAt(int row, int column) {
        Item item = getItem(row);
        return column == 2 ? item.getProperty(PropertyTablePanel.getValueKey()) : item;
    }

    public boolean isCellEditable(int row, int column) {
        return column == 2 && !readOnly;
    }

    public void setValueAt(Object value, int row, int column) {
        getItem(row).setProperty(PropertyTablePanel.getValueKey(), value);
    }
}
