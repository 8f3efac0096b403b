/*
 * Converts an AccountResponse into an Account model, filling in defaults for missing fields. A
 * null address becomes an empty string and a null privileged flag becomes false. The delivery
 * string picks the delivery type, while duty and email pass through as they come.
 */
package ru.taldebex.core.data.accounts.mapper;

import ru.taldebex.core.common.Mapper;
import ru.taldebex.core.model.accounts.Account;
import ru.taldebex.core.model.delivery.DeliveryType;
import ru.taldebex.core.network.auth.AccountResponse;

public final class AccountMapper
implements Mapper<AccountResponse, Account> {
    @Override
    public Account map(AccountResponse accountResponse) {
        long oid = accountResponse.getOid();
        String address = accountResponse.getAddress();
        String addressText = address == null ? "" : address;
        Double duty = accountResponse.getDuty();
        Boolean privileged = accountResponse.getPrivileged();
        boolean isPrivileged = privileged != null ? privileged.booleanValue() : false;
        String email = accountResponse.getEmail();
        String delivery = accountResponse.getDelivery();
        String deliveryValue = delivery != null ? delivery : "";
        // Only an exact, case-sensitive match with DeliveryType.EMAIL's value selects EMAIL; null,
        // empty or any other string falls back to PAPER.
        DeliveryType deliveryType = deliveryValue.equals(DeliveryType.EMAIL.getValue()) ? DeliveryType.EMAIL : DeliveryType.PAPER;
        return new Account(oid, addressText, duty, isPrivileged, deliveryType, email);
    }
}
