package app.table;

/**
 * The plain realizer a factory hands out as its default.
 */
final class DefaultRealizer implements Realizer {
}
