package app.table2;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;

/**
 * One named property of an ItemSet. Everything it shows is a property: its value under
 * Settings.VALUE_KEY, its label under Settings.LABEL_KEY, and so on. Setting a property tells the
 * listeners added for its name.
 */
final class Item implements Notifier {

    static final String PREFIX_KEY = "prefix"; //$NON-NLS-1$
    /** The text the info pane shows while the item is selected. */
    static final String DESCRIPTION_KEY = "description"; //$NON-NLS-1$
    /** An Object[] of the values the item may take; it is then edited in a list. */
    static final String CHOICES_KEY = "choices"; //$NON-NLS-1$

    private final String name;
    private final HashMap properties = new HashMap();
    private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
    private ItemValue value;

    Item(String name, Object value) {
        this.name = name;
        properties.put(Settings.VALUE_KEY, value);
    }

    String getName() {
        return name;
    }

    Object getProperty(String key) {
        return properties.get(key);
    }

    void setProperty(String key, Object value) {
        Object old = properties.put(key, value);
        changes.firePropertyChange(key, old, value);
    }

    /**
     * The item's cell in the panel that shows it.
     */
    ItemValue getValue() {
        return value;
    }

    void setValue(ItemValue value) {
        this.value = value;
    }

    void addChangeListener(String name, PropertyChangeListener listener) {
        changes.addPropertyChangeListener(name, listener);
    }

    public void removeChangeListener(String name, PropertyChangeListener listener) {
        changes.removePropertyChangeListener(name, listener);
    }
}
