/*
 * Declares an empty class with no members, visible only inside its own package.
 */
package app.marker;

class Marker {}
