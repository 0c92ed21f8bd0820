/*
 * Checks the configuration registry behind GenericNodeRealizer. A named map of parts is listed,
 * its parts are read back by type, applied to a realizer only once, and then removed, after which
 * setting it throws. A part stored under a type it does not implement is refused when the map is
 * added.
 */
package app.table;

import static org.junit.Assert.*;

import b.e.b9;
import b.e.kj;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class RealizerConfigurationsTest {
    private final RealizerConfigurations configs = GenericNodeRealizer.getFactory();

    @Test
    public void namedConfigurationIsListedReadAppliedAndRemoved() {
        List initialized = new ArrayList();
        // The initializer records each realizer it runs on, so the list counts how many times it
        // was applied.
        b9 initializer = initialized::add;
        Map map = configs.createConfigurationMap();
        map.put(b9.class, initializer);
        configs.addConfiguration("a", map);
        assertTrue(configs.getConfigurationNames().contains("a"));
        assertSame(initializer, configs.getConfiguration("a", b9.class));
        // A type with no entry in the map yields null rather than an error.
        assertNull(configs.getConfiguration("a", kj.class));

        GenericNodeRealizer realizer = new GenericNodeRealizer();
        configs.setNodeRealizer(realizer, "a");
        configs.setNodeRealizer(realizer, "a");
        assertEquals("a", realizer.configuration.name);
        // the second set is the configuration it already has, so the initializer ran once
        assertEquals(1, initialized.size());
        assertSame(realizer, initialized.get(0));

        configs.removeConfiguration("a");
        assertFalse(configs.getConfigurationNames().contains("a"));
        assertNull(configs.getConfiguration("a", b9.class));
        try {
            configs.setNodeRealizer(realizer, "a");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Given configuration for GenericNodeRealizer does not exist: \"a\"", e.getMessage());
        }
    }

    @Test(expected = ClassCastException.class)
    public void partOfTheWrongTypeIsRefused() {
        Map map = configs.createConfigurationMap();
        map.put(b9.class, "not an initializer");
        // A String stored under b9.class makes addConfiguration throw ClassCastException.
        configs.addConfiguration("wrong", map);
    }
}
