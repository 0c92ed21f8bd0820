package app.table;

/**
 * What a realizer factory makes.
 */
interface Realizer {
}
