/*
 * Holds eleven icon fields, each an o_2 around a ValueSupplier whose type number selects a case in
 * ValueSupplier.invoke. Those cases call createIcon with a name and a path string. createIcon sets
 * up a 24-by-24 builder and turns the path string into a list, then adds that list with a v0_2
 * built from w_2.b and finishes the builder.
 */
package app.ui.theme;

import java.util.ArrayList;
import java.util.List;

import n1.v0_2;
import n1.w_2;

import se.o_2;

import t1.e_2;
import t1.f_2;
import t1.h0_2;

import te.r_2;

public final class Icons {
    public static final o_2 AttachFile;
    public static final o_2 BrokenImage;
    public static final o_2 CloudOff;
    public static final o_2 Camera;
    public static final o_2 Document;
    public static final o_2 ErrorOutline;
    public static final o_2 File;
    public static final o_2 Photo;
    public static final o_2 Report;
    public static final o_2 Schedule;
    public static final o_2 StarBorder;

    static {
        // Type numbers are assigned out of numeric order. Each must equal the ValueSupplier case
        // that carries the same name; for example, Report uses 1 and StarBorder uses 2.
        ValueSupplier valueSupplier = new ValueSupplier(0);
        AttachFile = new o_2(valueSupplier);
        ValueSupplier valueSupplier2 = new ValueSupplier(3);
        Schedule = new o_2(valueSupplier2);
        ValueSupplier valueSupplier3 = new ValueSupplier(4);
        CloudOff = new o_2(valueSupplier3);
        ValueSupplier valueSupplier4 = new ValueSupplier(5);
        BrokenImage = new o_2(valueSupplier4);
        ValueSupplier valueSupplier5 = new ValueSupplier(6);
        File = new o_2(valueSupplier5);
        ValueSupplier valueSupplier6 = new ValueSupplier(7);
        Photo = new o_2(valueSupplier6);
        ValueSupplier valueSupplier7 = new ValueSupplier(8);
        Document = new o_2(valueSupplier7);
        ValueSupplier valueSupplier8 = new ValueSupplier(9);
        Camera = new o_2(valueSupplier8);
        ValueSupplier valueSupplier9 = new ValueSupplier(10);
        ErrorOutline = new o_2(valueSupplier9);
        ValueSupplier valueSupplier10 = new ValueSupplier(1);
        Report = new o_2(valueSupplier10);
        ValueSupplier valueSupplier11 = new ValueSupplier(2);
        StarBorder = new o_2(valueSupplier11);
    }

    public static f_2 createIcon(int i, String str, String str2) {
        // Bit 8 of i picks the value passed to e_2.a. AttachFile passes 4, so 4 & 8 = 0 and the
        // value is 45. Every other icon passes 12, so 12 & 8 = 8 and the value is 0.
        float f = (i & 8) != 0 ? 0.0f : 45.0f;
        e_2 vectorBuilder = new e_2(str, 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        e_2.a(vectorBuilder, null, f, null, 497);
        int defaultValue = h0_2.a;
        r.b_2 pathParser = new r.b_2(15);
        // The list held in u is cleared and reused, or created when absent, so m always writes
        // into an empty list. If u is still null afterwards, r_2.t is added instead.
        ArrayList arrayList = (ArrayList) pathParser.u;
        if (arrayList == null) {
            arrayList = new ArrayList();
            pathParser.u = arrayList;
        } else {
            arrayList.clear();
        }
        pathParser.m(str2, arrayList);
        List arrayList2 = (ArrayList) pathParser.u;
        if (arrayList2 == null) {
            arrayList2 = r_2.t;
        }
        e_2.b(vectorBuilder, arrayList2, new v0_2(w_2.b), 16374);
        vectorBuilder.d();
        return vectorBuilder.c();
    }
}
