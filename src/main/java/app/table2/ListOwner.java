package app.table2;

import java.awt.Component;

/**
 * A cell with an editor component.
 */
interface ListOwner {

    boolean isActive();

    Component getComponent();
}
