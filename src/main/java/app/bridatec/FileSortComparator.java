/*
 * Holds several unrelated orderings in one Comparator, chosen by kind. Each branch casts both
 * arguments to the type it expects, so other types fail with ClassCastException. DEFAULT uses kind
 * 12, which, like every value above 11, falls to the Long ordering. Some branches hand pairs to
 * a.a_2.g, while others subtract int fields or use explicit sign checks.
 */
package app.bridatec;

import android.view.View;

import app.chat.OrderKey;
import app.chat.attach.PagerHost;
import h3.e_2;
import app.net.j_2;
import l5.m_2;
import qf.f_2;
import qf.h_2;
import qf.k_2;

import java.io.File;
import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * comparators selected by [kind]
 * kind 0 orders diagnostics archives by the first group of their name, descending
 */
public final class FileSortComparator implements Comparator {
    public static final FileSortComparator DEFAULT = new FileSortComparator(12);
    public final int kind;
    public FileSortComparator(final int kind){ this.kind = kind; }

    @Override
    public final int compare( final Object first, final Object second ) {
        switch(kind){
            case 0: {
                final File file1 = (File) first;
                final File file2 = (File) second;
                final k_2 archiveNamePattern = DiagnosticsCollector.archiveNamePattern;
                // The name of second is read first, so its element-1 value is passed before
                // first's; a name that does not match yields null for that operand.
                String name = file2.getName();
                h_2 matchEntire = archiveNamePattern.b(name);
                String g = matchEntire != null ? (String) ((f_2) matchEntire.a()).get(1) : null;
                String stampA = g;
                String name2 = file1.getName();
                h_2 matchEntire2 = archiveNamePattern.b(name2);
                String g2 = matchEntire2 != null ? (String) ((f_2) matchEntire2.a()).get(1) : null;
                String stampB = g2;
                return a.a_2.g(stampA, stampB);
            }
            case 1: {
                final e_2 viewState1 = (e_2) first;
                final e_2 viewState2 = (e_2) second;
                // Orders by field u, smaller first; for example, u values 3 and 7 give -4.
                int result = viewState1.u - viewState2.u;
                return result;
            }
            case 2: {
                final j_2 codecFormat1 = (j_2) first;
                final j_2 codecFormat2 = (j_2) second;
                return a.a_2.g(codecFormat1.a, codecFormat2.a);
            }
            case 3: {
                final m_2 subSection1 = (m_2) first;
                final m_2 subSection2 = (m_2) second;
                // Items with a non-null d come first, then items whose a is true, then larger b
                // first, then smaller c first; for example, b values 5 and 2 give 2 - 5 = -3, so
                // the item with b 5 sorts first.
                if (subSection1.d != null && subSection2.d == null) {
                    return -1;
                } else if (subSection1.d == null && subSection2.d != null) {
                    return 1;
                } else {
                    if (subSection1.a && !subSection2.a) return -1;
                    if (!subSection1.a && subSection2.a) return 1;
                    int result = subSection2.b - subSection1.b;
                    if (result == 0) {
                        return subSection1.c - subSection2.c;
                    }
                    return result;
                }
            }
            case 4: {
                final PagerHost choice1 = (PagerHost) first;
                final PagerHost choice2 = (PagerHost) second;
                return a.a_2.g(choice1.c, choice2.c);
            }
            case 5: {
                final View view1 = (View) first;
                final View view2 = (View) second;
                // Views with a smaller getTop, meaning higher on screen, sort first.
                return view1.getTop() - view2.getTop();
            }
            case 6: {
                final OrderKey order1 = (OrderKey) first;
                final OrderKey order2 = (OrderKey) second;
                int result = a.a_2.g(order1.timestamp(), order2.timestamp());
                return result;
            }
            case 7: {
                final View view1 = (View) first;
                final View view2 = (View) second;
                WeakHashMap weakHashMap = e4.s0_2.a;
                float left = e4.k0_2.g(view1);
                float right = e4.k0_2.g(view2);
                // Larger values from e4.k0_2.g sort first; NaN fails both tests and ties with
                // everything.
                if (left > right) {
                    return -1;
                }
                return left < right ? 1 : 0;
            }
            case 8: {
                final Map.Entry entry1 = (Map.Entry) first;
                final Map.Entry entry2 = (Map.Entry) second;
                // Kinds 8 and 9 behave the same: entries are compared by their Integer keys.
                return a.a_2.g((Integer) entry1.getKey(), (Integer) entry2.getKey());
            }
            case 9: {
                final java.util.Map.Entry entry1 = (java.util.Map.Entry) first;
                final java.util.Map.Entry entry2 = (java.util.Map.Entry) second;
                return a.a_2.g((Integer) entry1.getKey(), (Integer) entry2.getKey());
            }
            case 10: {
                final s5.g_2 weightedRating1 = (s5.g_2) first;
                final s5.g_2 weightedRating2 = (s5.g_2) second;
                return a.a_2.g(weightedRating1.a, weightedRating2.a);
            }
            case 11: {
                final s5.i stickerSetInfo1 = (s5.i) first;
                final s5.i stickerSetInfo2 = (s5.i) second;
                return a.a_2.g(stickerSetInfo1.a, stickerSetInfo2.a);
            }
            default: {
                // Kinds outside 0 to 11, DEFAULT among them, compare Long values in ascending
                // order; a null element throws NullPointerException when unboxed.
                final java.lang.Long messageId1 = (java.lang.Long) first;
                final java.lang.Long messageId2 = (java.lang.Long) second;
                return java.lang.Long.compare(messageId1, messageId2);
            }
        }
    }
}
