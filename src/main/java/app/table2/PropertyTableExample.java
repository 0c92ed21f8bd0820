/*
 * Builds an ItemSet with a text group and an options group, then, on the event thread, shows it
 * through a PropertyTablePanel in a frame. Closing the window commits any pending edit and then
 * prints each item's name and VALUE_KEY property, group by group.
 */
package app.table2;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Shows two groups of items in a property table and prints their values when the window closes.
 */
public final class PropertyTableExample {

    /**
     * Stores the description under DESCRIPTION_KEY, which the info pane shows when the row is
     * selected. The item is returned so the caller can set further properties on it.
     */
    private static Item item(ItemGroup group, String name, Object value, String description) {
        Item item = new Item(name, value);
        item.setProperty(Item.DESCRIPTION_KEY, description);
        group.add(item);
        return item;
    }

    public static void main(String[] args) {
        final ItemSet set = new ItemSet();
        ItemGroup text = new ItemGroup("Text");
        item(text, "title", "Proofs and algorithms", "The document's <b>title</b>.");
        item(text, "author", "", "Who wrote it.");
        ItemGroup options = new ItemGroup("Options");
        // A Boolean value with no choices is edited through a list of TRUE and FALSE, made by
        // Settings.getEditor.
        item(options, "numbered", Boolean.TRUE, "Whether the sections are numbered.");
        Item shape = item(options, "bullet", "circle", "How list items are marked.");
        // With CHOICES_KEY set, the editor is a list of these three strings rather than a text
        // field.
        shape.setProperty(Item.CHOICES_KEY, new Object[] {"circle", "square", "dash"});
        set.add(text);
        set.add(options);

        // The set is filled on the calling thread, but the Swing components are built and shown
        // only on the event dispatch thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                final PropertyTablePanel panel = new PropertyTablePanel(set, new Settings());
                JFrame frame = new JFrame("Property table");
                // Window listeners still get windowClosing before the frame is disposed, so the
                // printing below runs.
                frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                frame.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        // Commit a value still being typed before printing.
                        panel.stopEditing();
                        for (int g = 0; g < set.size(); g++) {
                            for (int i = 0; i < set.group(g).size(); i++) {
                                Item item = set.group(g).item(i);
                                System.out.println(item.getName() + " = " + item.getProperty(Settings.VALUE_KEY));
                            }
                        }
                    }
                });
                frame.getContentPane().add(panel.getRootComponent());
                frame.pack();
                frame.setVisible(true);
            }
        });
    }
}
