package app.table2;

import java.beans.PropertyChangeListener;

/**
 * A source of named change events whose listeners can be removed.
 */
interface Notifier {

    void removeChangeListener(String name, PropertyChangeListener listener);
}
