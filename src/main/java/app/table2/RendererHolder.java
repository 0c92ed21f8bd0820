/*
 * Lets an item's drawing change without registering a new renderer with the table. The table keeps
 * this same holder, while setRenderer swaps the TableCellRenderer that each paint call is
 * forwarded to.
 */
package app.table2;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * An item's value renderer: draws through the renderer it currently holds.
 */
final class RendererHolder implements TableCellRenderer {

    private final Cell cell;
    private TableCellRenderer renderer;

    RendererHolder(Cell cell, TableCellRenderer renderer) {
        this.cell = cell;
        this.renderer = renderer;
    }

    Cell getCell() {
        return cell;
    }

    /**
     * Returns its argument unchanged.
     */
    static RendererHolder getRendererTarget(RendererHolder holder) {
        return holder;
    }

    void setRenderer(TableCellRenderer renderer) {
        this.renderer = renderer;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        return renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }
}
