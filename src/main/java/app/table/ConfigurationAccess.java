package app.table;

/**
 * What the realizer configurations are made with; GenericNodeRealizer makes the one registry.
 */
class ConfigurationAccess {
}
