// Stand-in for the outside graph library's b.e.b9: the initializer part of a GenericNodeRealizer
// configuration, run on a realizer set to that configuration.
package b.e;

import app.table.GenericNodeRealizer;

public interface b9 {
    void initialize(GenericNodeRealizer realizer);
}
