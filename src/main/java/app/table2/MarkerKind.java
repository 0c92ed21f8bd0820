package app.table2;

import java.awt.Color;
import java.awt.Component;
import java.util.HashMap;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * The value column's renderer: each row is drawn by its item's renderer. A row whose item has none
 * is left empty in the marker color.
 */
final class MarkerKind extends DefaultTableCellRenderer {

    private final HashMap renderers = new HashMap();
    private final Color marker;

    MarkerKind(Color marker) {
        this.marker = marker;
    }

    void setRenderer(Item item, TableCellRenderer renderer) {
        renderers.put(item, renderer);
    }

    void clear() {
        renderers.clear();
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Item item = ((PropertyTableModel) table.getModel()).getItem(row);
        TableCellRenderer renderer = (TableCellRenderer) renderers.get(item);
        if (renderer != null) {
            return renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }
        super.getTableCellRendererComponent(table, null, false, false, row, column);
        setBackground(marker);
        return this;
    }
}
