/*
 * Keeps named sets of per-type implementations for GenericNodeRealizer and applies them to
 * realizers. A set is built from a map keyed by Class objects: createConfiguration copies the
 * entry for each of the seventeen supported keys into a RealizerConfiguration field, so later
 * changes to that map have no effect. Configurations are stored by name, looked up leniently by
 * getConfiguration or strictly by getNamedConfiguration, and attached to a realizer by
 * setNodeRealizer or setRealizerFromMap, both of which end in applyRealizer. The Class keys are
 * resolved by name on first use and cached in static fields of GenericNodeRealizer.
 */
package app.table;

import b.e.*;
import b.e.b.H;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import runtime.keys.KeyDerivation;

public final class RealizerConfigurations {
    /**
     * Named "DEFAULT" but kept outside the map, so it is not in configurationNames and name
     * lookups do not find it.
     */
    private final RealizerConfiguration defaultConfiguration;
    /**
     * Maps each name to its RealizerConfiguration; put replaces any configuration already stored
     * under the same name.
     */
    Map configurations;
    /**
     * Unmodifiable view over the map's key set: it follows later additions and removals but cannot
     * be used to change them.
     */
    Set configurationNames;
    private static final long key = KeyDerivation.create(7095660752600802081L,-8992244940879946072L,null).derive(137748794565452L);

    /**
     * Private; instances come from the package-private constructor below, which delegates here to
     * create the default configuration and the empty map.
     */
    private RealizerConfigurations() {
        this.defaultConfiguration = new RealizerConfiguration("DEFAULT");
        this.configurations = new HashMap();
        this.configurationNames = Collections.unmodifiableSet(this.configurations.keySet());
    }

    /**
     * Returns a new empty map on each call; callers fill it with implementation objects keyed by
     * the Class of their type and pass it to addConfiguration or setRealizerFromMap.
     */
    public Map createConfigurationMap() {
        return new HashMap();
    }

    /**
     * The map is read once while the configuration is built. A second call with the same name
     * stores a new configuration object, while realizers set up earlier keep holding the old one.
     */
    public void addConfiguration(final  String name, final Map map) {
        this.configurations.put(name, createConfiguration(name, map));
    }

