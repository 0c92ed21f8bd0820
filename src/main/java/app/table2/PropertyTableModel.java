package app.table2;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.table.AbstractTableModel;

/**
 * A row per cell of the panel, in its order: a named group's row comes before its items, which
 * are left out while it is folded. Column 2 holds the item's value; the toggle and names columns
 * hold the item, or the group, itself for their renderers.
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
            cells.add(child);
            if (child instanceof GroupModel && !((GroupModel) child).folded) {
                for (Iterator values = ((GroupModel) child).children(); values.hasNext();) {
                    cells.add(values.next());
                }
            }
        }
        return cells;
    }

    /**
     * The row's item, or null for a group's row.
     */
    Item getItem(int row) {
        Object cell = cells().get(row);
        return cell instanceof ItemValue ? ((ItemValue) cell).item : null;
    }

    /**
     * Folds or unfolds the items of a group's row; other rows are left as they are.
     */
    void toggle(int row) {
        Object cell = cells().get(row);
        if (cell instanceof GroupModel) {
            ((GroupModel) cell).folded = !((GroupModel) cell).folded;
            fireTableDataChanged();
        }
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
        Object cell = cells().get(row);
        if (cell instanceof GroupModel) {
            return column == 2 ? null : cell;
        }
        Item item = ((ItemValue) cell).item;
        return column == 2 ? item.getProperty(PropertyTablePanel.getValueKey()) : item;
    }

    public boolean isCellEditable(int row, int column) {
        return column == 2 && !readOnly && getItem(row) != null;
    }

    public void setValueAt(Object value, int row, int column) {
        getItem(row).setProperty(PropertyTablePanel.getValueKey(), value);
    }
}
