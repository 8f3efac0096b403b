package app.chat;

import com.google.android.gms.internal.measurement.k4_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Builds the next UI state from the chat state, the pending attach jobs and the history-loaded
 * flag.
 */
public final class AttachmentStateUpdate implements kotlin.jvm.functions.Function1 {

    public final ChatState2 chatState;

    public final List attachJobs;

    public final boolean historyLoaded;

    public AttachmentStateUpdate(ChatViewModel viewModel,
            ChatState2 chatState, List attachJobs,
            boolean historyLoaded) {
        this.chatState = chatState;
        this.attachJobs = attachJobs;
        this.historyLoaded = historyLoaded;
    }

    @Override
    public final Object invoke(Object obj) {
        ChatUiState uiState = (ChatUiState) obj;
        ChatState2 chatState = this.chatState;
        kotlinx.collections.immutable.ImmutableList items = chatState.items;
        List attachJobs = this.attachJobs;
        // With no jobs, the chat items pass through unchanged.
        if (!attachJobs.isEmpty()) {
            qf.f_2 reversed = new qf.f_2(attachJobs);
            ArrayList hostItems = new ArrayList<>(te.n_2.l0(reversed, 10));
            Iterator iterator = reversed.iterator();
            while (true) {
                // the reversed view walks its backing list iterator from the end
                ListIterator backing = (ListIterator) ((e1.c0_2) iterator).u;
                if (!backing.hasPrevious()) {
                    break;
                }
                AttachJobUi job = (AttachJobUi) backing.previous();
                hostItems.add(new HostAttach(r0.d_2.i(job.id, "attach-"), job));
            }
            items = k4_2.D(te.m_2.E0(hostItems, items));
        }
        // Duplicate action ids collapse into one entry. An empty job list yields an empty set.
        HashSet targetIds = new HashSet<>();
        Iterator iterator = attachJobs.iterator();
        while (iterator.hasNext()) {
            targetIds.add(((AttachJobUi) iterator.next()).actionId);
        }
        boolean isPersistent = targetIds instanceof tf.c_2;
        tf.c_2 targetIdSet = null;
        if (isPersistent) {
            targetIdSet = (tf.c_2) targetIds;
        }
        if (targetIdSet == null) {
            xf.c_2 result = xf.c_2.w;
            targetIdSet = result;
            targetIdSet.getClass();
            // With no target ids, xf.c_2.w is used unchanged and no builder is made.
            if (!targetIds.isEmpty()) {
                xf.d_2 builder = new xf.d_2(result);
                builder.addAll(targetIds);
                xf.c_2 built = builder.t;
                vf.f_2 mapBuilder = builder.w;
                if (built != null) {
                    vf.d_2 node = mapBuilder.t;
                    targetIdSet = built;
                } else {
                    vf.d_2 node = mapBuilder.t;
                    vf.d_2 map = mapBuilder.build();
                    result = new xf.c_2(builder.u, builder.v, map);
                    targetIdSet = result;
                    builder.t = result;
                }
            }
        }
        boolean endReached = chatState.endReached;
        // Loading shows while the chat is loading, or while it has no items and history has not
        // loaded yet. The set of busy action ids goes into the copy alongside the items.
        return ChatUiState.copy(
                uiState,
                items,
                null, false, false, null,
                chatState.loading || ((te.a_2) chatState.items).isEmpty() && !this.historyLoaded, endReached,
                false,
                targetIdSet,
                null, null, 14142);
    }
}
