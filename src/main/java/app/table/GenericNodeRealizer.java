package app.table;

/**
 * A node realizer whose parts come from a named configuration of the one RealizerConfigurations.
 */
public class GenericNodeRealizer {
    private static final RealizerConfigurations factory = new RealizerConfigurations(new ConfigurationAccess());

    // Part classes, each resolved by name on first use.
    static Class kjClass;
    static Class h0Class;
    static Class h1Class;
    static Class hiClass;
    static Class iSClass;
    static Class dqClass;
    static Class l7Class;
    static Class jEClass;
    static Class dJClass;
    static Class cZClass;
    static Class gkClass;
    static Class hClass;
    static Class cgClass;
    static Class b9Class;
    static Class jzClass;
    static Class dAClass;
    static Class ikClass;

    RealizerConfiguration configuration;

    /**
     * A new realizer starts on the default configuration.
     */
    public GenericNodeRealizer() {
        this.configuration = factory.getDefaultConfiguration();
    }

    public static RealizerConfigurations getFactory() {
        return factory;
    }

    /**
     * A class that cannot be found is an error.
     */
    static Class classForName(final String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Sets the realizer up again after its configuration changed. It keeps nothing of its own
     * taken from the configuration, so there is nothing to redo.
     */
    void reinitialize() {
    }

    /**
     * Marks what was drawn for the realizer as out of date. Nothing here draws it, so there is
     * nothing to mark.
     */
    void invalidate() {
    }
}
