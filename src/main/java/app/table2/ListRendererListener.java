/*
 * Built with PropertyNames.RENDERER for the base class. applyRenderer installs an event's new
 * ListCellRenderer into an active owner's ListRenderer component, and ignores inactive owners and
 * values of other types.
 */
package app.table2;

import java.beans.PropertyChangeEvent;

import javax.swing.ListCellRenderer;

final class ListRendererListener extends RendererBase {

    public ListRendererListener(ListOwner cellInfo) {
        super(PropertyNames.RENDERER, cellInfo);
    }

    void applyRenderer(ListOwner cellInfo, PropertyChangeEvent evt) {
        if (!cellInfo.isActive()) {
            return;
        }

        ListRenderer renderer = (ListRenderer) cellInfo.getComponent();
        Object value = evt.getNewValue();
        if (value instanceof ListCellRenderer) {
            renderer.setRenderer((ListCellRenderer) value);
        }
    }
}
