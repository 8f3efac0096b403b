/*
 * Gathers unrelated static utilities together with a multi-purpose object whose kind field picks
 * the behaviour of some interface methods. The static part includes a binary search of a
 * newline-separated byte table for dot-joined labels and a watchdog timeout queue. In that queue,
 * scheduleTimeout adds nodes and takeNextTimedOut hands back expired ones. It also has path and
 * protocol-name helpers and a reader of calendar-item style attributes. The instance methods cover
 * socket adapter matching, install-state decisions, install-result logging and log-backend
 * delegation; toString and determineInstallState branch on kind, and the other methods ignore it.
 */
package app.database;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.Log;

import androidx.lifecycle.b1_2;

import app.net.ResourceConstants;
import app.net.ResourceParser;

import app.common.SharedConstants;

import attrs.PackedFloatPair;

import queue.NodeQueue;

import sink.LogSink;

import layout.Constraints;
import layout.Density;

import components.ComponentFactory;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import install.InstallCallbacks;
import install.InstallChecker;
import install.InstallState;
import install.WatchdogThread;

import bytestring.ByteConstants;

import time.Clock;

import logging.DefaultLogBackend;
import logging.LogBackend;
import logging.Logger;
import logging.NoOpLogBackend;

import buffer.ByteData;
import buffer.ByteStream;
import buffer.ResourcePath;
import buffer.TimeoutNode;

import source.BoundedSourceFactory;

import java.io.EOFException;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocket;

import preconditions.ComposeStringResources;

import connection.ConnectionState;
import connection.StateObserver;

import checker.SupportChecker;

import load.DescriptorToString;
import load.LoadResult;
import load.ValueLoadResult;

import text.Charsets;
import text.StringFunctions;

import http.Route;

import shape.CornerSize;
import shape.ShapeResolver;

import arrays.ByteArrays;

import ssl.socket.OpenSslSocketAdapter;
import ssl.socket.SocketAdapter;
import ssl.socket.SocketAdapterFactory;

import collections.CollectionsKt;
import collections.FileUtils;

import styleable.CalendarItemStyleAttrs;

public final class SharedHelper implements ComponentFactory, SocketAdapterFactory, Clock, InstallCallbacks, SharedConstants, BoundedSourceFactory, LogBackend, SupportChecker, StateObserver, DescriptorToString {
    /**
     * Shared instance built with kind 6, so it takes the default branch in both toString and
     * determineInstallState.
     */
    public static final SharedHelper INSTANCE = new SharedHelper(6);
    /**
     * Only toString (27 gives a fixed name) and determineInstallState (7 checks the installed
     * version first) read this; the other methods ignore it.
     */
    public final int kind;

    public SharedHelper(int kind) {
        this.kind = kind;
    }

