/*
 * Packs three unrelated callbacks into one Function1, with kind choosing the branch and the four
 * captured values read differently in each branch. Kind 0 updates a MultiValueMap of cached
 * tokens. Kind 1 handles a tap on an accounts-sheet row by hiding the sheet once and then running
 * a callback. Any other kind fills a lazy list with a header and one row per receipt. Each call
 * casts the captured objects, so a constructor call must pass the types its kind expects or invoke
 * throws ClassCastException.
 */
package app.database;

import com.google.android.gms.internal.measurement.a4_2;

import app.accounts.summary.MainStateReducer;
import app.main.AccountsSheetActionLambda;
import app.main.MainStateContent;
import app.main.SheetHideCoroutine;
import app.ui.actions.NavigationDestination;
import app.ui.actions.NavigationTarget;

import composable.ComposableLambda;

import context.CoroutineScope;

import functions.Function0;
import functions.Function1;

import lazylist.LazyItems;

import prefs.CacheKey;
import prefs.MultiValueMap;

import ru.taldebex.core.designsystem.components.sheet.AppSheetState;
import ru.taldebex.ui.main.MainAccountsSheetKt;
import ru.taldebex.ui.main.MainReceiptsSheetsKt;
import ru.taldebex.ui.main.MainReceiptsSheetsKt$ReceiptsPastContent$lambda$33$lambda$32$$inlined$items$default$1;
import ru.taldebex.ui.main.MainReceiptsSheetsKt$ReceiptsPastContent$lambda$33$lambda$32$$inlined$items$default$2;
import ru.taldebex.ui.main.MainReceiptsSheetsKt$ReceiptsPastContent$lambda$33$lambda$32$$inlined$items$default$3;
import ru.taldebex.ui.main.MainReceiptsSheetsKt$ReceiptsPastContent$lambda$33$lambda$32$$inlined$items$default$4;
import ru.taldebex.ui.main.ReceiptRowUi;

import lang.Unit;

import collections.Collection2;

import lookup.IdLookup;

import runtime.ComposeMutableState;

import coroutines.CoroutineBuilders;

import java.util.Collection;
import java.util.HashSet;

public final class LambdaAction implements Function1 {
    /**
     * Picks the branch in invoke: 0 for the token map update, 1 for the accounts-sheet tap, and
     * anything else for the receipts list.
     */
    public final int kind;
    public final Object who;
    public final Object what;
    public final Object when;
    public final Object where;

