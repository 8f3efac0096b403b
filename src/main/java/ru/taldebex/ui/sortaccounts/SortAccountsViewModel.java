/*
 * Backs the account sorting screen. The constructor launches three AccountsCollector coroutines in
 * viewModelScope, so they are cancelled with the view model. _access$applyAccounts stores a new
 * account list. Both that entry point and onReorder run resortAccounts. That method orders the
 * accounts by orderedIds and writes the resulting oid order back into orderedIds. It also
 * publishes one row per account in the UI state. onApply saves orderedIds and leaves the flow.
 * onClose and back leave without saving, so unsaved reordering is lost.
 */
package ru.taldebex.ui.sortaccounts;

import androidx.lifecycle.ViewModelKt;

import java.util.Collections;

import kotlin.text.StringsKt;
import kotlinx.collections.immutable.ExtensionsKt;

import ru.taldebex.R;
import ru.taldebex.core.text.TextResource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.taldebex.core.domain.profile.GetProfileUseCase;
import ru.taldebex.core.domain.profile.ObserveProfileUseCase;
import ru.taldebex.core.model.accounts.Account;
import ru.taldebex.core.model.accounts.AccountOrder;
import ru.taldebex.core.mvvm.BaseViewModel;
import ru.taldebex.model.repository.accounts.AccountOrderStorage;
import ru.taldebex.model.system.flow.FlowRouter;

import sortaccounts.AccountsCollector;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SortAccountsViewModel extends BaseViewModel<SortAccountsUiState, SortAccountsSideEffect> {

    public static final int $stable = 8;
    public final FlowRouter router;
    public final GetProfileUseCase getProfileUseCase;
    public final ObserveProfileUseCase observeProfileUseCase;
    public final AccountOrderStorage orderStorage;
    /**
     * Starts empty, so a resort before any accounts arrive publishes no rows.
     */
    public List<Account> accounts;
    /**
     * Current display order as oids. After each resort it holds exactly the oids of the sorted
     * accounts.
     */
    public List<Long> orderedIds;

    public SortAccountsViewModel(FlowRouter router, GetProfileUseCase getProfileUseCase, ObserveProfileUseCase observeProfileUseCase, AccountOrderStorage orderStorage) {
        super(new SortAccountsUiState());
        this.router = router;
        this.getProfileUseCase = getProfileUseCase;
        this.observeProfileUseCase = observeProfileUseCase;
        this.orderStorage = orderStorage;
        accounts = CollectionsKt.emptyList();
        orderedIds = CollectionsKt.emptyList();
        // Each coroutine gets the view model and a different integer selector. All three start
        // right away with the default start mode.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AccountsCollector(this, 2));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AccountsCollector(this, 0));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AccountsCollector(this, 1));
    }

    /** Replaces the account list and re-sorts it. */
    public static final void _access$applyAccounts(SortAccountsViewModel model, List<Account> accounts) {
        // The stored orderedIds is applied to the new list at once.
        model.accounts = accounts;
        model.resortAccounts();
    }

    /** Sorts the accounts by the current order and publishes them to the UI state. */
    public final void resortAccounts() {
        // AccountOrder decides how ids missing from the list, or accounts missing from the ids,
        // are handled.
        List<Account> collection = AccountOrder.INSTANCE.sort(this.accounts, this.orderedIds);
        // Sized to the list's length, or 10 if it is not a Collection.
        ArrayList<Long> collection2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(collection, 10));
        Iterator<Account> it = collection.iterator();
        while (it.hasNext()) {
            collection2.add(Long.valueOf(it.next().getOid()));
        }
        // Replacing the order with the oids actually present means onApply saves only the accounts
        // shown, in the shown order. For example, if the sort yields accounts with oids 7 then 5,
        // orderedIds becomes [7, 5].
        this.orderedIds = collection2;
        // One row per account, in sorted order. The oid is the title's only argument, and a blank
        // address becomes null rather than an empty line.
        ArrayList<SortAccountRow> rows = new ArrayList<>(collection.size());
        for (Account account : collection) {
            String address = account.getAddress();
            rows.add(new SortAccountRow(account.getOid(), new TextResource.Res(R.string.sort_account_title, Collections.singletonList(account.getOid())), StringsKt.isBlank(address) ? null : address));
        }
        // Only the row list of the state is replaced. The rows are made immutable first.
        setState(state -> state.copy(ExtensionsKt.toImmutableList(rows)));
    }

    public final void onApply() {
        // Saves before exiting, so the stored order matches the last published rows.
        this.orderStorage.save(this.orderedIds);
        this.router.exit();
    }

    public final void onBackPressed() {
        onClose();
    }

    public final void onClose() {
        // Exits without touching orderStorage.
        this.router.exit();
    }

    public final void onReorder(List<Long> orderedIds) {
        // The comparison is element by element and order matters: [1, 2] against [2, 1] triggers a
        // resort, while an identical list skips the state update.
        if (!orderedIds.equals(this.orderedIds)) {
            this.orderedIds = (List) orderedIds;
            resortAccounts();
        }
    }
}
