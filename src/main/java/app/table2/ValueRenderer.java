package app.table2;

import java.awt.Component;
import java.text.Format;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The names column's renderer: a group's name, or the item's label, or its full name (describe)
 * when names are shown or it has no label, through the name format.
 */
final class ValueRenderer extends DefaultTableCellRenderer {

    private Format format;
    private final boolean showNames;

    ValueRenderer(Format format, boolean showNames) {
        this.format = format;
        this.showNames = showNames;
    }

    void setNameFormat(Format format) {
        this.format = format;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Object text;
        if (value instanceof GroupModel) {
            text = ((GroupModel) value).group.name();
        } else {
            Item item = (Item) value;
            Object label = item.getProperty(PropertyTablePanel.getLabelKey());
            text = showNames || label == null ? PropertyTablePanel.describe(item) : label;
        }
        return super.getTableCellRendererComponent(table, format.format(new Object[] {text}), isSelected, hasFocus, row, column);
    }
}
