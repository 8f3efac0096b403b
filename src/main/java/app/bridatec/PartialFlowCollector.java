/*
 * Adapts flow so that each collect call routes values through a cg.l0_2 wrapped around the
 * caller's collector. The int passed to that wrapper depends on kind: 1, 6 and 12 for kinds 0, 1
 * and 2, and 15 for any other value.
 */
package app.bridatec;

/** wraps [flow], handing each value to the collector variant picked by [kind] */
public final class PartialFlowCollector implements cg.i {
    public final o5.j_2 flow;
    public final int kind;
    public PartialFlowCollector(o5.j_2 flow, int kind){ this.kind = kind; this.flow = flow; }
    @Override
    public final Object collect(final cg.j_2 collector, final we.d_2 continuation) {
        switch(kind){
            case 0: {
                final cg.l0_2 wrappedCollector = new cg.l0_2(collector, 1);
                Object obj = flow.collect(wrappedCollector, continuation);
                // A COROUTINE_SUSPENDED marker is passed back so the caller suspends too; any
                // other return value is replaced by se.z_2.a.
                return obj == xe.a_2.COROUTINE_SUSPENDED ? obj : se.z_2.a;
            }
            case 1: {
                final cg.l0_2 wrappedCollector = new cg.l0_2(collector, 6);
                Object obj = flow.collect(wrappedCollector, continuation);
                return obj == xe.a_2.COROUTINE_SUSPENDED ? obj : se.z_2.a;
            }
            case 2: {
                final cg.l0_2 wrappedCollector = new cg.l0_2(collector, 12);
                Object obj = flow.collect(wrappedCollector, continuation);
                return obj == xe.a_2.COROUTINE_SUSPENDED ? obj : se.z_2.a;
            }
            default: {
                final cg.l0_2 wrappedCollector = new cg.l0_2(collector, 15);
                Object obj = flow.collect(wrappedCollector, continuation);
                return obj == xe.a_2.COROUTINE_SUSPENDED ? obj : se.z_2.a;
            }
        }
    }
}
