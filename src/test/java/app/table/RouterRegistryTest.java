/*
 * Exercises the RouterRegistry singleton. A router registered by name is listed and returns its
 * handlers by type. Attaching it to a route runs the kr handler and then the route's refresh, and
 * a repeated attach adds nothing. Routers lacking the eg or j0 handler are refused, and attaching
 * an unknown name throws.
 */
package app.table;

import static org.junit.Assert.*;

import b.e.eg;
import b.e.j0;
import b.e.kr;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class RouterRegistryTest {
    private final RouterRegistry registry = RouterRegistry.getInstance();

    @Test
    public void registeredRouterGivesHandlersBackAndAttachAdjustsThenRefreshes() {
        final List calls = new ArrayList();
        // Logs the name from the settings now on the route, so the log shows which router was
        // attached.
        kr adjuster = route -> calls.add("adjust " + RouteAttachments.settingsOf(route).name);
        Map handlers = registry.defaultHandlers();
        handlers.put(kr.class, adjuster);
        registry.register("r", handlers);
        assertTrue(registry.getRouterNames().contains("r"));
        // A default entry left untouched is returned as it was stored.
        assertSame(handlers.get(j0.class), registry.getHandler("r", j0.class));
        assertSame(adjuster, registry.getHandler("r", kr.class));

        RouteAttachments route = new RouteAttachments() {
            public void refresh() {
                calls.add("refresh");
            }
        };
        registry.attach(route, "r");
        // attaching the router the route already has does nothing
        registry.attach(route, "r");
        // Exactly one adjust followed by one refresh: adjusting happens before the route
        // refreshes.
        assertEquals(Arrays.asList("adjust r", "refresh"), calls);

        registry.remove("r");
        assertNull(registry.getHandler("r", j0.class));
    }

    @Test
    public void routerWithoutPathCalculatorOrBendHandlerIsRefused() {
        for (Class required : new Class[] {eg.class, j0.class}) {
            Map handlers = registry.defaultHandlers();
            handlers.remove(required);
            try {
                registry.register("broken", handlers);
                fail();
            } catch (IllegalArgumentException e) {
                // Each missing required handler gives its own message.
                assertEquals(required == eg.class ? "Need PathCalculator instance!" : "Need BendHandler instance!",
                        e.getMessage());
            }
        }
        // A refused registration leaves no entry under its name.
        assertFalse(registry.getRouterNames().contains("broken"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void attachOfUnknownRouterThrows() {
        registry.attach(new RouteAttachments(), "unknown");
    }
}
