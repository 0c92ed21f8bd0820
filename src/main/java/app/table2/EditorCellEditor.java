/*
 * A table cell editor built on the component from Settings.createEditor. Each time editing starts,
 * it passes its current Cell, that component and the table font to Settings.applyFont, then does
 * the standard DefaultCellEditor setup.
 */
package app.table2;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;

final class EditorCellEditor extends DefaultCellEditor implements EditorAware {

    Cell cellInfo;

    EditorCellEditor() {
        super(Settings.createEditor());
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        Settings.applyFont(cellInfo, editorComponent, table.getFont());
        return super.getTableCellEditorComponent(table, value, isSelected, row, column);
    }

    public Cell getCellInfo() {
        return cellInfo;
    }

    public void setCellInfo(Cell cellInfo) {
        this.cellInfo = cellInfo;
    }
}
