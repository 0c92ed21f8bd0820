/*
 * A fixed three-column model for the property table. The toggle, names and values columns sit at
 * indices 0, 1 and 2, each with the same model index and a string identifier. Every mutator and
 * listener method either does nothing or throws. So columns cannot be reordered, added or removed,
 * no column model events are sent, and only the column widths can change. Column selection is
 * reported as disabled and empty.
 */
package app.table2;

import java.util.Enumeration;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

final class FixedColumnModel implements TableColumnModel {

    final TableColumn toggleColumn;
    final TableColumn namesColumn;
    final TableColumn valuesColumn;

    /**
     * Created in the constructor and never replaced, because setSelectionModel ignores its
     * argument.
     */
    ListSelectionModel selectionModel;

    static final Object toggleId;
    static final Object namesId;
    static final Object valuesId;

    static {
        toggleId = "toggle"; //$NON-NLS-1$
        namesId = "names"; //$NON-NLS-1$
        valuesId = "values"; //$NON-NLS-1$
    }

    public FixedColumnModel() {
        toggleColumn = new TableColumn(0);
        toggleColumn.setIdentifier(toggleId);

        namesColumn = new TableColumn(1);
        namesColumn.setIdentifier(namesId);

        valuesColumn = new TableColumn(2);
        valuesColumn.setIdentifier(valuesId);

        selectionModel = new DefaultListSelectionModel();
    }

    public int getColumnCount() {
        return 3;
    }

    public int getColumnMargin() {
        return 1;
    }

    public int getSelectedColumnCount() {
        return 0;
    }

    public int getTotalColumnWidth() {
        return toggleColumn.getWidth() + namesColumn.getWidth() + valuesColumn.getWidth();
    }

    public boolean getColumnSelectionAllowed() {
        return false;
    }

    public int[] getSelectedColumns() {
        return new int[0];
    }

    public void setColumnMargin(int margin) {
        // Ignored
    }

    public void moveColumn(int index1, int index2) {
        // Ignored
    }

    public void setColumnSelectionAllowed(boolean selected) {
        // Ignored
    }

    /**
     * Walks the cumulative widths from left to right. For widths 20, 100 and 200, x = 50 falls in
     * [20, 120) and gives 1, while x = 320 or any negative x gives -1.
     */
    public int getColumnIndexAtX(int x) {
        if (x < 0) {
            return -1;
        }
        int length = toggleColumn.getWidth();
        if (x < length) {
            return 0;
        }
        length += namesColumn.getWidth();
        if (x < length) {
            return 1;
        }
        length += valuesColumn.getWidth();
        if (x < length) {
            return 2;
        }
        return -1;
    }

    /**
     * Identifiers are compared with equals, so any equal string matches. An unknown identifier,
     * including null, falls through to IllegalArgumentException.
     */
    public int getColumnIndex(Object identifier) {
        if (toggleId.equals(identifier)) {
            return 0;
        }
        if (namesId.equals(identifier)) {
            return 1;
        }
        if (valuesId.equals(identifier)) {
            return 2;
        }
        throw new IllegalArgumentException("Invalid column identifier: " + identifier); //$NON-NLS-1$
    }

    public Enumeration getColumns() {
        return new ColumnEnumeration(this);
    }

    public ListSelectionModel getSelectionModel() {
        return selectionModel;
    }

    public void setSelectionModel(ListSelectionModel model) {
        // Ignored
    }

    public void addColumnModelListener(TableColumnModelListener columnModelListener) {
        // Ignored
    }

    public void removeColumnModelListener(TableColumnModelListener columnModelListener) {
        // Ignored
    }

    /**
     * Indices 0 to 2 map to the same columns that getColumnIndex and getColumnIndexAtX report; any
     * other index throws.
     */
    public TableColumn getColumn(int index) {
        switch (index) {
            case 0:
                return toggleColumn;

            case 1:
                return namesColumn;

            case 2:
                return valuesColumn;

            default:
                throw new IllegalArgumentException("Invalid column index: " + index); //$NON-NLS-1$
        }
    }

    /**
     * Adding or removing a column always throws, so the count stays at exactly three.
     */
    public void addColumn(TableColumn tableColumn) {
        throw new UnsupportedOperationException();
    }

    public void removeColumn(TableColumn tableColumn) {
        throw new UnsupportedOperationException();
    }
}
