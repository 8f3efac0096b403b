/*
 * Thin static wrappers that each make one platform call: enabling identity sharing on broadcast
 * options, building a grapheme-cluster segment finder, casting to SegmentFinder, an empty method,
 * and sending a broadcast with an options bundle.
 */
package app.input;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;

public abstract class ApiHelpers {
    public static BroadcastOptions allowShareIdentity(BroadcastOptions broadcastOptions) {
        return broadcastOptions.setShareIdentityEnabled(true);
    }

    public static GraphemeClusterSegmentFinder graphemeClusterFinder(CharSequence charSequence, TextPaint textPaint) {
        return new GraphemeClusterSegmentFinder(charSequence, textPaint);
    }

    public static SegmentFinder segmentFinderOf(Object obj) {
        // A non-null argument that is not a SegmentFinder throws ClassCastException here, while
        // null passes through unchanged.
        return (SegmentFinder) obj;
    }

    public static void noop() {
    }

    public static void sendBroadcastWithOptions(Context context, Intent intent, Bundle bundle) {
        // The null second argument asks for no receiver permission, and the bundle is passed on as
        // the broadcast options.
        context.sendBroadcast(intent, null, bundle);
    }
}
