/*
 * Bundles many unrelated helpers in one class: each constructor sets kind and fills the untyped
 * slots primary and secondary with the objects one role needs, and each method casts those slots
 * back to the types it expects. A method therefore works only on an instance built by the matching
 * constructor, and a mismatch fails with a ClassCastException or NullPointerException. The roles
 * include an int position table with a list of indexed items, a flag-keyed map of pending info, a
 * counter gate, a file lock taken while a database opens, SQL writes with a unique-constraint
 * fallback, HTTP and JSON response callbacks, a bitmap cache, text boundary search, window-inset
 * padding and location requests. Where one interface method serves more than one role, it branches
 * on kind.
 */
package app.printing;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.b1_2;

import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.gms.internal.measurement.x_2;
import com.google.android.gms.location.LocationRequest;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import d7.q;

import app.viewparent.r_2;
import app.viewparent.s_2;
import app.viewparent.u1_2;
import app.viewparent.z1_2;

import app.model.a0_2;
import app.model.j_2;
import app.model.o_2;

import i9.i;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import api.params.g_2;
import api.params.k_2;
import api.params.l0_2;
import api.params.t0_2;
import api.params.u_2;

import l5.c1_2;
import l5.e1_2;
import l5.f1_2;
import l5.g0_2;
import l5.g1_2;
import l5.w0_2;

import m3.n_2;

import m5.p_2;

import org.xmlpull.v1.XmlPullParserException;

import qf.m_2;

import rg.b0_2;
import rg.n0;
import rg.q0_2;

import ru.tmtka.itpc.android.R;

import app.crypto.dispatch.c0_2;

import app.core.n1_2;

import v7.l_2;
import v7.o0;

import w8.f_2;
import w8.h_2;

import x4.j1_2;

/**
 * Implements many callback interfaces at once, and each instance meaningfully supports only the
 * methods whose casts match what its constructor stored; calling any other method on it casts the
 * slots to the wrong types.
 */
public final class MultiHelper implements g_2, u7.g_2, f_2, h_2, kh.f_2, rg.f_2, k_2, v5.b_2, s_2, q2.e_2, q6.g_2 {
    /**
     * Set once by a constructor and never changed; e, g and j switch on it to pick the behaviour
     * for the role the instance was built for.
     */
    public final int kind;
    /**
     * Holds the main object of the role, for example an int array, a map, a lock file name, a Gson
     * instance or a callback, depending on the constructor used.
     */
    public Object primary;
    /**
     * Holds the second object of the role; lockFile and d assign it after construction, because it
     * stores the open FileChannel while the lock is held and null otherwise.
     */
    public Object secondary;

    /**
     * Resolves the calendar style from the context theme and reads its styled attributes; the
     * entries at indices 9 and 10 are converted by bc.f_2.p and kept in primary and secondary, and
     * kind becomes 6.
     */
    public MultiHelper(Context context) {
        this.kind = 6;
        TypedArray attributes = context.obtainStyledAttributes(za.b_2.Z(context, i.class.getCanonicalName(), R.attr.materialCalendarStyle).data, x8.a_2.m);
        bc.f_2.p(context, attributes.getResourceId(4, 0));
        bc.f_2.p(context, attributes.getResourceId(2, 0));
        bc.f_2.p(context, attributes.getResourceId(3, 0));
        bc.f_2.p(context, attributes.getResourceId(5, 0));
        ColorStateList itemColor = a.a_2.u(context, attributes, 7);
        this.primary = bc.f_2.p(context, attributes.getResourceId(9, 0));
        bc.f_2.p(context, attributes.getResourceId(8, 0));
        this.secondary = bc.f_2.p(context, attributes.getResourceId(10, 0));
        Paint firstItemPaint = new Paint();
        firstItemPaint.setColor(itemColor.getDefaultColor());
        // A TypedArray must be recycled after use, so this comes last, once every index has been
        // read from it.
        attributes.recycle();
    }

    // Only unique-constraint violations are swallowed; anything else is rethrown.
    public static void rethrowUnlessUnique(SQLException sQLException) {
        String message = sQLException.getMessage();
        // A null message counts as not matching and the exception is rethrown; otherwise m_2.p0
        // checks the text against "unique" with its flag true and against the two numeric strings
        // with the flag false.
        if (message != null && (m_2.p0(message, "unique", true) || m_2.p0(message, "2067", false) || m_2.p0(message, "1555", false))) {
            return;
        }
        throw sQLException;
    }

    /**
     * Counts lines by walking the items one at a time: a line is counted when currentLineItem
     * reaches itemsPerLine, and the counter then restarts at zero. For 5 items with 2 per line,
     * the counter goes 1,2(count 1),1,2(count 2),1 and ends at 1; since 1+1 is not greater than 2,
     * the result is 2. For 4 items with 1 per line, the result is 4.
     */
    public static int countRows(int totalItems, int itemsPerLine) {
        int item = 0;
        int i = 0;
        int currentLineItem = 0;
        while (item < totalItems) {
            currentLineItem++;
            if (currentLineItem == itemsPerLine) {
                currentLineItem = 0;
                i++;
            } else if (currentLineItem > itemsPerLine) {
                i++;
                currentLineItem = 1;
            }
            item++;
        }
        // After the loop, one more line is counted only when the leftover count plus one exceeds
        // itemsPerLine; with zero items and a positive limit this adds nothing and the result is
        // 0.
        if (currentLineItem + 1 > itemsPerLine) {
            i++;
        }
        return i;
    }

    /**
     * Requires the kind 14 constructor, which puts a SparseIntArray in primary; only that array is
     * cleared, and the one in secondary keeps its entries.
     */
    public final void clearIndices() {
        ((SparseIntArray) this.primary).clear();
    }

    /**
     * Loads the bounds checker in secondary with the two limits that the g0_2 helper reports
     * through d() and c(), and the two positions it reports for the view, then evaluates it with a
     * fixed flag set. Requires the kind 16 constructor.
     */
    public final boolean isViewVisible(View view) {
        f1_2 viewBoundsCheck = (f1_2) this.secondary;
        g0_2 orientationHelper = (g0_2) this.primary;
        int startAfterPadding = orientationHelper.d();
        int endAfterPadding = orientationHelper.c();
        int decoratedStart = orientationHelper.b(view);
        int decoratedEnd = orientationHelper.a(view);
        viewBoundsCheck.b = startAfterPadding;
        viewBoundsCheck.c = endAfterPadding;
        viewBoundsCheck.d = decoratedStart;
        viewBoundsCheck.e = decoratedEnd;
        viewBoundsCheck.a = 24579;
        return viewBoundsCheck.a();
    }

