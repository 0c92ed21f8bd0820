/*
 * Keeps its groups in insertion order and its properties in a map; setProperty stores the new
 * value and then fires with the old one, so listeners see the map already updated.
 */
package app.table2;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The groups of items a panel shows, with properties of the whole set (layout, colors, ...).
 * Setting a property tells the listeners.
 */
final class ItemSet {

    private final ArrayList groups = new ArrayList();
    private final HashMap properties = new HashMap();
    private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);

    void add(ItemGroup group) {
        groups.add(group);
    }

    int size() {
        return groups.size();
    }

    ItemGroup group(int index) {
        return (ItemGroup) groups.get(index);
    }

    Object getProperty(String key) {
        return properties.get(key);
    }

    void setProperty(String key, Object value) {
        Object old = properties.put(key, value);
        // PropertyChangeSupport fires nothing when old and new are equal and not null, e.g.
        // setting the same color twice notifies once.
        listeners.firePropertyChange(key, old, value);
    }

    void addListener(PropertyChangeListener listener) {
        listeners.addPropertyChangeListener(listener);
    }

    void removeListener(PropertyChangeListener listener) {
        listeners.removePropertyChangeListener(listener);
    }
}
