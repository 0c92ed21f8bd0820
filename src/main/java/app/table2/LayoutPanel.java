/*
 * A bare Swing container whose children are placed by the layout manager given at construction.
 */
package app.table2;

import java.awt.LayoutManager;

import javax.swing.JComponent;

final class LayoutPanel extends JComponent {

    LayoutPanel(LayoutManager layout) {
        setLayout(layout);
    }
}
