package app.table2;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The toggle column's renderer: a strip in the given color with the folder icon on a group's row
 * and the leaf icon on an item's.
 */
final class KeyRenderer extends DefaultTableCellRenderer {

    private final Color background;

    KeyRenderer(Color background) {
        this.background = background;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, null, false, false, row, column);
        setBackground(background);
        setIcon(value instanceof GroupModel ? PropertyTablePanel.getFolderIcon() : PropertyTablePanel.getLeafIcon());
        return this;
    }
}
