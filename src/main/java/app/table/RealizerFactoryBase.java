package app.table;

/**
 * A realizer factory; it keeps the factory it was made under (null for none).
 */
abstract class RealizerFactoryBase {
    final RealizerFactoryBase parent;

    RealizerFactoryBase(final RealizerFactoryBase parent) {
        this.parent = parent;
    }
}
