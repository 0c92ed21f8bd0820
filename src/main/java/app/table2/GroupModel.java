package app.table2;

/**
 * A named group's container in a panel: holds the cells of its items, which its row folds away.
 */
final class GroupModel extends ItemContainer {

    final ItemGroup group;
    boolean folded;

    GroupModel(ItemGroup group) {
        this.group = group;
    }
}