    /**
     * Takes an exclusive lock on the file named in primary, built by the String constructor as the
     * name plus ".lck". While secondary already holds a channel, the call does nothing, so a
     * second call before release does not lock again.
     */
    public final void lockFile() throws IOException {
        String str = (String) this.primary;
        if (((FileChannel) this.secondary) == null) {
            try {
                File cacheFile = new File(str);
                // Missing parent directories are created first; otherwise FileOutputStream throws
                // when the directory does not exist.
                File parentFile = cacheFile.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                // FileChannel.lock blocks until this process gets an exclusive lock on the whole
                // file; the lock lasts until the channel is closed, which d does by closing
                // secondary and setting it to null.
                FileChannel channel = new FileOutputStream(cacheFile).getChannel();
                this.secondary = channel;
                if (channel != null) {
                    channel.lock();
                }
            } catch (Throwable th) {
                FileChannel fileChannel = (FileChannel) this.secondary;
                if (fileChannel != null) {
                    fileChannel.close();
                }
                this.secondary = null;
                throw new IllegalStateException(j1_2.f("Unable to lock file: '", str, "'."), th);
            }
        }
    }

    // Exponential backoff capped at 30 seconds, scaled by the supplied factor.
    public final long computeBackoffDelay(int i) {
        // The exponent comes from x1.c_2.l applied to i with the bounds 0 and 16. With an exponent
        // of 3 the base is 8 × 1000 = 8000 ms; with 5 it would be 32000 ms, which the minimum cuts
        // to 30000 ms. A factor of 0.5 from the gf.a_2 in primary then gives 15000 ms.
        double baseDelay = Math.min((1L << x1.c_2.l(i, 0, 16)) * 1000.0d, 30000.0d);
        return (long) (((Number) ((gf.a_2) this.primary).invoke()).doubleValue() * baseDelay);
    }

    /**
     * Opens itemCount empty slots at position i in the int table, where -1 marks an empty slot.
     * Example: a table starting [7,8,9,...] with i=1 and itemCount=2 becomes [7,-1,-1,8,9,...];
     * the last itemCount values fall off the end. If the table is null or i is past its end,
     * nothing changes, and the item list is not updated either.
     */
    public final void insertItems(int i, int itemCount) {
        int[] iArr = (int[]) this.primary;
        if (iArr == null || i >= iArr.length) {
            return;
        }
        int i2 = i + itemCount;
        // The table grows first so that i+itemCount is a valid index, which keeps the destination
        // of the copy below in range.
        ensureCapacity(i2);
        int[] iArr2 = (int[]) this.primary;
        System.arraycopy(iArr2, i, iArr2, i2, (iArr2.length - i) - itemCount);
        Arrays.fill((int[]) this.primary, i, i2, -1);
        // Every item in the secondary list whose position t is at or after i moves up by
        // itemCount, which keeps the items in step with the shifted table.
        List globalItems = (ArrayList) this.secondary;
        if (globalItems != null) {
            for (int i3 = globalItems.size() - 1; i3 >= 0; i3--) {
                c1_2 indexedItem = (c1_2) ((ArrayList) this.secondary).get(i3);
                int i4 = indexedItem.t;
                if (i4 >= i) {
                    indexedItem.t = i4 + itemCount;
                }
            }
        }
    }

    /**
     * Closes the range [i, i+itemCount) by shifting the tail left and filling the freed slots at
     * the end with -1. Example: [7,8,9,4,...] with i=1 and itemCount=2 becomes [7,4,...,-1,-1]. A
     * null table or an i past its end leaves everything unchanged.
     */
    public final void removeItems(int i, int itemCount) {
        int[] iArr = (int[]) this.primary;
        if (iArr == null || i >= iArr.length) {
            return;
        }
        int i2 = i + itemCount;
        ensureCapacity(i2);
        int[] iArr2 = (int[]) this.primary;
        System.arraycopy(iArr2, i2, iArr2, i, (iArr2.length - i) - itemCount);
        int[] iArr3 = (int[]) this.primary;
        Arrays.fill(iArr3, iArr3.length - itemCount, iArr3.length, -1);
        List globalItems = (ArrayList) this.secondary;
        if (globalItems != null) {
            // The list is walked from the back so that removing an element does not shift the
            // indices of elements still to be visited.
            for (int i3 = globalItems.size() - 1; i3 >= 0; i3--) {
                c1_2 indexedItem = (c1_2) ((ArrayList) this.secondary).get(i3);
                int i4 = indexedItem.t;
                if (i4 >= i) {
                    // Items inside the removed range are dropped from the list, and items after it
                    // move down by itemCount; items before i keep their position.
                    if (i4 < i2) {
                        ((ArrayList) this.secondary).remove(i3);
                    } else {
                        indexedItem.t = i4 - itemCount;
                    }
                }
            }
        }
    }

