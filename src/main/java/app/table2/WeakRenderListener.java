/*
 * Forwards renderer property changes from an item to a RendererHolder that it holds only weakly,
 * so the listener does not keep the holder alive. It registers itself on the item when
 * constructed. Once the holder has been collected, the next event removes the listener from its
 * source if that source is a Notifier.
 */
package app.table2;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.ref.WeakReference;

import javax.swing.table.TableCellRenderer;

final class WeakRenderListener implements PropertyChangeListener {

    private final WeakReference rendererRef;

    public WeakRenderListener(Item target, RendererHolder rendererBinding) {
        rendererRef = new WeakReference(rendererBinding);
        target.addChangeListener(PropertyNames.RENDERER, this);
    }

    public void propertyChange(PropertyChangeEvent evt) {
        RendererHolder binding = (RendererHolder) rendererRef.get();
        if (binding == null) {
            Object obj = evt.getSource();
            if (obj instanceof Notifier) {
                ((Notifier) obj).removeChangeListener(PropertyNames.RENDERER, this);
            }
            return;
        }
        applyRenderer(binding, evt);
    }

    /**
     * Skips holders without a cell or with an inactive cell, and ignores new values that are not
     * TableCellRenderers.
     */
    private void applyRenderer(RendererHolder binding, PropertyChangeEvent evt) {
        Cell cellInfo = binding.getCell();
        if (cellInfo == null) {
            return;
        }
        if (!cellInfo.isActive()) {
            return;
        }
        Object value = evt.getNewValue();
        if (value instanceof TableCellRenderer) {
            RendererHolder.getRendererTarget(binding).setRenderer((TableCellRenderer) value);
        }
    }
}
