/*
 * Serializable holder for one name string, read and written directly.
 */
package app.table;

import java.io.Serializable;

final class ConfigName implements Serializable {
    String name;
}
