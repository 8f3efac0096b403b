/*
 * A subclass of z0_2 whose k callback forwards its int and float arguments, with the owner given
 * at construction, to the static b1_2.f.
 */
package app.widget.support;

import app.widget.support.b1_2;
import app.widget.support.z0_2;

public final class ProgressChangeForwarder extends z0_2 {
    public final b1_2 owner;

    public ProgressChangeForwarder(b1_2 ownerArg) {
        super(ownerArg);
        this.owner = ownerArg;
    }

    @Override
    public final void k(int i, float f) {
        b1_2.f(this.owner, i, f);
    }
}
