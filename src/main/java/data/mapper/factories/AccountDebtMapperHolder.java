/*
 * Holds one shared AccountDebtMapper_Factory instance, created once when the class is loaded.
 */
package data.mapper.factories;

import ru.taldebex.core.data.pay.mapper.AccountDebtMapper_Factory;

public abstract class AccountDebtMapperHolder {
    public static final AccountDebtMapper_Factory accountDebtMapperFactory = new AccountDebtMapper_Factory();
}
