package app.table2;

/**
 * An editor that knows the cell it edits.
 */
interface EditorAware {

    Cell getCellInfo();

    void setCellInfo(Cell cellInfo);
}
