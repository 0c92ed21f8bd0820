package app.table;

/**
 * Switches read by the realizers, registries and copier. Nothing sets them, so they stay false.
 */
final class RouteFlags {
    static boolean mirrored;
    static boolean altMode;
}
