/*
 * Chains a primary comparator with a tie-breaker: the delegate decides first, and only a zero
 * result falls through to a secondary comparison selected by kind. Kinds 0 and 3 and above require
 * a FileSortComparator delegate, and kind 2 requires another ComparatorWrapper, so wrappers can be
 * nested to add further tie-breakers. A delegate of the wrong type fails with ClassCastException.
 * The one-argument constructor picks kind 1.
 */
package app.bridatec;

import app.chat.OrderKey;
import f2.e0_2;
import m2.p_2;
import qf.f_2;
import qf.h_2;
import qf.k_2;
import qf.t_2;

import java.io.File;
import java.util.Comparator;

/** runs [delegate] first and, on a tie, compares a secondary key chosen by [kind] */
public final class ComparatorWrapper implements Comparator {
    public final Comparator delegate;
    public final int kind;
	public ComparatorWrapper( Comparator delegate ) { this.kind = 1; this.delegate = delegate; }
    public ComparatorWrapper(final Comparator delegate, final int kind){ this.kind = kind; this.delegate = delegate; }

	@Override
	public final int compare( final Object first, final Object second ) {
        switch(kind){
            case 0: {
                // Kind 0 compares File objects and breaks ties with the numeric value in element 2
                // of each archive-name match's a() list.
                int result = ((FileSortComparator) delegate).compare(first, second);
                if (result == 0) {
                    final File leftFile = (File) first;
                    final File rightFile = (File) second;
                    final k_2 archiveNamePattern = DiagnosticsCollector.archiveNamePattern;
                    String name = rightFile.getName();
                    h_2 matchEntire = archiveNamePattern.b(name);
                    // A name that does not match, a missing element, or a null from t_2.n0 all
                    // count as 0, so such files tie with each other.
                    Integer num = 0;
                    String g = matchEntire != null ? (String) ((f_2) matchEntire.a()).get(2) : null;
                    Integer n0 = g == null ? null : t_2.n0(g);
                    Integer counterA = n0;
                    if (counterA == null) {
                        counterA = num;
                    }
                    String name2 = leftFile.getName();
                    h_2 matchEntire2 = archiveNamePattern.b(name2);
                    String g2 = matchEntire2 != null ? (String) ((f_2) matchEntire2.a()).get(2) : null;
                    Integer n02 = g2 == null ? null : t_2.n0(g2);
                    Integer counterB = n02 == null ? num : n02;
                    // The counter from second is passed before the one from first, so the operands
                    // are swapped relative to compare; for example, counters 3 (first) and 5
                    // (second) reach a.a_2.g as (5, 3).
                    result = a.a_2.g(counterA, counterB);
                }
                return result;
            }
            case 1: {
                // Kind 1 accepts any delegate; the items must be p_2, and ties fall to e0_2.e0
                // applied to their c fields.
                final int result = delegate.compare(first, second);
                if (result != 0) return result;
                final p_2 leftWrapper = (p_2) first;
                final p_2 rightWrapper = (p_2) second;
                final e0_2 leftArchive = leftWrapper.c;
                final e0_2 rightArchive = rightWrapper.c;
                int result2 = e0_2.e0.compare(leftArchive, rightArchive);
                return result2;
            }
            case 2: {
                // Kind 2 delegates to another wrapper, so that wrapper's whole chain runs before
                // field g of each p_2 is compared.
                final int result = ((ComparatorWrapper) delegate).compare(first, second);
                if (result != 0) return result;
                final p_2 leftWrapper = (p_2) first;
                final p_2 rightWrapper = (p_2) second;
                final int leftOrdinal = leftWrapper.g;
                final Integer leftIndex = Integer.valueOf(leftOrdinal);
                final int rightOrdinal = rightWrapper.g;
                final Integer rightIndex = Integer.valueOf(rightOrdinal);
                int result2 = a.a_2.g(leftIndex, rightIndex);
                return result2;
            }
            default: {
                // Any kind above 2 treats the items as OrderKey and breaks ties on getOrder().
                final int result = ((FileSortComparator) delegate).compare(first, second);
                if (result != 0) return result;
                int orderA = ((OrderKey) first).getOrder();
                Integer orderInt = Integer.valueOf(orderA);
                int orderB = ((OrderKey) second).getOrder();
                Integer orderIntB = Integer.valueOf(orderB);
                return a.a_2.g(orderInt, orderIntB);
            }
        }
	}
}