    /**
     * Handles only the first "id" attribute of the current tag and then returns; if the tag has no
     * id attribute, nothing is stored. The parsed set is stored in the SparseArray in secondary
     * under that id, even when parsing stopped early on an exception.
     */
    public final void loadConstraintSet(Context context, XmlResourceParser xmlResourceParser) {
        n_2 constraintSet = new n_2();
        int attributeCount = xmlResourceParser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            String attributeName = xmlResourceParser.getAttributeName(i);
            String attributeValue = xmlResourceParser.getAttributeValue(i);
            if (attributeName != null && attributeValue != null && "id".equals(attributeName)) {
                int id;
                // A value such as "@id/header" is resolved by looking up "header" as an id
                // resource of this package; a value without a slash falls through to the numeric
                // form below.
                if (attributeValue.contains("/")) {
                    String substring = attributeValue.substring(attributeValue.indexOf(47) + 1);
                    id = context.getResources().getIdentifier(substring, "id", context.getPackageName());
                } else {
                    id = -1;
                }
                if (id == -1) {
                    // A value with no slash, such as "x42", has its first character dropped and
                    // the rest parsed as an integer, giving 42. A one-character value only logs
                    // the error and leaves the id at -1; digits that are not valid make parseInt
                    // throw.
                    if (attributeValue.length() > 1) {
                        id = Integer.parseInt(attributeValue.substring(1));
                    } else {
                        Log.e("ConstraintLayoutStates", "error in parsing id");
                    }
                }
                try {
                    int eventType = xmlResourceParser.getEventType();
                    m3.i constraintInfo = null;
                    parsing:
                    for (; eventType != 1; eventType = xmlResourceParser.next()) {
                        if (eventType != 0) {
                            if (eventType != 2) {
                                if (eventType == 3) {
                                    // End tags are compared in lower case, so any spelling of
                                    // Constraint, Guideline or ConstraintOverride closes the
                                    // current entry. It is stored in the set under its a field,
                                    // and a new start tag is then needed before any child element.
                                    switch (xmlResourceParser.getName().toLowerCase(Locale.ROOT)) {
                                        case "guideline":
                                        case "constraint":
                                        case "constraintoverride":
                                            constraintSet.c.put(constraintInfo.a, constraintInfo);
                                            constraintInfo = null;
                                            break;
                                        case "constraintset":
                                            break parsing;
                                        default:
                                            break;
                                    }
                                }
                            } else {
                                // Start tags are matched exactly as written. Guideline, Barrier,
                                // Constraint and ConstraintOverride begin a new entry; the child
                                // tags add attributes to the entry that is open and throw, with
                                // the parser line number, when none is open.
                                switch (xmlResourceParser.getName()) {
                                    case "Layout":
                                        if (constraintInfo == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                        }
                                        constraintInfo.d.a(context, Xml.asAttributeSet(xmlResourceParser));
                                        break;
                                    case "Motion":
                                        if (constraintInfo == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                        }
                                        constraintInfo.c.a(context, Xml.asAttributeSet(xmlResourceParser));
                                        break;
                                    case "ConstraintOverride":
                                        constraintInfo = n_2.d(context, Xml.asAttributeSet(xmlResourceParser), true);
                                        break;
                                    case "PropertySet":
                                        if (constraintInfo == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                        }
                                        constraintInfo.b.a(context, Xml.asAttributeSet(xmlResourceParser));
                                        break;
                                    case "Transform":
                                        if (constraintInfo == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                        }
                                        constraintInfo.e.a(context, Xml.asAttributeSet(xmlResourceParser));
                                        break;
                                    case "Guideline":
                                        constraintInfo = n_2.d(context, Xml.asAttributeSet(xmlResourceParser), false);
                                        // A guideline is the same kind of entry, with d.a set to
                                        // true.
                                        constraintInfo.d.a = true;
                                        break;
                                    case "Barrier":
                                        constraintInfo = n_2.d(context, Xml.asAttributeSet(xmlResourceParser), false);
                                        // A barrier is the same kind of entry, with d.g0 set to 1.
                                        constraintInfo.d.g0 = 1;
                                        break;
                                    case "Constraint":
                                        constraintInfo = n_2.d(context, Xml.asAttributeSet(xmlResourceParser), false);
                                        break;
                                    case "CustomMethod":
                                    case "CustomAttribute":
                                        if (constraintInfo == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                        }
                                        // Custom attributes and methods are read from the parser
                                        // into the f collection of the open entry, rather than
                                        // through an attribute set like the other children.
                                        m3.b_2.a(context, xmlResourceParser, constraintInfo.f);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } else {
                            xmlResourceParser.getName();
                        }
                    }
                } catch (XmlPullParserException e2) {
                    e2.printStackTrace();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
                ((SparseArray) this.secondary).put(id, constraintSet);
                return;
            }
        }
    }

    /**
     * Looks up the pending entry for key in the map in primary and removes bit i from its flags.
     * Bit 4 returns field b and bit 8 returns field c. Example: flags 13 with i=4 becomes 9 and
     * returns b; a later call with i=8 makes it 1, returns c, and, since neither 4 nor 8 is left,
     * removes the entry even though bit 1 is still set.
     */
    public final r_2 consumeFlaggedInfo(w0_2 key, int i) {
        s.g0_2 arrayMap = (s.g0_2) this.primary;
        int indexOfKey = arrayMap.d(key);
        if (indexOfKey < 0) {
            return null;
        }
        g1_2 pendingEntry = (g1_2) arrayMap.i(indexOfKey);
        if (pendingEntry == null) {
            return null;
        }
        // Returns null when the entry lacks the requested bit, so a second call for the same bit
        // finds nothing.
        if ((pendingEntry.a & i) == 0) {
            return null;
        }
        // i ^ -1 is the bitwise complement of i, so only the requested bit is cleared and the
        // others stay.
        pendingEntry.a &= i ^ -1;
        int remainingFlags = pendingEntry.a;
        r_2 pendingInfo;
        if (i == 4) {
            pendingInfo = pendingEntry.b;
        } else {
            if (i != 8) {
                q.n("Must provide flag PRE or POST");
                return null;
            }
            pendingInfo = pendingEntry.c;
        }
        // 12 is the mask for bits 4 and 8 together. When neither remains, the entry leaves the map
        // and its fields are reset before it goes to g1_2.d.c.
        if ((remainingFlags & 12) == 0) {
            arrayMap.g(indexOfKey);
            pendingEntry.a = 0;
            pendingEntry.b = null;
            pendingEntry.c = null;
            g1_2.d.c(pendingEntry);
        }
        return pendingInfo;
    }

    /**
     * Clears only the lowest flag bit, since -2 has every bit set except bit 0; for example, flags
     * 13 become 12. Bits 4 and 8 and the stored info stay, and a missing key is ignored.
     */
    public final void clearPendingFlag(w0_2 key) {
        g1_2 pendingEntry = (g1_2) ((s.g0_2) this.primary).get(key);
        if (pendingEntry == null) {
            return;
        }
        pendingEntry.a &= -2;
    }

    /**
     * Removes every trace of key. The s.m_2 in secondary is searched from the highest index down
     * for a slot whose value is this exact object, and only the first match found is marked; the
     * map entry in primary is then removed and reset the same way consumeFlaggedInfo resets it.
     */
    public final void removeHolder(w0_2 key) {
        s.m_2 longSparseArray = (s.m_2) this.secondary;
        int size = longSparseArray.l() - 1;
        while (size >= 0) {
            if (key != longSparseArray.m(size)) {
                size--;
                continue;
            }
            Object obj = longSparseArray.v[size];
            Object obj2 = s.n_2.a;
            // The slot is overwritten with the s.n_2.a marker and t_3 is set, rather than the
            // array being compacted; a slot that already holds the marker is left as it is.
            if (obj != obj2) {
                longSparseArray.v[size] = obj2;
                longSparseArray.t_3 = true;
            }
            break;
        }
        g1_2 pendingEntry = (g1_2) ((s.g0_2) this.primary).remove(key);
        if (pendingEntry != null) {
            pendingEntry.a = 0;
            pendingEntry.b = null;
            pendingEntry.c = null;
            g1_2.d.c(pendingEntry);
        }
    }

    /**
     * Undoes one successful tryAcquire. Both methods lock this, so the flag check and the counter
     * change in tryAcquire cannot interleave with this decrement. Requires the constructor that
     * stores an AtomicInteger in primary.
     */
    public final void unblock() {
        synchronized (this) {
            ((AtomicInteger) this.primary).decrementAndGet();
            if (((AtomicInteger) this.primary).get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }

    /**
     * For each element, calls the za.b_2 in primary; if that throws an SQLException that
     * rethrowUnlessUnique lets pass, calls G on the z9.c_2 in secondary for the same element. Any
     * other SQLException stops the loop, and elements handled before it stay written. A null
     * iterable does nothing.
     */
    public final void insertAll(v5.a_2 database, Iterable iterable) {
        // getClass() makes a null database fail at once with a NullPointerException, before any
        // element is processed.
        database.getClass();
        if (iterable != null) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                try {
                    ((za.b_2) this.primary).L(database, next);
                } catch (SQLException e) {
                    rethrowUnlessUnique(e);
                    ((z9.c_2) this.secondary).G(database, next);
                }
            }
        }
    }

    /**
     * Same unique-constraint fallback as insertAll, for a single object.
     */
    public final void insertOne(v5.a_2 database, Object obj) {
        database.getClass();
        try {
            ((za.b_2) this.primary).L(database, obj);
        } catch (SQLException e) {
            rethrowUnlessUnique(e);
            ((z9.c_2) this.secondary).G(database, obj);
        }
    }

    @Override
    public void a() {
        try {
            ((j_2) this.primary).B((u7.e_2) this.secondary, true, new w8.i());
        } catch (RemoteException e) {
        }
    }

    @Override
    public void accept(Object obj, Object obj2) {
        w8.i taskSource = (w8.i) obj2;
        j_2 client = (j_2) obj;
        m8.a_2 locationOptions = (m8.a_2) this.primary;
        n1_2 cancellation = (n1_2) this.secondary;
        s7.c_2[] availableFeatures = client.i();
        int throttleArgument = 2;
        l_2 cancelToken = null;
        int useCallback = 1;
        if (availableFeatures != null) {
            int i2 = 0;
            s7.c_2 feature;
            while (true) {
                if (i2 >= availableFeatures.length) {
                    feature = null;
                    break;
                }
                feature = availableFeatures[i2];
                if ("location_updates_with_callback".equals(feature.t)) {
                    break;
                }
                i2++;
            }
            if (feature != null && feature.b() >= 1L) {
                x_2 service = (a0_2) client.t();
                i8.g_2 currentLocationCallback = new i8.g_2(taskSource);
                i8.m_2 locationRequestHolder = new i8.m_2(4, null, currentLocationCallback, null, null);
                Parcel data = service.J();
                i8.d_2.b(data, locationOptions);
                i8.d_2.b(data, locationRequestHolder);
                Parcel parcel = service.K(data, 92);
                // The reply carries a cancel token binder. A local instance is used directly when
                // queryLocalInterface finds one in this process; otherwise an o0 proxy wraps the
                // remote binder.
                IBinder readStrongBinder = parcel.readStrongBinder();
                int stubMarker = v7.k_2.d;
                if (readStrongBinder != null) {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
                    if (queryLocalInterface instanceof l_2) {
                        cancelToken = (l_2) queryLocalInterface;
                    } else {
                        cancelToken = new o0(readStrongBinder, "com.google.android.gms.common.internal.ICancelToken", 2);
                    }
                }
                // The reply parcel is recycled only after the binder has been read from it.
                parcel.recycle();
                if (cancellation != null) {
                    // The i8.l_2 passed here wraps the token with variant 1; the second path uses
                    // variant 0 for its token.
                    cancellation.t(new i8.l_2(cancelToken, 1));
                    return;
                }
                return;
            }
        }
        s7.c_2[] availableFeatures2 = client.i();
        if (availableFeatures2 != null) {
            int i3 = 0;
            s7.c_2 feature3;
            while (true) {
                if (i3 >= availableFeatures2.length) {
                    feature3 = null;
                    break;
                }
                feature3 = availableFeatures2[i3];
                if ("get_current_location".equals(feature3.t)) {
                    break;
                }
                i3++;
            }
            if (feature3 != null && feature3.b() >= 2L) {
                x_2 service2 = (a0_2) client.t();
                i8.g_2 currentLocationCallback2 = new i8.g_2(taskSource);
                Parcel data2 = service2.J();
                i8.d_2.b(data2, locationOptions);
                // On this path the callback goes into the parcel as a raw binder instead of inside
                // a request holder.
                data2.writeStrongBinder(currentLocationCallback2);
                Parcel parcel2 = service2.K(data2, 87);
                IBinder readStrongBinder2 = parcel2.readStrongBinder();
                int stubMarker2 = v7.k_2.d;
                if (readStrongBinder2 != null) {
                    IInterface queryLocalInterface2 = readStrongBinder2.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
                    if (queryLocalInterface2 instanceof l_2) {
                        cancelToken = (l_2) queryLocalInterface2;
                    } else {
                        cancelToken = new o0(readStrongBinder2, "com.google.android.gms.common.internal.ICancelToken", 2);
                    }
                }
                parcel2.recycle();
                if (cancellation != null) {
                    cancellation.t(new i8.l_2(cancelToken, 0));
                    return;
                }
                return;
            }
        }
        // The four-argument constructor swaps its two objects, so this instance holds taskSource
        // in primary and client in secondary.
        MultiHelper multiHelper = new MultiHelper(3, client, taskSource, false);
        gb.b_2 clientWrapper = new gb.b_2(multiHelper);
        u7.e_2 listenerKey = (u7.e_2) clientWrapper.c;
        listenerKey.getClass();
        MultiHelper multiHelper2 = new MultiHelper(clientWrapper, 4, taskSource);
        w8.i taskSource2 = new w8.i();
        // Builds the one-shot request from the options: the second value is 0, the duration must
        // be positive, and priority, accuracy, max age and extra settings are copied from the
        // options fields.
        m8.c_2 locationRequestBuilder = new m8.c_2(0L, locationOptions.v);
        locationRequestBuilder.c = 0L;
        long durationMillis = locationOptions.w;
        // A durationMillis of zero or less fails this check with the given message.
        v7.a0_2.a("durationMillis must be greater than 0", durationMillis > 0L);
        locationRequestBuilder.e = durationMillis;
        locationRequestBuilder.b(locationOptions.u);
        locationRequestBuilder.c(locationOptions.t);
        locationRequestBuilder.l = locationOptions.x;
        int throttleBehavior = locationOptions.y;
        boolean validThrottle;
        // Throttle values 0, 1 and 2 pass, and any other value fails the check below, which puts
        // the value into its message. Example: 2 passes with argument 2; 5 fails and the message
        // reports 5.
        if (throttleBehavior != 0 && throttleBehavior != 1) {
            if (throttleBehavior != 2) {
                throttleArgument = throttleBehavior;
                validThrottle = false;
            } else {
                validThrottle = true;
            }
        } else {
            throttleArgument = throttleBehavior;
            validThrottle = true;
        }
        v7.a0_2.c(validThrottle, "throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant", throttleArgument);
        locationRequestBuilder.k = throttleBehavior;
        // Field h is set to true unconditionally, whatever the options say.
        locationRequestBuilder.h = true;
        locationRequestBuilder.m = locationOptions.z;
        LocationRequest build = locationRequestBuilder.a();
        u7.e_2 listenerKey2 = (u7.e_2) clientWrapper.c;
        listenerKey2.getClass();
        s7.c_2[] availableFeatures3 = client.i();
        if (availableFeatures3 != null) {
            int i5 = 0;
            s7.c_2 feature5;
            while (true) {
                if (i5 >= availableFeatures3.length) {
                    feature5 = null;
                    break;
                }
                feature5 = availableFeatures3[i5];
                if ("location_updates_with_callback".equals(feature5.t)) {
                    break;
                }
                i5++;
            }
            // useCallback stays 1 only when the features list exists and lists the callback
            // feature at version 1 or higher; it decides which transaction is sent below.
            if (feature5 == null || feature5.b() < 1L) {
                useCallback = 0;
            }
        } else {
            useCallback = 0;
        }
        // The listener map is updated under its own lock, so the lookup, the check and the put
        // happen as one step against other users of client.A.
        synchronized (client.A) {
            i8.i pendingRequest = (i8.i) client.A.get(listenerKey2);
            // An existing registration under the same key is allowed only on the callback path,
            // where it is passed along in the request holder; on the other path it makes the call
            // throw.
            if (pendingRequest != null && useCallback == 0) {
                pendingRequest.d.getClass();
                throw new IllegalStateException();
            }
            i8.i pendingRequest2 = new i8.i(multiHelper2);
            client.A.put(listenerKey2, pendingRequest2);
            if (useCallback != 0) {
                x_2 service3 = (a0_2) client.t();
                // The tag is built from the identity hash of the listener's object, so requests
                // for different listener objects carry different tags.
                String tag = "GetCurrentLocation@" + System.identityHashCode(listenerKey2.a);
                i8.m_2 locationRequestHolder2 = new i8.m_2(2, pendingRequest == null ? null : pendingRequest, pendingRequest2, null, tag);
                i8.f_2 callbackAdapter = new i8.f_2(null, taskSource2);
                Parcel data3 = service3.J();
                i8.d_2.b(data3, locationRequestHolder2);
                i8.d_2.b(data3, build);
                data3.writeStrongBinder(callbackAdapter);
                service3.L(data3, 88);
            } else {
                x_2 service4 = (a0_2) client.t();
                i8.n_2 requestUpdate = new i8.n_2(build, null, false, false, false, false, Long.MAX_VALUE);
                i8.e_2 resultCallback = new i8.e_2(taskSource2, pendingRequest2);
                String tag2 = "GetCurrentLocation@" + System.identityHashCode(listenerKey2.a);
                o_2 updateRequest = new o_2(1, requestUpdate, null, pendingRequest2, null, resultCallback, tag2);
                Parcel data4 = service4.J();
                i8.d_2.b(data4, updateRequest);
                service4.L(data4, 59);
            }
        }
        // Attaches i8.c_2, wrapping the caller's taskSource, to the task of taskSource2, which the
        // service callback completes.
        taskSource2.a.b(new i8.c_2(taskSource));
        if (cancellation != null) {
            // Kind 5 with the client in primary and the listener key in secondary selects a(),
            // which runs the unregistration when cancellation fires.
            cancellation.t(new MultiHelper(client, 5, listenerKey));
        }
    }

    @Override
    public Object b(u_2 call) {
        Executor executor = (Executor) this.secondary;
        if (executor == null) {
            return call;
        }
        return new g6.b_2(executor, call);
    }

    @Override
    public void c(rg.e_2 call, IOException iOException) {
        try {
            ((g_2) this.primary).e((u_2) this.secondary, iOException);
        } catch (Throwable th) {
            t0_2.r(th);
            th.printStackTrace();
        }
    }

    @Override
    public v5.a_2 d(String str) {
        try {
            str.getClass();
            m5.o_2 openHelper = (m5.o_2) this.secondary;
            // ":memory:" is kept as given; any other name becomes an absolute path under the
            // application's database directory.
            if (!str.equals(":memory:")) {
                str = openHelper.c.a.getDatabasePath(str).getAbsolutePath();
                str.getClass();
            }
            // The lock file is requested only when the open helper is neither already opened (a)
            // nor initializing (b) and the database is not in memory, so later opens skip the
            // cross-process lock.
            boolean z = !openHelper.a && !openHelper.b && !str.equals(":memory:");
            n5.a_2 lockFile = new n5.a_2(str, z);
            ReentrantLock reentrantLock = lockFile.a;
            reentrantLock.lock();
            MultiHelper multiHelper = lockFile.b;
            // Only a failure to take the file lock is reported as a bad database path.
            boolean fileLocked = true;
            try {
                if (multiHelper != null) {
                    try {
                        multiHelper.lockFile();
                    } catch (Throwable th) {
                        fileLocked = false;
                        throw th;
                    }
                }
                v5.a_2 create;
                try {
                    // Flag b is true only while m5.o_2.a is running below, so a second open
                    // started from inside that step throws here.
                    if (openHelper.b) {
                        throw new IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?");
                    }
                    create = ((v5.b_2) this.primary).d(str);
                    if (!openHelper.a) {
                        try {
                            openHelper.b = true;
                            m5.o_2.a(openHelper, create);
                        } finally {
                            openHelper.b = false;
                        }
                    } else {
                        // Once initialization has finished, each new connection gets synchronous
                        // NORMAL in write-ahead logging mode and FULL in any other journal mode
                        // before b and d.s are applied to it.
                        if (openHelper.c.g == p_2.WRITE_AHEAD_LOGGING) {
                            z9.c_2.D(create, "PRAGMA synchronous = NORMAL");
                        } else {
                            z9.c_2.D(create, "PRAGMA synchronous = FULL");
                        }
                        m5.o_2.b(create);
                        openHelper.d.s(create);
                    }
                } catch (Throwable th2) {
                    if (multiHelper != null) {
                        FileChannel fileChannel = (FileChannel) multiHelper.secondary;
                        if (fileChannel != null) {
                            try {
                                fileChannel.close();
                            } finally {
                                multiHelper.secondary = null;
                            }
                        }
                    }
                    throw th2;
                }
                if (multiHelper != null) {
                    FileChannel fileChannel = (FileChannel) multiHelper.secondary;
                    if (fileChannel != null) {
                        try {
                            fileChannel.close();
                        } finally {
                            multiHelper.secondary = null;
                        }
                    }
                }
                return create;
            } catch (Throwable th3) {
                // Errors thrown after the file lock succeeded pass through unchanged; only lock
                // failures are wrapped with the path in the message.
                if (fileLocked) {
                    throw th3;
                }
                throw new IllegalStateException("Unable to open database '" + str + "'. Was a proper path / name used in Room's database builder?", th3);
            } finally {
                reentrantLock.unlock();
            }
        } catch (Throwable th) {
            // The outer catch rethrows through sneakyThrow, so checked exceptions reach the caller
            // without this method declaring them.
            throw sneakyThrow(th);
        }
    }

    @Override
    public void e(kh.d_2 call, Throwable th) {
        // Kind 0 reports the failure to the callback on the current thread. A jg.f_2 failure
        // becomes a ge.a_2 built from the wrapper's v string and the throwable's simple class
        // name, and any other throwable becomes a ge.c_2. Other kinds post the failure to the
        // executor held in the wrapper's v field.
        switch (this.kind) {
            case 0:
                call.getClass();
                g6.b_2 executorWrapper = (g6.b_2) this.secondary;
                ((g_2) this.primary).g(executorWrapper, l0_2.b(th instanceof jg.f_2 ? new ge.a_2((String) executorWrapper.v, th.getClass().getSimpleName()) : new ge.c_2(th)));
                return;
            default:
                ((Executor) ((g6.b_2) this.secondary).v).execute(new jc.f_2(this, (g_2) this.primary, th, 2));
                return;
        }
    }

    @Override
    public q6.b_2 f(q6.a_2 cacheKey) {
        q6.d_2 cacheValue = (q6.d_2) ((q6.e_2) this.secondary).h(cacheKey);
        if (cacheValue == null) {
            return null;
        }
        return new q6.b_2(cacheValue.a, cacheValue.b);
    }

    @Override
    public void g(kh.d_2 call, l0_2 response) {
        // Kind 0 converts the response through the wrapper's a and delivers it on the current
        // thread; other kinds hand the response to jc.f_2 with variant 1 on the wrapper's
        // executor, where failures use variant 2.
        switch (this.kind) {
            case 0:
                call.getClass();
                g6.b_2 executorWrapper = (g6.b_2) this.secondary;
                ((g_2) this.primary).g(executorWrapper, l0_2.b(executorWrapper.a(response)));
                return;
            default:
                ((Executor) ((g6.b_2) this.secondary).v).execute(new jc.f_2(this, (g_2) this.primary, response, 1));
                return;
        }
    }

    @Override
    public int h(int offset) {
        do {
            q2.f_2 boundaryIterator = (q2.f_2) this.secondary;
            boundaryIterator.a(offset);
            offset = ((java.text.BreakIterator) boundaryIterator.e).preceding(offset);
            if (offset == -1) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.primary).charAt(offset)));
        return offset;
    }

