/*
 * Profile cache that reads and writes through two stores. The profile and the selected account id
 * go to KeyValueStorage, with the id under the ACCOUNT key. The account order is read from
 * AccountOrderStorage. Neither store is wrapped with extra logic, so what is persisted, and how,
 * is up to them.
 */
package ru.taldebex.model.data.storage;

import java.util.List;

import ru.taldebex.core.data.profile.ProfileCache;
import ru.taldebex.core.model.profile.UserProfile;
import ru.taldebex.model.repository.accounts.AccountOrderStorage;

public final class ProfileCacheImpl implements ProfileCache {
    public static final int $stable = 8;
    public final AccountOrderStorage accountOrderStorage;
    public final KeyValueStorage storage;

    public ProfileCacheImpl(KeyValueStorage keyValueStorage, AccountOrderStorage accountOrderStorage) {
        keyValueStorage.getClass();
        accountOrderStorage.getClass();
        this.storage = keyValueStorage;
        this.accountOrderStorage = accountOrderStorage;
    }

    @Override // ru.taldebex.core.data.profile.ProfileCache
    public List<Long> getAccountOrder() {
        // Read-only here: this class has no setter for the order, so it only changes through
        // AccountOrderStorage.
        return this.accountOrderStorage.order();
    }

    @Override // ru.taldebex.core.data.profile.ProfileCache
    public UserProfile getProfile() {
        // The profile goes through the storage's dedicated getProfile/setProfile pair, not the
        // generic getValue under a key.
        return this.storage.getProfile();
    }

    @Override // ru.taldebex.core.data.profile.ProfileCache
    public long getSelectedAccountOid() {
        String key = SecureKeyValueStorage.Keys.ACCOUNT.getKey();
        Object value = this.storage.getValue(key);
        // Only a boxed Long counts. A missing value, or one of another type such as Integer, falls
        // through to 0, so a stored 0 and no selection look the same to callers.
        Long l = value instanceof Long ? (Long) value : null;
        if (l != null) {
            return l.longValue();
        }
        return 0L;
    }

    @Override // ru.taldebex.core.data.profile.ProfileCache
    public void setProfile(UserProfile userProfile) {
        this.storage.setProfile(userProfile);
    }

    @Override // ru.taldebex.core.data.profile.ProfileCache
    public void setSelectedAccountOid(long j) {
        String key = SecureKeyValueStorage.Keys.ACCOUNT.getKey();
        // Boxed as Long so the instanceof Long check in getSelectedAccountOid matches when the
        // value is read back.
        Long valueOf = Long.valueOf(j);
        this.storage.setValue(key, valueOf);
    }
}