    // returns the part of the named configuration that is registered for the given class
    public  Object getConfiguration(final String name, final Class clazz) {

        long lk= key ^ 0x4b2271ea20d9L;
        // An unknown name gives null here, unlike getNamedConfiguration, which throws.
        final RealizerConfiguration configuration = (RealizerConfiguration) this.configurations.get(name);
        // Each catch clause only rethrows the same exception, so failures in these checks reach
        // the caller unchanged.
        try {
            if (configuration == null) {
                return null;
            }
        }
        catch (IllegalArgumentException ex) {
            throw ex;
        }
        try {
            // Keys are compared by identity with the cached Class objects in a fixed order. The
            // first match returns that configuration's field, which is null if the map given at
            // creation had no entry for it.
            if (clazz == ((GenericNodeRealizer.kjClass == null) ? (GenericNodeRealizer.kjClass = GenericNodeRealizer.classForName("b.e.kj")) : GenericNodeRealizer.kjClass)) {
                return configuration.kjImpl;
            }
        }
        catch (IllegalArgumentException ex2) {
            throw ex2;
        }
        try {
            if (clazz == ((GenericNodeRealizer.h0Class == null) ? (GenericNodeRealizer.h0Class = GenericNodeRealizer.classForName("b.e.h0")) : GenericNodeRealizer.h0Class)) {
                return configuration.h0Impl;
            }
        }
        catch (IllegalArgumentException ex3) {
            throw ex3;
        }
        try {
            if (clazz == ((GenericNodeRealizer.h1Class == null) ? (GenericNodeRealizer.h1Class = GenericNodeRealizer.classForName("b.e.h1")) : GenericNodeRealizer.h1Class)) {
                return configuration.h1Impl;
            }
        }
        catch (IllegalArgumentException ex4) {
            throw ex4;
        }
        try {
            if (clazz == ((GenericNodeRealizer.hiClass == null) ? (GenericNodeRealizer.hiClass = GenericNodeRealizer.classForName("b.e.hi")) : GenericNodeRealizer.hiClass)) {
                return configuration.hiImpl;
            }
        }
        catch (IllegalArgumentException ex5) {
            throw ex5;
        }
        try {
            if (clazz == ((GenericNodeRealizer.iSClass == null) ? (GenericNodeRealizer.iSClass = GenericNodeRealizer.classForName("b.e.iS")) : GenericNodeRealizer.iSClass)) {
                return configuration.iSImpl;
            }
        }
        catch (IllegalArgumentException ex6) {
            throw ex6;
        }
        try {
            if (clazz == ((GenericNodeRealizer.dqClass == null) ? (GenericNodeRealizer.dqClass = GenericNodeRealizer.classForName("b.e.dq")) : GenericNodeRealizer.dqClass)) {
                return configuration.dqImpl;
            }
        }
        catch (IllegalArgumentException ex7) {
            throw ex7;
        }
        try {
            if (clazz == ((GenericNodeRealizer.l7Class == null) ? (GenericNodeRealizer.l7Class = GenericNodeRealizer.classForName("b.e.l7")) : GenericNodeRealizer.l7Class)) {
                return configuration.l7Impl;
            }
        }
        catch (IllegalArgumentException ex8) {
            throw ex8;
        }
        try {
            if (clazz == ((GenericNodeRealizer.jEClass == null) ? (GenericNodeRealizer.jEClass = GenericNodeRealizer.classForName("b.e.jE")) : GenericNodeRealizer.jEClass)) {
                return configuration.jEImpl;
            }
        }
        catch (IllegalArgumentException ex9) {
            throw ex9;
        }
        try {
            if (clazz == ((GenericNodeRealizer.dJClass == null) ? (GenericNodeRealizer.dJClass = GenericNodeRealizer.classForName("b.e.dJ")) : GenericNodeRealizer.dJClass)) {
                return configuration.dJImpl;
            }
        }
        catch (IllegalArgumentException ex10) {
            throw ex10;
        }
        try {
            if (clazz == ((GenericNodeRealizer.cZClass == null) ? (GenericNodeRealizer.cZClass = GenericNodeRealizer.classForName("b.e.cZ")) : GenericNodeRealizer.cZClass)) {
                return configuration.cZImpl;
            }
        }
        catch (IllegalArgumentException ex11) {
            throw ex11;
        }
        try {
            if (clazz == ((GenericNodeRealizer.gkClass == null) ? (GenericNodeRealizer.gkClass = GenericNodeRealizer.classForName("b.e.gk")) : GenericNodeRealizer.gkClass)) {
                return configuration.gkImpl;
            }
        }
        catch (IllegalArgumentException ex12) {
            throw ex12;
        }
        try {
            // Unlike the other keys, this class lives in the nested b.e.b package, matching the
            // imported H type.
            if (clazz == ((GenericNodeRealizer.hClass == null) ? (GenericNodeRealizer.hClass = GenericNodeRealizer.classForName("b.e.b.H")) : GenericNodeRealizer.hClass)) {
                return configuration.hImpl;
            }
        }
        catch (IllegalArgumentException ex13) {
            throw ex13;
        }
        try {
            if (clazz == ((GenericNodeRealizer.cgClass == null) ? (GenericNodeRealizer.cgClass = GenericNodeRealizer.classForName("b.e.cg")) : GenericNodeRealizer.cgClass)) {
                return configuration.cgImpl;
            }
        }
        catch (IllegalArgumentException ex14) {
            throw ex14;
        }
        try {
            if (clazz == ((GenericNodeRealizer.b9Class == null) ? (GenericNodeRealizer.b9Class = GenericNodeRealizer.classForName("b.e.b9")) : GenericNodeRealizer.b9Class)) {
                return configuration.b9Impl;
            }
        }
        catch (IllegalArgumentException ex15) {
            throw ex15;
        }
        try {
            if (clazz == ((GenericNodeRealizer.jzClass == null) ? (GenericNodeRealizer.jzClass = GenericNodeRealizer.classForName("b.e.jz")) : GenericNodeRealizer.jzClass)) {
                return configuration.jzImpl;
            }
        }
        catch (IllegalArgumentException ex16) {
            throw ex16;
        }
        try {
            if (clazz == ((GenericNodeRealizer.dAClass == null) ? (GenericNodeRealizer.dAClass = GenericNodeRealizer.classForName("b.e.dA")) : GenericNodeRealizer.dAClass)) {
                return configuration.dAImpl;
            }
        }
        catch (IllegalArgumentException ex17) {
            throw ex17;
        }
        try {
            if (clazz == ((GenericNodeRealizer.ikClass == null) ? (GenericNodeRealizer.ikClass = GenericNodeRealizer.classForName("b.e.ik")) : GenericNodeRealizer.ikClass)) {
                return configuration.ikImpl;
            }
        }
        catch (IllegalArgumentException ex18) {
            throw ex18;
        }
        // A class that is none of the seventeen keys also yields null, so a null result cannot
        // tell a missing entry from an unsupported class.
        return null;
    }

