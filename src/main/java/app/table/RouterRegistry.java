/*
 * Keeps one shared registry of named router configurations, each a RouteSettings filled from a map
 * keyed by handler type. register copies one entry per known type into new settings and stores
 * them under a name, getHandler reads one back by type, and attach gives a route the settings of a
 * registered name and refreshes it. Each type key comes from a RouteAttachments field that is
 * loaded by name on first use and cached after that, so register, getHandler and defaultHandlers
 * all use the same Class objects. A router must be registered before getHandler or attach can find
 * it by name.
 */
package app.table;

import b.e.*;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import runtime.keys.KeyDerivation;

/**
 * Manages named routers and their handlers.
 */
public final class RouterRegistry {
    
    /**
     * Built in the constructor but never put into routers, so it does not appear in getRouterNames
     * and cannot be found by getHandler or attach, even under the name "DEFAULT".
     */
    private final RouteSettings defaultRouter;
    /**
     * Maps router names to their RouteSettings; register adds or replaces entries and remove
     * deletes them.
     */
    Map routers;
    /**
     * Read-only view of the keys of routers, created once in the constructor.
     */
    Set routerNames;

	private static final long seed = KeyDerivation.create(-3805961006589612400L,
			5978838776919969529L, null).derive(153877945008369L);
    /**
     * Declared after seed so that seed is already initialized when this constructor runs during
     * static initialization.
     */
    private static final RouterRegistry instance = new RouterRegistry();
    public static RouterRegistry getInstance() { return instance; }

    /**
     * Create the router registry.
     */
    private RouterRegistry() {

    	final long salt = seed ^ 0x5202022f0b32L;

        // The default settings get only the two handlers that register requires; every other
        // handler field is left unset here.
        defaultRouter = new RouteSettings("DEFAULT");
        defaultRouter.bendHandler = new DefaultBendHandler();
        defaultRouter.pathCalculator = new DefaultPathCalculator();
        
        routers = new HashMap();
        // A view rather than a copy, so it follows later register and remove calls, while callers
        // cannot change the map through it.
        routerNames = Collections.unmodifiableSet(routers.keySet());
    }

    /**
     * Create a map of the default handlers.
     */
    public Map defaultHandlers() {
    	final long salt = seed ^ 0x7e41e9abb4a8L;

        // The keys are the same cached Class objects that register looks up, so register(name,
        // defaultHandlers()) passes both required checks and leaves every other handler of that
        // router null.
        Map result = new HashMap();

        result.put(RouteAttachments.bendHandlerType != null ? RouteAttachments.bendHandlerType
        		: (RouteAttachments.bendHandlerType = RouteAttachments.loadClass("b.e.j0")),
                new DefaultBendHandler());

        result.put(RouteAttachments.pathCalculatorType != null ? RouteAttachments.pathCalculatorType
        		: (RouteAttachments.pathCalculatorType = RouteAttachments.loadClass("b.e.eg")),
                new DefaultPathCalculator());

        return result;
    }

