/*
 * Routes editing of the value column to a per-item cell editor. setEditor maps each item to its
 * cell. getTableCellEditorComponent finds the edited row's item through the table's
 * PropertyTableModel, makes that cell's editor current, and listens to it. Value, stop and cancel
 * calls go to the current editor, and its stop and cancel events come back through editingStopped
 * and editingCanceled to be re-fired to the table. The context map is only held and handed back.
 */
package app.table2;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;

/**
 * The value column's editor: each row is edited by the editor of its item's cell. That editor's
 * stop and cancel events are passed on to the table.
 */
final class PropertyEditor extends AbstractCellEditor implements TableCellEditor, CellEditorListener {

    private final HashMap cells = new HashMap();
    private Map context;
    private TableCellEditor current;

    PropertyEditor(Map context) {
        this.context = context;
    }

    void setEditor(Item item, Cell cell) {
        cells.put(item, cell);
    }

    void clear() {
        cells.clear();
    }

    Map getContext() {
        return context;
    }

    void setContext(Map context) {
        this.context = context;
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        Item item = ((PropertyTableModel) table.getModel()).getItem(row);
        // Every item whose row can be edited must first be registered with setEditor; group rows
        // never get here, because isCellEditable rejects a null item.
        current = ((ItemValue) cells.get(item)).editor;
        // Removing before adding keeps this listener on the editor only once when the same editor
        // serves row after row, so each stop or cancel is re-fired once.
        current.removeCellEditorListener(this);
        current.addCellEditorListener(this);
        return current.getTableCellEditorComponent(table, value, isSelected, row, column);
    }

    public Object getCellEditorValue() {
        // current is set only when an edit starts, so these forwarding calls need
        // getTableCellEditorComponent to have run first.
        return current.getCellEditorValue();
    }

    public boolean stopCellEditing() {
        return current.stopCellEditing();
    }

    public void cancelCellEditing() {
        current.cancelCellEditing();
    }

    public void editingStopped(ChangeEvent e) {
        fireEditingStopped();
    }

    public void editingCanceled(ChangeEvent e) {
        fireEditingCanceled();
    }
}