    // Binary search over newline-separated entries, matching the segments joined by '.'.
    public static final String indexOfSegments(ByteData byteData, ByteData[] options, int segmentIndex) {
        ByteData EMPTY = ByteConstants.EMPTY;
        // low and high are byte offsets into the table, not line numbers; each pass moves mid back
        // to the start of the line that contains it.
        int high = byteData.size();
        int low = 0;
        while (low < high) {
            int mid;
            // Walks back to the previous newline (byte 10), or to -1 at the start of the table, so
            // lineStart below is always the first byte of a line.
            for (mid = (low + high) / 2; mid > -1 && byteData.getByte(mid) != 10; mid--) {
            }
            int lineStart = mid + 1;
            int length = 1;
            int lineEnd;
            // The scan starts one byte past lineStart, so every line is assumed non-empty, and the
            // table must end with a newline or this reads past the last byte.
            while (true) {
                lineEnd = lineStart + length;
                if (byteData.getByte(lineEnd) == 10) {
                    break;
                }
                length++;
            }
            int lineLength = lineEnd - lineStart;
            int segment = segmentIndex;
            boolean expectDot = false;
            int segmentByte = 0;
            int lineByte = 0;
            int compareResult;
            // Compares the labels with the line one unsigned byte at a time and inserts a '.' (46)
            // between labels. For example, labels co and uk match the line co.uk byte for byte,
            // and the loop exits when lineByte reaches 5.
            while (true) {
                int segmentValue;
                if (expectDot) {
                    segmentValue = 46;
                    expectDot = false;
                } else {
                    byte segmentRaw = options[segment].getByte(segmentByte);
                    byte[] bytes = ByteArrays.EMPTY_BYTES;
                    segmentValue = segmentRaw & 0xff;
                }
                byte lineRaw = byteData.getByte(lineStart + lineByte);
                byte[] bytes = ByteArrays.EMPTY_BYTES;
                compareResult = segmentValue - (lineRaw & 0xff);
                // A non-zero difference means the labels sort before (negative) or after
                // (positive) this line, and that decides which half is searched next.
                if (compareResult != 0) {
                    break;
                }
                lineByte++;
                segmentByte++;
                if (lineByte == lineLength) {
                    break;
                }
                if (options[segment].size() != segmentByte) {
                    continue;
                }
                if (segment == options.length - 1) {
                    break;
                }
                segment++;
                // Set to -1 because the increment after the dot comparison brings it to 0, the
                // first byte of the next label.
                segmentByte = -1;
                expectDot = true;
            }
            // A positive result means the labels sort after this line, so the search resumes at
            // the byte after its newline; a negative result falls through to high = mid.
            if (compareResult >= 0) {
                if (compareResult > 0) {
                    low = lineEnd + 1;
                    continue;
                }
                // When the compared prefix is equal, the shorter side sorts first. The bytes left
                // in the line are compared with the bytes left in the current label plus all later
                // labels. For co.uk both counts are 0, so the line is returned; the single label
                // co against co.uk leaves 0 against 3, so the search moves to lower offsets.
                int lineBytesLeft = lineLength - lineByte;
                int segmentBytesLeft = options[segment].size() - segmentByte;
                segment++;
                int count = options.length;
                for (; segment < count; segment++) {
                    segmentBytesLeft += options[segment].size();
                }
                if (segmentBytesLeft >= lineBytesLeft) {
                    if (segmentBytesLeft <= lineBytesLeft) {
                        return byteData.substring(lineStart, lineLength + lineStart).decode(Charsets.UTF_8);
                    }
                    low = lineEnd + 1;
                    continue;
                }
            }
            high = mid;
        }
        // Null when the range closes without an exact match.
        return null;
    }

    // Starts the watchdog thread on first use, computes the deadline and enqueues the node.
    public static final void scheduleTimeout(TimeoutNode timeoutNode) {
        NodeQueue queue = TimeoutNode.queue;
        // The first call creates the head marker and starts one watchdog thread, marked as a
        // daemon so it does not keep the JVM alive.
        if (TimeoutNode.head == null) {
            TimeoutNode.head = new TimeoutNode();
            Thread watchdogThread = new WatchdogThread("Okio Watchdog");
            watchdogThread.setDaemon(true);
            watchdogThread.start();
        }
        long nanoTime = System.nanoTime();
        long timeoutNanos = timeoutNode.timeoutNanos;
        boolean hasDeadline = timeoutNode.hasDeadline;
        // With both a timeout and a deadline, the earlier one wins: at nanoTime 1000, a timeout of
        // 500 and a deadline 300 ns away give deadlineNanos = min(500, 300) + 1000 = 1300.
        if (timeoutNanos != 0L && hasDeadline) {
            timeoutNode.deadlineNanos = Math.min(timeoutNanos, timeoutNode.deadlineNanoTime() - nanoTime) + nanoTime;
        } else if (timeoutNanos != 0L) {
            timeoutNode.deadlineNanos = nanoTime + timeoutNanos;
        } else {
            // A node with neither a timeout nor a deadline must not be scheduled; it fails with
            // AssertionError.
            if (!hasDeadline) {
                throw new AssertionError();
            }
            timeoutNode.deadlineNanos = timeoutNode.deadlineNanoTime();
        }
        NodeQueue nodeQueue = TimeoutNode.queue;
        // The queue is 1-based: the first node goes to index 1, the slot that takeNextTimedOut
        // reads as the head.
        int size = nodeQueue.size + 1;
        nodeQueue.size = size;
        TimeoutNode[] nodes = (TimeoutNode[]) nodeQueue.nodes;
        // The array doubles before the write because index size equals the array length at that
        // point; with 8 slots, the eighth node would otherwise land out of bounds at index 8.
        if (size == nodes.length) {
            TimeoutNode[] grown = new TimeoutNode[size * 2];
            FileUtils.arrayCopy(0, 0, 14, nodes, grown);
            nodeQueue.nodes = grown;
        }
        nodeQueue.set(size, timeoutNode);
        // Signals the shared condition only when this node's waiting flag is 1.
        if (timeoutNode.waiting == 1) {
            TimeoutNode.condition.signal();
        }
    }

