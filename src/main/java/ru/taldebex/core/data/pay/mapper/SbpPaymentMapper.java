/*
 * Maps an SBP payment DTO to SbpPayment. The payload passes through RequiredFieldKt.orMissing with
 * its field label, and the order value is passed on as the DTO returns it.
 */
package ru.taldebex.core.data.pay.mapper;

import ru.taldebex.core.common.Mapper;
import ru.taldebex.core.data.RequiredFieldKt;
import ru.taldebex.core.model.pay.SbpPayment;
import ru.taldebex.core.network.pay.SbpPaymentDto;

public final class SbpPaymentMapper
        implements Mapper<SbpPaymentDto, SbpPayment> {

    @Override
    public SbpPayment map(SbpPaymentDto from) {
        String payload = RequiredFieldKt.orMissing(from.getPayload(), "SbpPaymentDto.payload");
        return new SbpPayment(
                payload,
                from.getOrder()
        );
    }
}