    RealizerConfiguration getDefaultConfiguration() {
        return this.defaultConfiguration;
    }

    /**
     * Strict lookup used by setNodeRealizer: a missing name throws IllegalArgumentException whose
     * message ends with the name in double quotes.
     */
    RealizerConfiguration getNamedConfiguration(final  String name) {
        long lk= key ^ 0x590d622291eL;
        final RealizerConfiguration configuration = (RealizerConfiguration) this.configurations.get(name);
        try {
            if (configuration != null) {
                return configuration;
            }
            throw new IllegalArgumentException( new StringBuffer()
                    .append("Given configuration for GenericNodeRealizer does not exist: \"")
                    .append(name)
                    .append("\"")
                    .toString());
        }
        catch (IllegalArgumentException ex) {
            throw ex;
        }
    }

    /**
     * The lookup runs first, so an unknown name throws before the realizer is touched.
     * Configurations are compared by identity: assigning the configuration the realizer already
     * holds does nothing, while a name whose configuration was replaced through addConfiguration
     * is applied again.
     */
    public void setNodeRealizer(final  GenericNodeRealizer realizer, final String configurationName) {
    
        final RealizerConfiguration configuration = this.getNamedConfiguration(configurationName);
        try {
            if (realizer.configuration != configuration) {
                realizer.configuration = configuration;
                applyRealizer(realizer);
            }
        }
        catch (IllegalArgumentException ex) {
            throw ex;
        }
    }

    /**
     * Returns the same live view object on every call.
     */
    public Set getConfigurationNames() {
        return this.configurationNames;
    }

    /**
     * Realizers already holding the removed configuration keep it; nothing is applied again.
     */
    public void removeConfiguration(final  String name) {
        this.configurations.remove(name);
    }

    /**
     * Requires a non-null configuration on the realizer. The b9 entry, if present, initializes the
     * realizer before reinitialize and invalidate run, so both see the state it set up; a
     * configuration without a b9 entry goes straight to those two calls.
     */
    static void applyRealizer(final  GenericNodeRealizer realizer) {
        final b9 initializer = realizer.configuration.b9Impl;
        try {
            if (initializer != null) {
                initializer.initialize(realizer);
            }
        }
        catch (IllegalArgumentException ex) {
            throw ex;
        }
        realizer.reinitialize();
        realizer.invalidate();
    }

    /**
     * Builds a configuration under the given name without storing it, so it stays out of
     * configurationNames and later name lookups, and applies it at once.
     */
    static void setRealizerFromMap(final  GenericNodeRealizer realizer, final String name, final  Map map) {
        realizer.configuration = createConfiguration(name, map);
        applyRealizer(realizer);
    }

