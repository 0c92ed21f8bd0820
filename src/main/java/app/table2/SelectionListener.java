package app.table2;

import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Shows the selected item's description in the panel's info pane; a blank pane when no row is
 * selected.
 */
final class SelectionListener implements ListSelectionListener {

    private final PropertyTablePanel panel;

    SelectionListener(PropertyTablePanel panel) {
        this.panel = panel;
    }

    public void valueChanged(ListSelectionEvent e) {
        JTable table = PropertyTablePanel.getTable(panel);
        String info = null;
        if (table.getSelectedRow() >= 0) {
            Item item = PropertyTablePanel.getTableModelOf(panel).getItem(table.getSelectedRow());
            info = (String) item.getProperty(Item.DESCRIPTION_KEY);
        }
        PropertyTablePanel.updateInfo(panel, info);
    }
}