    /**
     * Register a new router in the router registry.
     * @param name            the name of the router
     * @param routerHandlers  the handlers specific to the router
     */
    public void register(String name, Map routerHandlers) {
    	final long salt = seed ^ 0x18f4d3759754L;

        RouteSettings settings = new RouteSettings(name);
        // Each lookup returns null when the map has no entry for that type, which leaves that
        // field null; a value of the wrong class makes the cast throw ClassCastException.
        settings.routeStyle = (k1)routerHandlers.get(
        		(RouteAttachments.routeStyleType != null ? RouteAttachments.routeStyleType
                		: (RouteAttachments.routeStyleType = RouteAttachments.loadClass("b.e.k1"))));
        settings.endpointHandler =
            (cm)routerHandlers.get(
            		(RouteAttachments.endpointHandlerType != null ? RouteAttachments.endpointHandlerType
                    		: (RouteAttachments.endpointHandlerType = RouteAttachments.loadClass("b.e.cm"))));
        settings.labelHandler =
            (e_)routerHandlers.get(
            		(RouteAttachments.labelHandlerType != null ? RouteAttachments.labelHandlerType
                    		: (RouteAttachments.labelHandlerType = RouteAttachments.loadClass("b.e.e_"))));
        settings.stubHandler =
            (lV)routerHandlers.get(
            		(RouteAttachments.stubHandlerType != null ? RouteAttachments.stubHandlerType
                    		: (RouteAttachments.stubHandlerType = RouteAttachments.loadClass("b.e.lV"))));
        settings.spacingHandler =
            (bA)routerHandlers.get(
            		(RouteAttachments.spacingHandlerType != null ? RouteAttachments.spacingHandlerType
                    		: (RouteAttachments.spacingHandlerType = RouteAttachments.loadClass("b.e.bA"))));
        settings.pathCalculator = (eg)routerHandlers.get(
        		(RouteAttachments.pathCalculatorType != null ? RouteAttachments.pathCalculatorType
                		: (RouteAttachments.pathCalculatorType = RouteAttachments.loadClass("b.e.eg"))));
        settings.arrowHandler = (eV)routerHandlers.get(
        		(RouteAttachments.arrowHandlerType != null ? RouteAttachments.arrowHandlerType
        				: (RouteAttachments.arrowHandlerType = RouteAttachments.loadClass("b.e.eV"))));
        settings.routeListener = (j8)routerHandlers.get(
        		(RouteAttachments.routeListenerType != null ? RouteAttachments.routeListenerType
        				: (RouteAttachments.routeListenerType = RouteAttachments.loadClass("b.e.j8"))));
        settings.connectorListener =
            (c_)routerHandlers.get(
            		(RouteAttachments.connectorListenerType != null ? RouteAttachments.connectorListenerType
                    		: (RouteAttachments.connectorListenerType = RouteAttachments.loadClass("b.e.c_"))));
        settings.routeValidator = (bV)routerHandlers.get(
        		(RouteAttachments.routeValidatorType != null ? RouteAttachments.routeValidatorType
                		: (RouteAttachments.routeValidatorType = RouteAttachments.loadClass("b.e.bV"))));
        settings.bendHandler = (j0)routerHandlers.get(
        		(RouteAttachments.bendHandlerType != null ? RouteAttachments.bendHandlerType
        				: (RouteAttachments.bendHandlerType = RouteAttachments.loadClass("b.e.j0"))));
        settings.routeDecorator = (dx)routerHandlers.get(
        		(RouteAttachments.routeDecoratorType != null ? RouteAttachments.routeDecoratorType
                		: (RouteAttachments.routeDecoratorType = RouteAttachments.loadClass("b.e.dx"))));
        settings.shapeHandler = (gN)routerHandlers.get(
        		(RouteAttachments.shapeHandlerType != null ? RouteAttachments.shapeHandlerType
                		: (RouteAttachments.shapeHandlerType = RouteAttachments.loadClass("b.e.gN"))));
        settings.routeAdjuster = (kr)routerHandlers.get(
        		(RouteAttachments.routeAdjusterType != null ? RouteAttachments.routeAdjusterType
                		: (RouteAttachments.routeAdjusterType = RouteAttachments.loadClass("b.e.kr"))));
        settings.routeFinder = (aj)routerHandlers.get(
        		(RouteAttachments.routeFinderType != null ? RouteAttachments.routeFinderType
                		: (RouteAttachments.routeFinderType = RouteAttachments.loadClass("b.e.aj"))));
        settings.routeStrategy = (bl)routerHandlers.get(
        		(RouteAttachments.routeStrategyType != null ? RouteAttachments.routeStrategyType
                		: (RouteAttachments.routeStrategyType = RouteAttachments.loadClass("b.e.bl"))));

        // the path calculator and the bend handler are required
        if (settings.pathCalculator == null) {
            throw new IllegalArgumentException("Need PathCalculator instance!");
        }

        if (settings.bendHandler == null) {
            throw new IllegalArgumentException("Need BendHandler instance!");
        }
        
        // Both checks run before this put, so a failed registration leaves any existing router of
        // that name in place, while a successful one replaces it.
        routers.put(name, settings);
    }
    