    /**
     * A key missing from the map leaves its field null and extra keys are ignored. A value whose
     * type does not match its field's cast throws ClassCastException, and no configuration is
     * returned.
     */
    private static  RealizerConfiguration createConfiguration(final  String name,final  Map map) {
        final RealizerConfiguration configuration = new RealizerConfiguration(name);
        try {
            configuration.kjImpl = (kj) map.get((GenericNodeRealizer.kjClass == null) ? (GenericNodeRealizer.kjClass = GenericNodeRealizer.classForName("b.e.kj")) : GenericNodeRealizer.kjClass);
            configuration.h0Impl = (h0) map.get((GenericNodeRealizer.h0Class == null) ? (GenericNodeRealizer.h0Class = GenericNodeRealizer.classForName("b.e.h0")) : GenericNodeRealizer.h0Class);
            configuration.h1Impl = (h1) map.get((GenericNodeRealizer.h1Class == null) ? (GenericNodeRealizer.h1Class = GenericNodeRealizer.classForName("b.e.h1")) : GenericNodeRealizer.h1Class);
            configuration.hiImpl = (hi) map.get((GenericNodeRealizer.hiClass == null) ? (GenericNodeRealizer.hiClass = GenericNodeRealizer.classForName("b.e.hi")) : GenericNodeRealizer.hiClass);
            configuration.iSImpl = (iS) map.get((GenericNodeRealizer.iSClass == null) ? (GenericNodeRealizer.iSClass = GenericNodeRealizer.classForName("b.e.iS")) : GenericNodeRealizer.iSClass);
            configuration.dqImpl = (dq) map.get((GenericNodeRealizer.dqClass == null) ? (GenericNodeRealizer.dqClass = GenericNodeRealizer.classForName("b.e.dq")) : GenericNodeRealizer.dqClass);
            configuration.l7Impl = (l7) map.get((GenericNodeRealizer.l7Class == null) ? (GenericNodeRealizer.l7Class = GenericNodeRealizer.classForName("b.e.l7")) : GenericNodeRealizer.l7Class);
            configuration.jEImpl = (jE) map.get((GenericNodeRealizer.jEClass == null) ? (GenericNodeRealizer.jEClass = GenericNodeRealizer.classForName("b.e.jE")) : GenericNodeRealizer.jEClass);
            configuration.dJImpl = (dJ) map.get((GenericNodeRealizer.dJClass == null) ? (GenericNodeRealizer.dJClass = GenericNodeRealizer.classForName("b.e.dJ")) : GenericNodeRealizer.dJClass);
            configuration.cZImpl = (cZ) map.get((GenericNodeRealizer.cZClass == null) ? (GenericNodeRealizer.cZClass = GenericNodeRealizer.classForName("b.e.cZ")) : GenericNodeRealizer.cZClass);
            configuration.gkImpl = (gk) map.get((GenericNodeRealizer.gkClass == null) ? (GenericNodeRealizer.gkClass = GenericNodeRealizer.classForName("b.e.gk")) : GenericNodeRealizer.gkClass);
            configuration.hImpl = (H) map.get((GenericNodeRealizer.hClass == null) ? (GenericNodeRealizer.hClass = GenericNodeRealizer.classForName("b.e.b.H")) : GenericNodeRealizer.hClass);
            configuration.cgImpl = (cg) map.get((GenericNodeRealizer.cgClass == null) ? (GenericNodeRealizer.cgClass = GenericNodeRealizer.classForName("b.e.cg")) : GenericNodeRealizer.cgClass);
            configuration.b9Impl = (b9) map.get((GenericNodeRealizer.b9Class == null) ? (GenericNodeRealizer.b9Class = GenericNodeRealizer.classForName("b.e.b9")) : GenericNodeRealizer.b9Class);
            configuration.jzImpl = (jz) map.get((GenericNodeRealizer.jzClass == null) ? (GenericNodeRealizer.jzClass = GenericNodeRealizer.classForName("b.e.jz")) : GenericNodeRealizer.jzClass);
            configuration.dAImpl = (dA) map.get((GenericNodeRealizer.dAClass == null) ? (GenericNodeRealizer.dAClass = GenericNodeRealizer.classForName("b.e.dA")) : GenericNodeRealizer.dAClass);
            configuration.ikImpl = (ik) map.get((GenericNodeRealizer.ikClass == null) ? (GenericNodeRealizer.ikClass = GenericNodeRealizer.classForName("b.e.ik")) : GenericNodeRealizer.ikClass);
            return configuration;
        }
        catch (IllegalArgumentException ex) {
            throw ex;
        }
    }

    /**
     * Delegates to the private constructor, so setup is identical.
     */
    RealizerConfigurations(final  ConfigurationAccess access) {
        this();
    }
}