    @Override
    public int i(int offset) {
        do {
            q2.f_2 boundaryIterator = (q2.f_2) this.secondary;
            boundaryIterator.a(offset);
            offset = ((java.text.BreakIterator) boundaryIterator.e).following(offset);
            if (offset == -1) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.primary).charAt(offset - 1)));
        return offset;
    }

    @Override
    public Object j(Object obj) {
        try {
            switch (this.kind) {
                // Kind 19 decodes the body with the Gson TypeAdapter in secondary. The character
                // reader is created once per body and cached in its field t, using the charset
                // from the content type when present and qf.a_2.a otherwise.
                case 19: {
                    q0_2 responseBody = (q0_2) obj;
                    Gson gson = (Gson) this.primary;
                    rg.o0 charsetReader = responseBody.t;
                    if (charsetReader == null) {
                        ih.j_2 source = responseBody.j();
                        b0_2 contentType = responseBody.c();
                        Charset charset = qf.a_2.a;
                        if (contentType != null) {
                            qf.k_2 mediaTypePattern = b0_2.d;
                            Charset charset2 = contentType.a(null);
                            if (charset2 == null) {
                                charset2 = qf.a_2.a;
                            } else {
                                charset = charset2;
                            }
                        }
                        charsetReader = new rg.o0(source, charset);
                        responseBody.t = charsetReader;
                    }
                    JsonReader newJsonReader = gson.newJsonReader(charsetReader);
                    try {
                        Object read = ((TypeAdapter) this.secondary).read(newJsonReader);
                        JsonToken peek = newJsonReader.peek();
                        // Input left after the value ends makes the conversion fail, so a trailing
                        // second document is rejected rather than ignored.
                        if (peek != JsonToken.END_DOCUMENT) {
                            throw new JsonIOException("JSON document was not fully consumed.");
                        }
                        return read;
                    } finally {
                        responseBody.close();
                    }
                }
                default: {
                    // Any other kind reads the whole body into a String and decodes it with the
                    // formatter held in the u field of the j5.c_2, using the jg.a_2 in primary.
                    q0_2 responseBody2 = (q0_2) obj;
                    responseBody2.getClass();
                    j5.c_2 formatHolder = (j5.c_2) this.secondary;
                    jg.a_2 deserializer = (jg.a_2) this.primary;
                    String body = responseBody2.k();
                    return ((og.c_2) formatHolder.u).a(body, deserializer);
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public void k(q6.a_2 cacheKey, Bitmap bitmap, Map map) {
        int sizeOf = o8.e_2.r(bitmap);
        e1_2 cache = (q6.e_2) this.secondary;
        int maxSize;
        synchronized ((c0_2) cache.g) {
            maxSize = cache.b;
        }
        if (sizeOf <= maxSize) {
            cache.l(cacheKey, new q6.d_2(bitmap, map, sizeOf));
            return;
        }
        cache.m(cacheKey);
        ((a2.b_2) this.primary).t(cacheKey, bitmap, map, sizeOf);
    }

    @Override
    public Type l() {
        return (Type) this.primary;
    }

    @Override
    public void m(rg.e_2 call, n0 response) {
        g_2 callback = (g_2) this.primary;
        u_2 responseCall = (u_2) this.secondary;
        l0_2 parse;
        try {
            parse = responseCall.d(response);
        } catch (Throwable th2) {
            t0_2.r(th2);
            try {
                callback.e(responseCall, th2);
            } catch (Throwable th3) {
                t0_2.r(th3);
                th3.printStackTrace();
            }
            return;
        }
        try {
            callback.g(responseCall, parse);
        } catch (Throwable th) {
            t0_2.r(th);
            th.printStackTrace();
        }
    }

    @Override
    public void n(int level) {
        if (level >= 40) {
            ((q6.e_2) this.secondary).p(-1);
            return;
        }
        boolean z = false;
        if (10 <= level && level < 20) {
            z = true;
        }
        if (z) {
            e1_2 cache = (q6.e_2) this.secondary;
            int currentSize;
            synchronized ((c0_2) cache.g) {
                currentSize = cache.c;
            }
            cache.p(currentSize / 2);
        }
    }

    @Override
    public z1_2 o(View view, z1_2 windowInsetsCompat) {
        c4.f_2 bottomSheetHolder = (c4.f_2) this.primary;
        d8.d_2 initialPadding = (d8.d_2) this.secondary;
        int startPadding = initialPadding.a;
        int endPadding = initialPadding.b;
        int bottomPadding = initialPadding.c;
        u1_2 insets = windowInsetsCompat.a;
        u3.c_2 systemBarInsets = insets.f(519);
        u3.c_2 keyboardInsets = insets.f(32);
        BottomSheetBehavior behavior = (BottomSheetBehavior) bottomSheetHolder.u;
        int insetTop = systemBarInsets.b;
        int insetRight = systemBarInsets.c;
        int insetLeft = systemBarInsets.a;
        // The top inset is always copied into behavior.w, before any of the optional paddings
        // below are applied.
        behavior.w = insetTop;
        boolean isRtl = view.getLayoutDirection() == 1;
        int paddingBottom = view.getPaddingBottom();
        int paddingStart = view.getPaddingLeft();
        int paddingEnd = view.getPaddingRight();
        boolean applyBottomInset = behavior.o;
        if (applyBottomInset) {
            // The bottom inset is stored in behavior.v and added to the captured bottom padding;
            // when o is false, the view's current bottom padding is kept.
            paddingBottom = (behavior.v = windowInsetsCompat.a()) + bottomPadding;
        }
        int newPaddingLeft = behavior.p ? (isRtl ? endPadding : startPadding) + insetLeft : paddingStart;
        int newPaddingRight = behavior.q_2 ? (isRtl ? startPadding : endPadding) + insetRight : paddingEnd;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean z = false;
        // Margins change only when the behavior asks for them and the value actually differs;
        // setLayoutParams is called only when something changed, which avoids an extra layout
        // pass.
        if (behavior.s && layoutParams.leftMargin != insetLeft) {
            layoutParams.leftMargin = insetLeft;
            z = true;
        }
        if (behavior.t && layoutParams.rightMargin != insetRight) {
            layoutParams.rightMargin = insetRight;
            z = true;
        }
        if (behavior.u && layoutParams.topMargin != systemBarInsets.b) {
            layoutParams.topMargin = systemBarInsets.b;
            z = true;
        }
        if (z) {
            view.setLayoutParams(layoutParams);
        }
        view.setPadding(newPaddingLeft, view.getPaddingTop(), newPaddingRight, paddingBottom);
        boolean applyGestureInset = bottomSheetHolder.t;
        if (applyGestureInset) {
            // The d value of the keyboard insets is stored in behavior.m only when the holder's t
            // flag is set.
            behavior.m = keyboardInsets.d;
        }
        // behavior.I() runs only when one of the stored inset values above may have changed.
        if (applyBottomInset || applyGestureInset) {
            behavior.I();
        }
        return windowInsetsCompat;
    }

    @Override
    public int p(int offset) {
        CharSequence charSequence = (CharSequence) this.primary;
        do {
            q2.f_2 boundaryIterator = (q2.f_2) this.secondary;
            boundaryIterator.a(offset);
            offset = ((java.text.BreakIterator) boundaryIterator.e).following(offset);
            if (offset == -1 || offset == charSequence.length()) {
                return -1;
            }
        } while (Character.isWhitespace(charSequence.charAt(offset)));
        return offset;
    }

    @Override
    public w8.p_2 q(Object obj) {
        Boolean enabled = (Boolean) obj;
        kb.l_2 crashReportManager = (kb.l_2) this.secondary;
        if (!enabled) {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
            }
            qb.c_2 crashDirectory = crashReportManager.g;
            kb.g_2 filter = kb.l_2.r;
            // Only files that the class's filter r accepts are deleted from this directory; the
            // three directories below are cleared in full through qb.a_2.a.
            for (File file : (List<File>) qb.c_2.p(((File) crashDirectory.c).listFiles(filter))) {
                file.delete();
            }
            qb.c_2 reportDirectories = ((qb.a_2) crashReportManager.m.b).b;
            qb.a_2.a(qb.c_2.p(((File) reportDirectories.e).listFiles()));
            qb.a_2.a(qb.c_2.p(((File) reportDirectories.f).listFiles()));
            qb.a_2.a(qb.c_2.p(((File) reportDirectories.g).listFiles()));
            crashReportManager.q_2.c(null);
            return a4_2.w(null);
        }
        Log.isLoggable("FirebaseCrashlytics", 3);
        boolean booleanValue = enabled;
        b1_2 arbiter = crashReportManager.b;
        if (booleanValue) {
            ((w8.i) arbiter.x).c(null);
            return ((w8.p_2) this.primary).k(crashReportManager.e.a, new j5.c_2(9, this));
        }
        arbiter.getClass();
        q.q("An invalid data collection token was used.");
        return null;
    }

    @Override
    public int r(int offset) {
        do {
            q2.f_2 boundaryIterator = (q2.f_2) this.secondary;
            boundaryIterator.a(offset);
            offset = ((java.text.BreakIterator) boundaryIterator.e).preceding(offset);
            if (offset == -1 || offset == 0) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.primary).charAt(offset - 1)));
        return offset;
    }

    /**
     * Creates the entry through g1_2.a when the key is missing, then stores info in field c and
     * sets bit 8; a later consumeFlaggedInfo with 8 returns it. A second call replaces c, and the
     * bit stays set.
     */
    public final void putInfo(w0_2 key, r_2 info) {
        s.g0_2 arrayMap = (s.g0_2) this.primary;
        g1_2 pendingEntry = (g1_2) arrayMap.get(key);
        if (pendingEntry == null) {
            pendingEntry = g1_2.a();
            arrayMap.put(key, pendingEntry);
        }
        pendingEntry.c = info;
        pendingEntry.a |= 8;
    }

    /**
     * Fails once the AtomicBoolean in secondary is true; otherwise it adds one to the counter,
     * which a matching unblock removes again.
     */
    public final boolean tryAcquire() {
        synchronized (this) {
            if (((AtomicBoolean) this.secondary).get()) {
                return false;
            }
            ((AtomicInteger) this.primary).incrementAndGet();
            return true;
        }
    }

    /**
     * Marks every slot of the table empty with -1 but keeps the array and its size, and drops the
     * reference to the item list.
     */
    public final void reset() {
        int[] iArr = (int[]) this.primary;
        if (iArr != null) {
            Arrays.fill(iArr, -1);
        }
        this.secondary = null;
    }

    /**
     * Creates an empty file named by primary in the c directory of the qb.c_2. If the file already
     * exists, createNewFile returns false and nothing happens; an IOException is logged, not
     * thrown.
     */
    public final void createMarkerFile() {
        String str = (String) this.primary;
        try {
            qb.c_2 crashDirectory = (qb.c_2) this.secondary;
            crashDirectory.getClass();
            new File((File) crashDirectory.c, str).createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: ".concat(str), e);
        }
    }

    /**
     * Grows the table so that index i is valid, filling new slots with -1. A null table gets
     * max(i, 10) + 1 slots, so i=4 gives 11. An existing table doubles until its length exceeds i,
     * so 11 slots with i=30 become 22 and then 44.
     */
    public final void ensureCapacity(int i) {
        int[] iArr = (int[]) this.primary;
        if (iArr == null) {
            int[] iArr2 = new int[Math.max(i, 10) + 1];
            this.primary = iArr2;
            Arrays.fill(iArr2, -1);
        } else if (i >= iArr.length) {
            int length = iArr.length;
            while (length <= i) {
                length *= 2;
            }
            int[] iArr3 = new int[length];
            System.arraycopy(iArr, 0, iArr3, 0, iArr.length);
            this.primary = iArr3;
            int[] iArr4 = (int[]) iArr3;
            Arrays.fill(iArr4, iArr.length, iArr4.length, -1);
        }
    }

    /**
     * Visits children from start toward i2, not including i2, one step at a time in either
     * direction; start 0 and i2 3 visit 0, 1 and 2. The first child that meets fullMatchFlags is
     * returned at once. Otherwise the result is the last child visited that met partialMatchFlags,
     * or null; a flag set of 0 disables that test.
     */
    public final View searchViewRange(int start, int i2, int fullMatchFlags, int partialMatchFlags) {
        f1_2 viewBoundsCheck = (f1_2) this.secondary;
        g0_2 orientationHelper = (g0_2) this.primary;
        int startAfterPadding = orientationHelper.d();
        int endAfterPadding = orientationHelper.c();
        int step = i2 > start ? 1 : -1;
        View match = null;
        while (start != i2) {
            View child = null;
            switch (orientationHelper.a) {
                case 0:
                    child = orientationHelper.b.u(start);
                    break;
                default:
                    child = orientationHelper.b.u(start);
                    break;
            }
            int decoratedStart = orientationHelper.b(child);
            int decoratedEnd = orientationHelper.a(child);
            viewBoundsCheck.b = startAfterPadding;
            viewBoundsCheck.c = endAfterPadding;
            viewBoundsCheck.d = decoratedStart;
            viewBoundsCheck.e = decoratedEnd;
            if (fullMatchFlags != 0) {
                viewBoundsCheck.a = fullMatchFlags;
                if (viewBoundsCheck.a()) {
                    return child;
                }
            }
            if (partialMatchFlags != 0) {
                viewBoundsCheck.a = partialMatchFlags;
                if (viewBoundsCheck.a()) {
                    match = child;
                }
            }
            start += step;
        }
        return match;
    }

    /**
     * Sets only kind; both slots stay null.
     */
    public MultiHelper(int kind, boolean enabled) {
        this.kind = kind;
    }

    /**
     * Stores the two objects in the order given, unlike the four-argument constructor below.
     */
    public MultiHelper(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Fills the slots according to kind: 10 gets a provider in primary only, 14 two
     * SparseIntArrays, 17 a map with an s.m_2, and 27 two LinkedHashMaps. Every other kind gets
     * two AtomicIntegers.
     */
    public MultiHelper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                aj.a_2 provider = new aj.a_2(19);
                this.primary = provider;
                break;
            case 14:
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
                break;
            case 17:
                this.primary = new s.g0_2(0);
                this.secondary = new s.m_2(null);
                break;
            case 27:
                this.primary = new LinkedHashMap();
                this.secondary = new LinkedHashMap();
                break;
            default:
                this.primary = new AtomicInteger();
                this.secondary = new AtomicInteger();
                break;
        }
    }

    /**
     * The lock file name is the given name with ".lck" appended; secondary stays null until
     * lockFile opens the channel.
     */
    public MultiHelper(String name) {
        this.kind = 26;
        this.primary = name.concat(".lck");
    }

    /**
     * The counter starts at zero and the flag at false, ready for tryAcquire and unblock.
     */
    public MultiHelper(lk.a_2 function) {
        this.kind = 25;
        this.primary = new AtomicInteger(0);
        this.secondary = new AtomicBoolean(false);
    }

    /**
     * getClass() makes a null factory fail at once; d later uses secondary as the open helper and
     * primary as the factory that creates the connection.
     */
    public MultiHelper(m5.o_2 clientHolder, v5.b_2 databaseFactory) {
        this.kind = 21;
        databaseFactory.getClass();
        this.secondary = clientHolder;
        this.primary = databaseFactory;
    }

    /**
     * The cache is built with this instance as its second argument, and k and n use it through
     * secondary; oversize bitmaps go to the store in primary.
     */
    public MultiHelper(int maxSize, a2.b_2 bitmapStore) {
        this.kind = 29;
        this.primary = bitmapStore;
        q6.e_2 bitmapCache = new q6.e_2(maxSize, this);
        this.secondary = bitmapCache;
    }

    /**
     * The two objects are stored in swapped order: the second argument goes to primary and the
     * first to secondary.
     */
    public MultiHelper(int kind, Object primary, Object secondary, boolean enabled) {
        this.kind = kind;
        this.primary = secondary;
        this.secondary = primary;
    }

    public MultiHelper(ak.m_2 lambda) {
        this.kind = 18;
        this.primary = lambda;
    }

    /**
     * The g0_2 helper goes into primary and a new bounds checker with no flags goes into
     * secondary; isViewVisible and searchViewRange read both.
     */
    public MultiHelper(g0_2 helper) {
        this.kind = 16;
        this.primary = helper;
        f1_2 viewBoundsCheck = new f1_2();
        viewBoundsCheck.a = 0;
        this.secondary = viewBoundsCheck;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is not checked at run time, so the same throwable
        // object is thrown unchanged; the RuntimeException return type lets callers write "throw
        // sneakyThrow(th)" so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
