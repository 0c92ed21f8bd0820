package app.table2;

import java.awt.Component;

import javax.swing.DefaultCellEditor;

/**
 * An item's cell in a panel, with the editor its value is edited in.
 */
final class ItemValue extends Cell implements ListOwner {

    final Item item;
    DefaultCellEditor editor;

    private ItemValue(Item item) {
        this.item = item;
    }

    static ItemValue of(Item item) {
        return new ItemValue(item);
    }

    public Component getComponent() {
        return editor.getComponent();
    }
}
