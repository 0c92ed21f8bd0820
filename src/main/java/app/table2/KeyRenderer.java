package app.table2;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The toggle column's renderer: a strip in the given color with the folder icon on the first item
 * of a named group and the leaf icon on every other item.
 */
final class KeyRenderer extends DefaultTableCellRenderer {

    private final Color background;

    KeyRenderer(Color background) {
        this.background = background;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, null, false, false, row, column);
        setBackground(background);
        Item item = (Item) value;
        ItemContainer owner = item.getValue().getOwner();
        boolean groupStart = owner instanceof GroupModel && ((GroupModel) owner).group.item(0) == item;
        setIcon(groupStart ? PropertyTablePanel.getWarningIcon() : PropertyTablePanel.getLeafIcon());
        return this;
    }
}
