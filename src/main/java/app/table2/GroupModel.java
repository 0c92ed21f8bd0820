package app.table2;

/**
 * A named group's container in a panel: holds the cells of its items.
 */
final class GroupModel extends ItemContainer {

    final ItemGroup group;

    GroupModel(ItemGroup group) {
        this.group = group;
    }
}
