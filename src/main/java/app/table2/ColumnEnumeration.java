/*
 * Enumerates a FixedColumnModel's columns by index from 0, rereading the column count at every
 * hasMoreElements call.
 */
package app.table2;

import java.util.Enumeration;

final class ColumnEnumeration implements Enumeration {

    private final FixedColumnModel model;
    private int index;

    ColumnEnumeration(FixedColumnModel model) {
        this.model = model;
    }

    public boolean hasMoreElements() {
        return index < model.getColumnCount();
    }

    public Object nextElement() {
        return model.getColumn(index++);
    }
}
