package app.table2;

/**
 * A place in a panel's tree of containers: active while a container holds it.
 */
abstract class Cell {

    ItemContainer owner;

    ItemContainer getOwner() {
        return owner;
    }

    public boolean isActive() {
        return owner != null;
    }
}
