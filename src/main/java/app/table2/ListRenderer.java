package app.table2;

import javax.swing.JComboBox;

/**
 * The list editor of an item with choices; setRenderer sets how the choices are drawn.
 */
final class ListRenderer extends JComboBox {

    ListRenderer(Object[] choices) {
        super(choices);
    }
}
