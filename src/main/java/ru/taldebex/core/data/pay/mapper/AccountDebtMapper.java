/*
 * Converts a user debt DTO into an AccountDebt. The main and penalty sums come from the nested
 * debt object when it exists, and otherwise from the top-level amount. Ticket ids are widened from
 * Integer to Long.
 */
package ru.taldebex.core.data.pay.mapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.taldebex.core.common.Mapper;
import ru.taldebex.core.model.pay.AccountDebt;
import ru.taldebex.core.network.pay.AccountDebtDto;
import ru.taldebex.core.network.pay.UserDebtDto;

/**
 * Задолженность по лицевому счету
 */
public final class AccountDebtMapper
        implements Mapper<UserDebtDto, AccountDebt> {

    @Override
    public AccountDebt map(UserDebtDto from) {
        AccountDebtDto debt = from.getDebt();

        List<Integer> ids = from.getTickets();
        if (ids == null) {
            ids = Collections.emptyList();
        }
        List<Long> tickets = new ArrayList<>(ids.size());
        // Each ticket id is unboxed and widened; for example, [3, 7] becomes [3L, 7L]. A null list
        // yields an empty one.
        for (int id : ids) {
            tickets.add(Long.valueOf(id));
        }

        if (debt != null) {
            double main;
            String mainStr = debt.getMain();
            if (mainStr != null) {
                // The main sum arrives as text, and Double.parseDouble throws
                // NumberFormatException on non-numeric input. Without that text, the main sum
                // falls back to amount, then to 0.0.
                main = Double.parseDouble(mainStr);
            } else {
                Double amount = from.getAmount();
                main = amount != null ? amount : 0.0;
            }

            double penalties;
            String penaltiesStr = debt.getPenalties();
            if (penaltiesStr != null) {
                penalties = Double.parseDouble(penaltiesStr);
            } else {
                // Inside a debt object a missing penalty counts as zero. For example, main 1500.50
                // with no penalties gives 1500.5 and 0.0.
                penalties = 0.0;
            }

            return new AccountDebt(
                    main,
                    penalties,
                    tickets
            );
        } else {
            Double amount = from.getAmount();
            double value = amount != null ? amount : 0.0;

            // Without a debt object the penalties are null rather than zero. For example, amount
            // 200 gives 200.0 and null, and a null amount gives 0.0.
            return new AccountDebt(
                    value,
                    null,
                    tickets
            );
        }
    }
}
