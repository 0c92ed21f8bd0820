package app.table2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Shows the selected item's description in the panel's info pane; a blank pane when no row, or a
 * group's row, is selected. A click on a group's toggle cell folds or unfolds its items.
 */
final class SelectionListener extends MouseAdapter implements ListSelectionListener {

    private final PropertyTablePanel panel;

    SelectionListener(PropertyTablePanel panel) {
        this.panel = panel;
    }

    public void valueChanged(ListSelectionEvent e) {
        JTable table = PropertyTablePanel.getTable(panel);
        String info = null;
        if (table.getSelectedRow() >= 0) {
            Item item = PropertyTablePanel.getTableModelOf(panel).getItem(table.getSelectedRow());
            if (item != null) {
                info = (String) item.getProperty(Item.DESCRIPTION_KEY);
            }
        }
        PropertyTablePanel.updateInfo(panel, info);
    }

    public void mouseClicked(MouseEvent e) {
        JTable table = PropertyTablePanel.getTable(panel);
        int row = table.rowAtPoint(e.getPoint());
        if (row >= 0 && table.columnAtPoint(e.getPoint()) == 0) {
            PropertyTablePanel.getTableModelOf(panel).toggle(row);
        }
    }
}
