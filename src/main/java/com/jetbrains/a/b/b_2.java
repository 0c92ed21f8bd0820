/*
 * Declares an empty package-private class that has no fields, methods or explicit constructors.
 */
package com.jetbrains.a.b;

class b_2 {}
