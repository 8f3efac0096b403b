/*
 * Turns a profile network response into the UserProfile model. Each account entry goes through the
 * injected AccountMapper, and missing text fields are replaced so the model is built without nulls
 * for them.
 */
package ru.taldebex.core.data.profile.mapper;

import java.util.ArrayList;
import java.util.List;

import ru.taldebex.core.common.Mapper;
import ru.taldebex.core.data.accounts.mapper.AccountMapper;
import ru.taldebex.core.model.accounts.Account;
import ru.taldebex.core.model.profile.UserProfile;
import ru.taldebex.core.network.auth.AccountResponse;
import ru.taldebex.core.network.auth.UserProfileResponse;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class UserProfileMapper implements Mapper<UserProfileResponse, UserProfile> {

    public final AccountMapper accountMapper;

    public UserProfileMapper(AccountMapper accountMapper) {
        this.accountMapper = accountMapper;
    }

    @Override
    public UserProfile map(UserProfileResponse dto) {
        Iterable accountResponses = dto.getAccount();
        // A response with no account list yields a profile with an empty account list rather than
        // failing.
        if (accountResponses == null) {
            accountResponses = EmptyList.INSTANCE;
        }
        // collectionSizeOrDefault returns the size when the value is a Collection and 10
        // otherwise, so the list is presized for the usual case.
        List<Account> accounts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(accountResponses, 10));
        for (AccountResponse accountResponse : (Iterable<AccountResponse>) accountResponses) {
            accounts.add(accountMapper.map(accountResponse));
        }
        // Id, username, email and first and last name become empty strings when absent.
        String id = dto.getId() == null
                ? ""
                : dto.getId();
        String username = dto.getUsername() == null
                ? ""
                : dto.getUsername();
        String email = dto.getEmail() == null
                ? ""
                : dto.getEmail();
        String firstName = dto.getFirstName() == null
                ? ""
                : dto.getFirstName();
        String lastName = dto.getLastName() == null
                ? ""
                : dto.getLastName();
        // Mobile is passed through unchanged, so unlike the other text fields it can stay null.
        return new UserProfile(
                id,
                username,
                accounts,
                email,
                dto.getMobile(),
                firstName,
                lastName
        );
    }
}