    /**
     * kind is the last argument even though it is stored first; the four objects go to who, what,
     * when and where in that order.
     */
    public LambdaAction(Object obj, Object obj2, Object obj3, Object obj4, int kind) {
        this.kind = kind;
        this.who = obj;
        this.what = obj2;
        this.when = obj3;
        this.where = obj4;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                TokenCache tokenCache = (TokenCache) this.who;
                String token = (String) this.what;
                String value = (String) this.when;
                CacheKey cacheKey = (CacheKey) this.where;
                // The argument is the map being edited; this branch returns null rather than Unit.
                MultiValueMap multiValueMap = (MultiValueMap) obj;
                // When the token is already current, the map changes only if its stored entry
                // exists and holds a different value; a missing entry or an equal value leaves the
                // map untouched.
                if (((String) a4_2.z(multiValueMap, TokenCache.KEY_CURRENT, "")).equals(token)) {
                    CacheKey entry = tokenCache.entryFor(multiValueMap, token);
                    if (entry != null && !entry.value.equals(value)) {
                        // Locks on tokenCache so the eviction and the re-adding of the token to
                        // the set at cacheKey happen as one step for other code synchronized on
                        // the same cache.
                        synchronized (tokenCache) {
                            tokenCache.evict(multiValueMap, token);
                            // A fresh HashSet copies the stored set, so the set already in the map
                            // is not changed in place; a missing set starts empty.
                            HashSet hashSet = new HashSet((Collection) a4_2.z(multiValueMap, cacheKey, new HashSet()));
                            hashSet.add(token);
                            multiValueMap.put(cacheKey, hashSet);
                        }
                    }
                } else {
                    // For a new token the count defaults to 0. When the next value would be 30
                    // (stored count 29), rollover supplies a new count first; otherwise a stored 5
                    // is simply written back as 6.
                    long count = ((Long) a4_2.z(multiValueMap, TokenCache.KEY_COUNT, 0L)).longValue();
                    if (count + 1L == 30L) {
                        count = tokenCache.rollover(multiValueMap);
                    }
                    HashSet hashSet2 = new HashSet((Collection) a4_2.z(multiValueMap, cacheKey, new HashSet()));
                    hashSet2.add(token);
                    multiValueMap.put(cacheKey, hashSet2);
                    multiValueMap.put(TokenCache.KEY_COUNT, Long.valueOf(count + 1L));
                    // The token becomes current only after its set entry and the new count are
                    // written.
                    multiValueMap.put(TokenCache.KEY_CURRENT, token);
                }
                return null;
            case 1:
                CoroutineScope coroutineScope = (CoroutineScope) this.who;
                ComposeMutableState mutableState = (ComposeMutableState) this.what;
                AppSheetState appSheetState = (AppSheetState) this.when;
                Function1 callback = (Function1) this.where;
                // The argument is the tapped row position, which is passed to the callback once
                // the sheet has hidden.
                int position = (Integer) obj;
                float iconSize = MainAccountsSheetKt.IconSize;
                // The flag blocks re-entry: while it is true further taps do nothing, so only one
                // hide is launched until something sets it back to false.
                if (!(Boolean) mutableState.getValue()) {
                    mutableState.setValue(Boolean.TRUE);
                    // The callback is not called here; it runs from the completion handler of the
                    // coroutine that hides the sheet.
                    CoroutineBuilders.launch$default(coroutineScope, null, null, new SheetHideCoroutine(appSheetState, null, 0), 3).invokeOnCompletion(new AccountsSheetActionLambda(callback, position, mutableState));
                }
                return Unit.INSTANCE;
            default:
                IdLookup receipts = (IdLookup) this.who;
                Function0 headerAction = (Function0) this.what;
                Long selectedId = (Long) this.when;
                Function1 itemAction = (Function1) this.where;
                // The argument is the list scope: an item keyed header comes first, then one item
                // per receipt.
                NavigationTarget scope = (NavigationTarget) obj;
                ReceiptRowUi latestReceipt = MainReceiptsSheetsKt.latestReceipt;
                MainStateContent headerContent = new MainStateContent(2, headerAction);
                LazyItems.item(scope, "header", new ComposableLambda(890657977, headerContent, true), 2);
                MainStateReducer keyFactory = new MainStateReducer(7);
                MainReceiptsSheetsKt$ReceiptsPastContent$lambda$33$lambda$32$$inlined$items$default$1 contentTypeFactory = MainReceiptsSheetsKt$ReceiptsPastContent$lambda$33$lambda$32$$inlined$items$default$1.INSTANCE;
                // The count, keys, content types and row content all read from the same receipts,
                // so they line up by index.
                int size = ((Collection2) receipts).size();
                MainReceiptsSheetsKt$ReceiptsPastContent$lambda$33$lambda$32$$inlined$items$default$2 keys = new MainReceiptsSheetsKt$ReceiptsPastContent$lambda$33$lambda$32$$inlined$items$default$2(keyFactory,
                        receipts);
                MainReceiptsSheetsKt$ReceiptsPastContent$lambda$33$lambda$32$$inlined$items$default$3 contentTypes = new MainReceiptsSheetsKt$ReceiptsPastContent$lambda$33$lambda$32$$inlined$items$default$3(contentTypeFactory,
                        receipts);
                MainReceiptsSheetsKt$ReceiptsPastContent$lambda$33$lambda$32$$inlined$items$default$4 itemContent = new MainReceiptsSheetsKt$ReceiptsPastContent$lambda$33$lambda$32$$inlined$items$default$4(receipts,
                        selectedId, itemAction);
                ComposableLambda itemLambda = new ComposableLambda(-632812321, itemContent, true);
                ((NavigationDestination) scope).items(size, keys, contentTypes, itemLambda);
                return Unit.INSTANCE;
        }
    }
}
