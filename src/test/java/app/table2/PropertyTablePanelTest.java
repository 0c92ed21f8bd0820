/*
 * Exercises PropertyTablePanel through its table and root component. twoGroups builds two groups
 * of one item each, shown as four rows: each group row is followed by its item, with the name in
 * column 1, the value in column 2 and a fold toggle in column 0. Tests read cell text through the
 * real renderer and find the info pane by walking the component tree. They check that edits,
 * reloads, layouts, colours, fonts and per-item renderers reach the table.
 */
package app.table2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

import org.junit.Test;

public class PropertyTablePanelTest {

    /**
     * Kept as fields so a test can change an item after the panel is built and check that the
     * change reaches the table.
     */
    private final Item title = new Item("title", "Proofs");
    private final Item shape = new Item("shape", "square");

    /**
     * Rows come out as 0 Text, 1 title, 2 Options, 3 shape. The description feeds the info pane,
     * and the two choices make shape's editor a combo box, which the renderer test relies on.
     */
    private ItemSet twoGroups() {
        title.setProperty(Item.DESCRIPTION_KEY, "The title");
        shape.setProperty(Item.CHOICES_KEY, new Object[] {"square", "circle"});
        ItemGroup text = new ItemGroup("Text");
        text.add(title);
        ItemGroup options = new ItemGroup("Options");
        options.add(shape);
        ItemSet set = new ItemSet();
        set.add(text);
        set.add(options);
        return set;
    }

    /**
     * Puts exactly one entry into the context map, so a test can weigh one context setting against
     * the set's own properties.
     */
    private static PropertyTablePanel panel(ItemSet set, Object key, Object value) {
        Map context = new HashMap();
        context.put(key, value);
        return new PropertyTablePanel(set, new Settings(), context);
    }

    /**
     * Uses prepareRenderer rather than the model, so the text is what the cell really shows. The
     * cast to JLabel fits only renderers that are labels.
     */
    private static String text(JTable table, int row, int column) {
        return ((JLabel) table.prepareRenderer(table.getCellRenderer(row, column), row, column)).getText();
    }

