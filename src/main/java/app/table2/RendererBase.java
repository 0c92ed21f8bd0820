package app.table2;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Hands each change of the named property to applyRenderer with the cell it was made for.
 */
abstract class RendererBase implements PropertyChangeListener {

    private final String name;
    private final ListOwner cellInfo;

    RendererBase(String name, ListOwner cellInfo) {
        this.name = name;
        this.cellInfo = cellInfo;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        if (name.equals(evt.getPropertyName())) {
            applyRenderer(cellInfo, evt);
        }
    }

    abstract void applyRenderer(ListOwner cellInfo, PropertyChangeEvent evt);
}
