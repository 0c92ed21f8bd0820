package app.table2;

import java.awt.Component;
import java.awt.Font;
import java.text.Format;
import java.text.MessageFormat;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Makes the per-item parts of a panel: the renderer and the editor of each item's value.
 */
final class Settings {

    /** Item property: the text the names column shows instead of the name. */
    static final String LABEL_KEY = "label"; //$NON-NLS-1$
    /** Item property: the value the value column shows and edits. */
    static final String VALUE_KEY = "value"; //$NON-NLS-1$
    /** Context or set property: a LayoutMode. */
    static final String LAYOUT_KEY = "layout"; //$NON-NLS-1$
    /** Context or set property: Boolean.TRUE shows full names rather than labels. */
    static final String SHOW_NAMES = "showNames"; //$NON-NLS-1$
    /** Context or set property: a ColorScheme. */
    static final String COLORS_KEY = "colors"; //$NON-NLS-1$

    private final Format nameFormat = new MessageFormat("{0}"); //$NON-NLS-1$

    static JTextField createEditor() {
        return new JTextField();
    }

    static void applyFont(Cell cell, Component component, Font font) {
        component.setFont(font);
    }

    static ColorScheme createColors() {
        return new ColorScheme();
    }

    Format getNameFormat() {
        return nameFormat;
    }

    /**
     * Draws the item's value with the TableCellRenderer in its RENDERER property, now and after
     * each change of it; a plain renderer while it has none.
     */
    TableCellRenderer getRenderer(Item item) {
        Object renderer = item.getProperty(PropertyNames.RENDERER);
        RendererHolder holder = new RendererHolder(item.getValue(), renderer instanceof TableCellRenderer
                ? (TableCellRenderer) renderer : new DefaultTableCellRenderer());
        new WeakRenderListener(item, holder);
        return holder;
    }

    /**
     * Gives the item's cell its editor: a list of the choices for an item with choices or a
     * Boolean value, a text field otherwise.
     */
    Cell getEditor(Item item) {
        ItemValue cell = item.getValue();
        Object[] choices = (Object[]) item.getProperty(Item.CHOICES_KEY);
        if (choices == null && item.getProperty(VALUE_KEY) instanceof Boolean) {
            choices = new Object[] {Boolean.TRUE, Boolean.FALSE};
        }
        if (choices == null) {
            EditorCellEditor editor = new EditorCellEditor();
            editor.setCellInfo(cell);
            cell.editor = editor;
        } else {
            ListRenderer list = new ListRenderer(choices);
            Object renderer = item.getProperty(PropertyNames.RENDERER);
            if (renderer instanceof ListCellRenderer) {
                list.setRenderer((ListCellRenderer) renderer);
            }
            cell.editor = new DefaultCellEditor(list);
            item.addChangeListener(PropertyNames.RENDERER, new ListRendererListener(cell));
        }
        return cell;
    }
}