    /**
     * Get the handler of a specific type from the router.
     * @param routerName  the name of the router
     * @param handlerClass  the handler class
     */
    public Object getHandler(String routerName, Class handlerClass) {
    	final long salt = seed ^ 0x51cf9c153fd4L;

        // An unknown router name gives null rather than an exception, unlike attach.
        RouteSettings settings = (RouteSettings)routers.get(routerName);

        if (settings == null) {
            return null;
        }
        
        // Matches by identity with ==, so only the exact Class object used as the key hits; a
        // subclass or interface falls through every branch to the final null. A router registered
        // without a handler of a matched type also returns null.
        if (handlerClass == (RouteAttachments.routeStyleType != null ? RouteAttachments.routeStyleType
        		: (RouteAttachments.routeStyleType = RouteAttachments.loadClass("b.e.k1")))) {
            return settings.routeStyle;
        }
        else if (handlerClass == (RouteAttachments.endpointHandlerType != null ? RouteAttachments.endpointHandlerType
        		: (RouteAttachments.endpointHandlerType = RouteAttachments.loadClass("b.e.cm")))) {
            return settings.endpointHandler;
        }
        else if (handlerClass == (RouteAttachments.labelHandlerType != null ? RouteAttachments.labelHandlerType
        		: (RouteAttachments.labelHandlerType = RouteAttachments.loadClass("b.e.e_")))) {
            return settings.labelHandler;
        }
        else if (handlerClass == (RouteAttachments.stubHandlerType != null ? RouteAttachments.stubHandlerType
        		: (RouteAttachments.stubHandlerType = RouteAttachments.loadClass("b.e.lV")))) {
            return settings.stubHandler;
        }
        else if (handlerClass == (RouteAttachments.spacingHandlerType != null ? RouteAttachments.spacingHandlerType
        		: (RouteAttachments.spacingHandlerType = RouteAttachments.loadClass("b.e.bA")))) {
            return settings.spacingHandler;
        }
        else if (handlerClass == (RouteAttachments.pathCalculatorType != null ? RouteAttachments.pathCalculatorType
        		: (RouteAttachments.pathCalculatorType = RouteAttachments.loadClass("b.e.eg")))) {
            return settings.pathCalculator;
        }
        else if (handlerClass == (RouteAttachments.arrowHandlerType != null ? RouteAttachments.arrowHandlerType
        		: (RouteAttachments.arrowHandlerType = RouteAttachments.loadClass("b.e.eV")))) {
            return settings.arrowHandler;
        }
        else if (handlerClass == (RouteAttachments.routeListenerType != null ? RouteAttachments.routeListenerType
        		: (RouteAttachments.routeListenerType = RouteAttachments.loadClass("b.e.j8")))) {
            return settings.routeListener;
        }
        else if (handlerClass == (RouteAttachments.connectorListenerType != null ? RouteAttachments.connectorListenerType
        		: (RouteAttachments.connectorListenerType = RouteAttachments.loadClass("b.e.c_")))) {
            return settings.connectorListener;
        }
        else if (handlerClass == (RouteAttachments.routeValidatorType != null ? RouteAttachments.routeValidatorType
        		: (RouteAttachments.routeValidatorType = RouteAttachments.loadClass("b.e.bV")))) {
            return settings.routeValidator;
        }
        else if (handlerClass == (RouteAttachments.bendHandlerType != null ? RouteAttachments.bendHandlerType
        		: (RouteAttachments.bendHandlerType = RouteAttachments.loadClass("b.e.j0")))) {
            return settings.bendHandler;
        }
        else if (handlerClass == (RouteAttachments.routeDecoratorType != null ? RouteAttachments.routeDecoratorType
        		: (RouteAttachments.routeDecoratorType = RouteAttachments.loadClass("b.e.dx")))) {
            return settings.routeDecorator;
        }
        else if (handlerClass == (RouteAttachments.shapeHandlerType != null ? RouteAttachments.shapeHandlerType
        		: (RouteAttachments.shapeHandlerType = RouteAttachments.loadClass("b.e.gN")))) {
            return settings.shapeHandler;
        }
        else if (handlerClass == (RouteAttachments.routeAdjusterType != null ? RouteAttachments.routeAdjusterType
        		: (RouteAttachments.routeAdjusterType = RouteAttachments.loadClass("b.e.kr")))) {
            return settings.routeAdjuster;
        }
        else if (handlerClass == (RouteAttachments.routeFinderType != null ? RouteAttachments.routeFinderType
        		: (RouteAttachments.routeFinderType = RouteAttachments.loadClass("b.e.aj")))) {
            return settings.routeFinder;
        }
        else if (handlerClass == (RouteAttachments.routeStrategyType != null ? RouteAttachments.routeStrategyType
        		: (RouteAttachments.routeStrategyType = RouteAttachments.loadClass("b.e.bl")))) {
            return settings.routeStrategy;
        }

        // no handler of that type
        return null;
    }

	/**
	 * Package-private, so only classes in app.table can reach the settings that are kept out of
	 * the named map.
	 */
	RouteSettings getDefaultRouter() {
		return defaultRouter;
	}

    /**
     * Attach the settings of the named router to the given attachments.
     */
    public void attach(RouteAttachments route, String routerName) {
        // An unknown name throws IllegalArgumentException here instead of returning null.
        RouteSettings settings = (RouteSettings)routers.get(routerName);

        if (settings == null) {
            throw new IllegalArgumentException();
        }
        
        else if (RouteAttachments.settingsOf(route) != settings) {
            // Runs only when the route holds different settings; when they are already the same,
            // the else branch returns before refresh. The adjuster is read after assign, so it is
            // the one from the newly attached settings and gets the route already carrying them.
            RouteAttachments.assign(route, settings);
            if (RouteAttachments.settingsOf(route).routeAdjuster != null)
            	RouteAttachments.settingsOf(route).routeAdjuster.apply(route);
        }
        else {
            return;
        }

        // Reached only after the settings changed, so attaching a route to the router it already
        // has triggers no refresh.
        route.refresh();
            
        if (RouteFlags.mirrored) {
            throw new IllegalArgumentException();
        }
    }
    
    /**
     * @return  a set of strings (names of routers)
     */
    public Set getRouterNames() {
        // Returns the same view object on each call; its contents change as routers are added or
        // removed.
        return routerNames;
    }

    /**
     * Remove a router from the registry.
     */
    public void remove(String name) {
        // Removing an absent name does nothing. Afterwards getHandler returns null and attach
        // throws for that name, and the name disappears from the set returned by getRouterNames.
        routers.remove(name);
    }
}
