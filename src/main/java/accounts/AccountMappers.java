/*
 * Holds one account mapper factory, created when the class loads and shared through a public
 * static field.
 */
package accounts;

import ru.taldebex.core.data.accounts.mapper.AccountMapper_Factory;

public abstract class AccountMappers {

    public static final AccountMapper_Factory mapperFactory = new AccountMapper_Factory();
}
