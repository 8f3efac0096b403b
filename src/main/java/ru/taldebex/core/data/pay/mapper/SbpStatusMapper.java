/*
 * Maps an SBP status DTO to SbpStatus. The status goes through RequiredFieldKt.orMissing with its
 * field label, and the closed value is passed on as the DTO returns it.
 */
package ru.taldebex.core.data.pay.mapper;

import ru.taldebex.core.common.Mapper;
import ru.taldebex.core.data.RequiredFieldKt;
import ru.taldebex.core.model.pay.SbpStatus;
import ru.taldebex.core.network.pay.SbpStatusDto;

/**
 * Статус платежа через СБП
 */
public final class SbpStatusMapper
        implements Mapper<SbpStatusDto, SbpStatus> {

    @Override
    public SbpStatus map(SbpStatusDto from) {
        String status = RequiredFieldKt.orMissing(from.getStatus(), "SbpStatusDto.status");

        return new SbpStatus(
                status,
                from.getClosed()
        );
    }
}
