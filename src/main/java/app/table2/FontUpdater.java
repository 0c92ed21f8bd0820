package app.table2;

import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JTable;

/**
 * Gives the table the font named by the new value, keeping its style and size.
 */
final class FontUpdater implements PropertyChangeListener {

    private final JTable table;

    FontUpdater(JTable table) {
        this.table = table;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        Font font = table.getFont();
        table.setFont(new Font((String) evt.getNewValue(), font.getStyle(), font.getSize()));
    }
}
