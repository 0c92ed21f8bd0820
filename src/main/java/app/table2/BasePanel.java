package app.table2;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JTable;

/**
 * Holds the panel's cells and listens to its ItemSet: a change of a set property reaches the
 * listeners added for that property's name.
 */
abstract class BasePanel extends ItemContainer implements PropertyChangeListener {

    private final PropertyChangeSupport propertyListeners = new PropertyChangeSupport(this);

    void addGroup(GroupModel group) {
        childList.add(group);
    }

    void addPropertyListener(String name, PropertyChangeListener listener) {
        propertyListeners.addPropertyChangeListener(name, listener);
    }

    public void propertyChange(PropertyChangeEvent evt) {
        propertyListeners.firePropertyChange(evt);
    }

    /**
     * true starts editing the selected row's value; false commits the edit in progress.
     */
    static void applyEditing(boolean editing, PropertyTablePanel panel) {
        JTable table = PropertyTablePanel.getTable(panel);
        if (!editing) {
            panel.stopEditing();
        } else if (table.getSelectedRow() >= 0) {
            table.editCellAt(table.getSelectedRow(), 2);
        }
    }

    static void applyReadOnly(boolean readOnly, PropertyTablePanel panel) {
        PropertyTablePanel.getTableModelOf(panel).setReadOnly(readOnly);
    }
}
