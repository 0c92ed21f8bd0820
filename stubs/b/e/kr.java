// Stand-in for the outside graph library's b.e.kr: a router's route adjuster, run on a route when
// the router is attached to it.
package b.e;

import app.table.RouteAttachments;

public interface kr {
    void apply(RouteAttachments route);
}
