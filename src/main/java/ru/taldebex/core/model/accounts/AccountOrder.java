package ru.taldebex.core.model.accounts;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Порядок счетов: сохранённый порядок сверяется с текущим списком счетов.
 */
public final class AccountOrder {
  public static final ru.taldebex.core.model.accounts.AccountOrder INSTANCE = new AccountOrder();

  /**
   * Сохранённый порядок без идентификаторов, которых нет в списке, и без повторов;
   * новые идентификаторы — в конец, в порядке списка. Пустой сохранённый порядок
   * даёт список как есть.
   */
  public final java.util.List<java.lang.Long> reconcile(@org.jetbrains.annotations.NotNull()
  java.util.List<java.lang.Long> orderedIds, @org.jetbrains.annotations.NotNull()
  java.util.List<java.lang.Long> ids) {
    // An empty saved order returns the ids argument itself, not a copy, so a caller that changes
    // the result changes ids too.
    if (orderedIds.isEmpty()) {
      return ids;
    }
    Set<Long> feedIds = CollectionsKt.toSet(ids);
    ArrayList<Long> kept = new ArrayList<>();
    // Saved ids missing from the current list are dropped. Example: saved [3, 1, 9] with list [1,
    // 2, 3] keeps [3, 1].
    for (Long id : orderedIds) {
      if (feedIds.contains(id.longValue())) {
        kept.add(id);
      }
    }
    // Повторы убираются с сохранением порядка.
    List<Long> ordered = CollectionsKt.toList(CollectionsKt.toMutableSet(kept));
    Set<Long> orderedSet = CollectionsKt.toSet(ordered);
    ArrayList<Long> added = new ArrayList<>();
    // Ids in the current list that the saved order lacks are collected in list order; in the
    // example above that is [2].
    for (Long id : ids) {
      if (!orderedSet.contains(id.longValue())) {
        added.add(id);
      }
    }
    return CollectionsKt.plus(ordered, added);
  }

  /**
   * То же правило для самих объектов: сохранённый порядок — по идентификатору,
   * счета, которых этот порядок не знает, — в конец, в порядке списка.
   */
  @org.jetbrains.annotations.NotNull()
  public final java.util.List<ru.taldebex.core.model.accounts.Account> sort(@org.jetbrains.annotations.NotNull()
  java.util.List<ru.taldebex.core.model.accounts.Account> accounts, @org.jetbrains.annotations.NotNull()
  java.util.List<java.lang.Long> orderIds) {
    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(accounts, 10));
    // The map capacity is never below 16, whatever the list size.
    int initialCapacity = capacity < 16 ? 16 : capacity;
    Map<Long, Account> byOid = new LinkedHashMap<>(initialCapacity);
    for (Account account : accounts) {
      // A later account with the same oid replaces the earlier one, so each oid maps to the last
      // account seen with it.
      byOid.put(account.getOid(), account);
    }
    ArrayList<Long> feedIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(accounts, 10));
    for (Account account : accounts) {
      feedIds.add(account.getOid());
    }
    // feedIds keeps every oid, repeats included, while byOid holds one account per oid.
    List<Long> order = reconcile(orderIds, feedIds);
    ArrayList<Account> sorted = new ArrayList<>();
    for (Long id : order) {
      Account account = byOid.get(id.longValue());
      // An id with no account in byOid is skipped rather than adding null.
      if (account != null) {
        sorted.add(account);
      }
    }
    return sorted;
  }

  private AccountOrder() {
    super();
  }
}
