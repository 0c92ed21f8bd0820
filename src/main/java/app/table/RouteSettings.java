package app.table;

import b.e.*;

/**
 * A named router: one handler per handler class. A handler left unset is null.
 */
class RouteSettings {
    final String name;
    k1 routeStyle;
    cm endpointHandler;
    e_ labelHandler;
    lV stubHandler;
    bA spacingHandler;
    eg pathCalculator;
    eV arrowHandler;
    j8 routeListener;
    c_ connectorListener;
    bV routeValidator;
    j0 bendHandler;
    dx routeDecorator;
    gN shapeHandler;
    kr routeAdjuster;
    aj routeFinder;
    bl routeStrategy;

    RouteSettings(final String name) {
        this.name = name;
    }
}