    /**
     * Searches depth first and returns the first match in child order, or null if nothing matches.
     * Children that don't match are cast to Container, which holds for Swing components.
     */
    private static Component find(Container container, Class type) {
        for (int i = 0; i < container.getComponentCount(); i++) {
            Component child = container.getComponent(i);
            Component found = type.isInstance(child) ? child : find((Container) child, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void showsSelectsAndEditsItems() {
        PropertyTablePanel panel = new PropertyTablePanel(twoGroups(), new Settings());
        JTable table = PropertyTablePanel.getTable(panel);
        assertEquals(4, table.getRowCount());
        assertEquals("title", text(table, 1, 1));
        assertEquals("Proofs", text(table, 1, 2));
        assertEquals("shape", text(table, 3, 1));
        assertEquals("square", text(table, 3, 2));

        // Selecting the item row is what puts its description into the info pane.
        table.setRowSelectionInterval(1, 1);
        JEditorPane info = (JEditorPane) find(panel.getRootComponent(), JEditorPane.class);
        assertTrue(info.getText().contains("The title"));

        // The typed text reaches the item under Settings.VALUE_KEY only once editing stops.
        table.editCellAt(1, 2);
        ((JTextField) table.getEditorComponent()).setText("Lemmas");
        panel.stopEditing();
        assertEquals("Lemmas", title.getProperty(Settings.VALUE_KEY));
    }

    /**
     * Clicks one pixel inside the top-left corner of the row's column 0 cell. For row 0 the cell
     * starts at y 0, so the click lands at (1, 1), inside the toggle cell even though the table is
     * never shown.
     */
    private static void clickToggle(JTable table, int row) {
        Rectangle cell = table.getCellRect(row, 0, false);
        table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, cell.x + 1, cell.y + 1, 1, false));
    }

    @Test
    public void aGroupRowShowsItsNameAndItsToggleFoldsItsItems() {
        PropertyTablePanel panel = new PropertyTablePanel(twoGroups(), new Settings());
        JTable table = PropertyTablePanel.getTable(panel);
        assertEquals("Text", text(table, 0, 1));
        // A group row has no value, so its value cell can't be edited.
        assertFalse(table.isCellEditable(0, 2));
        table.setRowSelectionInterval(1, 1);
        // Selecting the item and then the group shows that a group selection replaces the item's
        // description rather than leaving it in the pane.
        table.setRowSelectionInterval(0, 0);
        JEditorPane info = (JEditorPane) find(panel.getRootComponent(), JEditorPane.class);
        assertFalse(info.getText().contains("The title"));

        // Folding Text hides title, so the row count drops from 4 to 3, Options moves to row 1 and
        // shape to row 2. A second click restores all four rows.
        clickToggle(table, 0);
        assertEquals(3, table.getRowCount());
        assertEquals("Options", text(table, 1, 1));
        assertEquals("square", text(table, 2, 2));
        clickToggle(table, 0);
        assertEquals(4, table.getRowCount());
        assertEquals("title", text(table, 1, 1));
    }

    @Test
    public void reloadShowsTheNewSetOnly() {
        PropertyTablePanel panel = new PropertyTablePanel(twoGroups(), new Settings());
        ItemGroup group = new ItemGroup("");
        group.add(new Item("width", "3"));
        ItemSet set = new ItemSet();
        set.add(group);
        panel.reload(set, null, new Settings());
        JTable table = PropertyTablePanel.getTable(panel);
        assertEquals(1, table.getRowCount());
        assertEquals("width", text(table, 0, 1));
        assertEquals("3", text(table, 0, 2));
        // The old set's items are no longer active after the reload.
        assertFalse(title.getValue().isActive());
    }

    @Test
    public void eachLayoutPutsTheInfoPaneWhereItsNameSays() {
        // Each case gives the layout, the expected split orientation, and whether the info pane is
        // the split's first (left or top) component. DEFAULT places it like BOTTOM.
        Object[][] cases = {{LayoutMode.TOP, JSplitPane.VERTICAL_SPLIT, true},
                {LayoutMode.BOTTOM, JSplitPane.VERTICAL_SPLIT, false},
                {LayoutMode.DEFAULT, JSplitPane.VERTICAL_SPLIT, false},
                {LayoutMode.LEFT, JSplitPane.HORIZONTAL_SPLIT, true},
                {LayoutMode.RIGHT, JSplitPane.HORIZONTAL_SPLIT, false}};
        for (int i = 0; i < cases.length; i++) {
            PropertyTablePanel panel = panel(twoGroups(), Settings.LAYOUT_KEY, cases[i][0]);
            JSplitPane split = (JSplitPane) panel.getRootComponent().getComponent(0);
            // The layout name is the assertion message, so a failure names its case.
            assertEquals(cases[i][0].toString(), cases[i][1], split.getOrientation());
            Component first = ((JScrollPane) split.getLeftComponent()).getViewport().getView();
            assertEquals(cases[i][0].toString(), cases[i][2], first instanceof JEditorPane);
        }
        ItemSet set = twoGroups();
        // SINGLE, set on the set itself rather than the context, leaves no info pane at all.
        set.setProperty(Settings.LAYOUT_KEY, LayoutMode.SINGLE);
        assertNull(find(new PropertyTablePanel(set, new Settings()).getRootComponent(), JEditorPane.class));
    }

    @Test
    public void contextColorsWinOverTheSetsAndTheDefaults() {
        // The context scheme sets only the background, while the set's own scheme also sets the
        // foreground to green. The table still gets the look-and-feel foreground, so the context
        // scheme replaces the set's scheme whole rather than field by field. Without a context,
        // the set's blue applies.
        ColorScheme context = Settings.createColors();
        context.tableBackground = Color.red;
        ColorScheme own = Settings.createColors();
        own.tableBackground = Color.blue;
        own.tableForeground = Color.green;
        ItemSet set = twoGroups();
        set.setProperty(Settings.COLORS_KEY, own);
        JTable table = PropertyTablePanel.getTable(panel(set, Settings.COLORS_KEY, context));
        assertEquals(Color.red, table.getBackground());
        assertEquals(UIManager.getColor("Table.foreground"), table.getForeground());
        assertEquals(Color.blue, PropertyTablePanel.getTable(new PropertyTablePanel(set, new Settings())).getBackground());
    }

    @Test
    public void aFontNamedByTheSetReachesTheTable() {
        ItemSet set = twoGroups();
        PropertyTablePanel panel = new PropertyTablePanel(set, new Settings());
        JTable table = PropertyTablePanel.getTable(panel);
        // The name is set after the panel is built, so the panel must follow the set's later
        // property changes.
        set.setProperty("ItemEditor.fontName", "Monospaced");
        assertEquals("Monospaced", table.getFont().getName());

        // After a reload only the new set's font reaches the table.
        ItemSet next = twoGroups();
        panel.reload(next, null, new Settings());
        // After the reload, changes to the old set no longer reach the table.
        set.setProperty("ItemEditor.fontName", "Serif");
        assertEquals("Monospaced", table.getFont().getName());
        next.setProperty("ItemEditor.fontName", "Serif");
        assertEquals("Serif", table.getFont().getName());
    }

    @Test
    public void renderersSetAfterBuildingReachTheirRows() {
        JTable table = PropertyTablePanel.getTable(new PropertyTablePanel(twoGroups(), new Settings()));
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        // A renderer put on an item after the build is the one used for that item's value cell.
        title.setProperty(PropertyNames.RENDERER, renderer);
        assertSame(renderer, table.prepareRenderer(table.getCellRenderer(1, 2), 1, 2));

        DefaultListCellRenderer choices = new DefaultListCellRenderer();
        // For an item with choices, a list renderer goes to the combo box editor instead of the
        // table cell.
        shape.setProperty(PropertyNames.RENDERER, choices);
        table.editCellAt(3, 2);
        assertSame(choices, ((JComboBox) table.getEditorComponent()).getRenderer());
    }

    @Test
    public void fixedColumnModelFindsColumnsAtXAndRefusesUnknownIds() {
        // Widths 20, 100 and 150 make column 0 cover x 0 to 19, column 1 cover 20 to 119 and
        // column 2 cover 120 to 269. Both x 270 and a negative x give -1.
        FixedColumnModel model = new FixedColumnModel();
        model.getColumn(0).setWidth(20);
        model.getColumn(1).setWidth(100);
        model.getColumn(2).setWidth(150);
        assertEquals(0, model.getColumnIndexAtX(19));
        assertEquals(1, model.getColumnIndexAtX(20));
        assertEquals(2, model.getColumnIndexAtX(269));
        assertEquals(-1, model.getColumnIndexAtX(270));
        assertEquals(-1, model.getColumnIndexAtX(-1));
        try {
            // An id that names no column throws instead of returning -1.
            model.getColumnIndex("width");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
