package app.table;

import b.e.*;
import b.e.b.H;

/**
 * A named set of GenericNodeRealizer parts, at most one per part class. A part left unset is null.
 */
class RealizerConfiguration {
    final String name;
    kj kjImpl;
    h0 h0Impl;
    h1 h1Impl;
    hi hiImpl;
    iS iSImpl;
    dq dqImpl;
    l7 l7Impl;
    jE jEImpl;
    dJ dJImpl;
    cZ cZImpl;
    gk gkImpl;
    H hImpl;
    cg cgImpl;
    b9 b9Impl;
    jz jzImpl;
    dA dAImpl;
    ik ikImpl;

    RealizerConfiguration(final String name) {
        this.name = name;
    }
}
