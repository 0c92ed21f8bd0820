/*
 * Keeps an ordered list of child cells; addValue and remove also set or clear each cell's owner,
 * which isActive reads.
 */
package app.table2;

import java.util.ArrayList;
import java.util.Iterator;

class ItemContainer {

    final ArrayList childList = new ArrayList();

    int getChildCount() {
        return childList.size();
    }

    /**
     * Walks a copy, so a caller may remove children while walking.
     */
    Iterator children() {
        return new ArrayList(childList).iterator();
    }

    void addValue(ItemValue value) {
        childList.add(value);
        value.owner = this;
    }

    /**
     * Clears the owner even of a cell that was not in the list.
     */
    void remove(Cell cell) {
        childList.remove(cell);
        cell.owner = null;
    }

    void clearChildren() {
        childList.clear();
    }
}
