package app.table;

/**
 * What a route carries: the settings of the router attached to it.
 */
public class RouteAttachments {
    // Handler classes, each resolved by name on first use.
    static Class routeStyleType;
    static Class endpointHandlerType;
    static Class labelHandlerType;
    static Class stubHandlerType;
    static Class spacingHandlerType;
    static Class pathCalculatorType;
    static Class arrowHandlerType;
    static Class routeListenerType;
    static Class connectorListenerType;
    static Class routeValidatorType;
    static Class bendHandlerType;
    static Class routeDecoratorType;
    static Class shapeHandlerType;
    static Class routeAdjusterType;
    static Class routeFinderType;
    static Class routeStrategyType;

    private RouteSettings settings;

    /**
     * A new route starts on the registry's default router.
     */
    public RouteAttachments() {
        this.settings = RouterRegistry.getInstance().getDefaultRouter();
    }

    /**
     * A class that cannot be found is an error.
     */
    static Class loadClass(final String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    static RouteSettings settingsOf(final RouteAttachments route) {
        return route.settings;
    }

    static void assign(final RouteAttachments route, final RouteSettings settings) {
        route.settings = settings;
    }

    /**
     * Brings the route up to date after its settings changed. The route keeps nothing of its own
     * taken from the settings, so there is nothing to redo.
     */
    public void refresh() {
    }
}
