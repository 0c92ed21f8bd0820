/*
 * A named, ordered list of items; item(index) casts back to Item and throws for an index outside
 * 0..size()-1.
 */
package app.table2;

import java.util.ArrayList;

final class ItemGroup {

    private final String name;
    private final ArrayList items = new ArrayList();

    ItemGroup(String name) {
        this.name = name;
    }

    void add(Item item) {
        items.add(item);
    }

    String name() {
        return name;
    }

    int size() {
        return items.size();
    }

    Item item(int index) {
        return (Item) items.get(index);
    }
}