    /**
     * Takes as the name the bytes after the slash found by ByteData.indexOf, or after the
     * backslash when there is no slash. A rooted 2-byte path with no separator counts as an empty
     * name. The result is false only when that name ends with .class, compared with the
     * ignore-case flag set.
     */
    public static final boolean isNotClassFile(ResourcePath resourcePath) {
        ResourcePath rootPath = ResourceConstants.ROOT_PATH;
        ByteData byteData = resourcePath.path;
        int indexOf = ByteData.indexOf(byteData, ResourceParser.SLASH);
        if (indexOf == -1) {
            indexOf = ByteData.indexOf(resourcePath.path, ResourceParser.BACKSLASH);
        }
        if (indexOf != -1) {
            byteData = ByteData.slice(byteData, indexOf + 1, 0, 2);
        } else if (resourcePath.root() != null && byteData.size() == 2) {
            byteData = ByteData.EMPTY;
        }
        return !StringFunctions.endsWith(byteData.utf8(), ".class", true);
    }

    /**
     * Drops every HTTP_1_0 entry, then maps the rest to their protocol strings in list order; an
     * empty list gives an empty result.
     */
    public static ArrayList protocolNames(List list) {
        ArrayList arrayList = new ArrayList();
        for (Object route : list) {
            if (((Route) route) != Route.HTTP_1_0) {
                arrayList.add(route);
            }
        }
        ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            names.add(((Route) iterator.next()).protocol);
        }
        return names;
    }

    // Waits for the head node to time out; returns the head marker once the queue stayed idle.
    public static TimeoutNode takeNextTimedOut() throws InterruptedException {
        NodeQueue nodeQueue = TimeoutNode.queue;
        TimeoutNode timeoutNode = ((TimeoutNode[]) nodeQueue.nodes)[1];
        // On an empty queue it waits up to the idle timeout. It returns the head marker only if
        // the queue is still empty and the full idle time has passed, so the caller can tell an
        // idle result (head) from a request to check again (null).
        if (timeoutNode == null) {
            long startNanos = System.nanoTime();
            TimeoutNode.condition.await(TimeoutNode.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            if (((TimeoutNode[]) nodeQueue.nodes)[1] == null && System.nanoTime() - startNanos >= TimeoutNode.IDLE_TIMEOUT_NANOS) {
                return TimeoutNode.head;
            }
            return null;
        }
        long nanoTime = System.nanoTime();
        long waitNanos = timeoutNode.deadlineNanos - nanoTime;
        // If the head is not yet due, it waits until the deadline or a signal, then returns null
        // so the caller reads the head again, since it may have changed.
        if (waitNanos > 0L) {
            TimeoutNode.condition.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }
        nodeQueue.remove(timeoutNode);
        timeoutNode.status = 2;
        return timeoutNode;
    }

    /**
     * Writes each name from protocolNames as its length followed by the string, in list order, and
     * returns every byte written; HTTP_1_0 entries are left out.
     */
    public static byte[] encodeStrings(List list) throws EOFException {
        ByteStream byteStream = new ByteStream();
        for (Object name : protocolNames(list)) {
            String protocol = (String) name;
            byteStream.writeLength(protocol.length());
            byteStream.writeString(protocol);
        }
        return byteStream.readBytes(byteStream.size);
    }

    /**
     * Rejects a style resource id of 0 before reading anything. Indexes 0, 2, 1 and 3 of the
     * attribute array are read as left, top, right and bottom.
     */
    public static SharedHelper createFromAttributes(Context context, int styleResId) {
        ComposeStringResources.checkArgument("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0);
        TypedArray attributes = context.obtainStyledAttributes(styleResId, CalendarItemStyleAttrs.ATTRS);
        int left = attributes.getDimensionPixelOffset(0, 0);
        int top = attributes.getDimensionPixelOffset(2, 0);
        int right = attributes.getDimensionPixelOffset(1, 0);
        int bottom = attributes.getDimensionPixelOffset(3, 0);
        Rect rect = new Rect(left, top, right, bottom);
        PackedFloatPair.readAttr(context, attributes, 4);
        PackedFloatPair.readAttr(context, attributes, 9);
        PackedFloatPair.readAttr(context, attributes, 7);
        attributes.getDimensionPixelSize(8, 0);
        ShapeResolver.resolve(context, attributes.getResourceId(5, 0), attributes.getResourceId(6, 0), new CornerSize(0)).build();
        // The TypedArray is recycled only after every read; it must not be read after this point.
        attributes.recycle();
        SharedHelper style = new SharedHelper(14);
        // Each inset edge must pass checkNonNegative before the style is returned.
        ComposeStringResources.checkNonNegative(rect.left);
        ComposeStringResources.checkNonNegative(rect.top);
        ComposeStringResources.checkNonNegative(rect.right);
        ComposeStringResources.checkNonNegative(rect.bottom);
        return style;
    }

    /**
     * Writes the string into a ByteStream and parses it with ResourceParser, passing false as the
     * second argument.
     */
    public static ResourcePath toPath(String str) {
        ByteData slash = ResourceParser.SLASH;
        ByteStream byteStream = new ByteStream();
        byteStream.writeString(str);
        return ResourceParser.parse(byteStream, false);
    }

    /**
     * Goes through File.toString, so the path text is whatever the File holds, relative or
     * absolute.
     */
    public static ResourcePath fileToPath(File file) {
        String separator = ResourcePath.SEPARATOR;
        String path = file.toString();
        return toPath(path);
    }

    @Override
    public LoadResult createBoundedSource(long size, Constraints constraints, Density density) {
        return new ValueLoadResult(ComposeStringResources.rectOf(0L, size));
    }

    @Override
    public boolean isSupported(ConnectionState connectionState) {
        return false;
    }

    @Override
    public void onStateChange(ConnectionState connectionState, boolean closeAll) {
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return StringFunctions.startsWith(sslSocket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public SocketAdapter create(SSLSocket sslSocket) throws NoSuchMethodException {
        Class<?> socketClass = sslSocket.getClass();
        Class<?> current = socketClass;
        while (true) {
            if (current.getSimpleName().equals("OpenSSLSocketImpl")) {
                return new OpenSslSocketAdapter(current);
            }
            current = current.getSuperclass();
            if (current == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + socketClass);
            }
        }
    }

    @Override
    public void clear() {
        LogBackend logBackend;
        LogSink rootSink = Logger.ROOT_SINK;
        LogSink sink = Logger.SINK;
        if (sink == null || (logBackend = (DefaultLogBackend) sink.backend) == null) {
            logBackend = NoOpLogBackend.INSTANCE;
        }
        logBackend.clear();
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 27:
                return "RectangleShape";
            default:
                return super.toString();
        }
    }

    @Override
    public void logInstallResult(int code, Object data) {
        String message;
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                message = "";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", message, (Throwable) data);
        }
    }

    @Override
    public Object createComponent(b1_2 container) {
        return AnalyticsConnectorRegistrar.zza(container);
    }

    @Override
    public InstallState determineInstallState(Context context, String moduleId, InstallChecker installChecker) {
        switch (this.kind) {
            case 7:
                InstallState installState = new InstallState();
                int installedVersion = installChecker.checkInstalled(context, moduleId, true);
                installState.installedVersion = installedVersion;
                if (installedVersion != 0) {
                    installState.result = 1;
                    return installState;
                }
                int cachedVersion = installChecker.checkCached(context, moduleId);
                installState.cachedVersion = cachedVersion;
                if (cachedVersion != 0) {
                    installState.result = -1;
                    return installState;
                }
                return installState;
            default:
                // Other kinds read both versions, cached first. Both zero gives 0; otherwise the
                // result is -1 when the cached version is at least the installed one, and 1 when
                // it is not. For example, cached 3 and installed 2 give -1, cached 0 and installed
                // 2 give 1, and cached 2 and installed 0 give -1.
                InstallState state = new InstallState();
                state.cachedVersion = installChecker.checkCached(context, moduleId);
                int result = 1;
                int installed = installChecker.checkInstalled(context, moduleId, true);
                state.installedVersion = installed;
                int cached = state.cachedVersion;
                if (cached == 0) {
                    cached = 0;
                    if (installed == 0) {
                        result = 0;
                        state.result = result;
                        return state;
                    }
                }
                if (cached >= installed) {
                    result = -1;
                }
                state.result = result;
                return state;
        }
    }

    @Override
    public long nowMillis() {
        // Wall-clock time, so the value can jump when the system clock is changed.
        return System.currentTimeMillis();
    }

    @Override
    public List snapshot(File file) {
        LogBackend logBackend;
        LogSink rootSink = Logger.ROOT_SINK;
        LogSink sink = Logger.SINK;
        if (sink == null || (logBackend = (DefaultLogBackend) sink.backend) == null) {
            logBackend = NoOpLogBackend.INSTANCE;
        }
        return logBackend.snapshot(file);
    }
}
