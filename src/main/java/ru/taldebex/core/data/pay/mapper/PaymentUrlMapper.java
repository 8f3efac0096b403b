/*
 * Maps a payment response to PaymentUrl. The page URL goes through RequiredFieldKt.orMissing with
 * a label naming the DTO field, while a null success or fail link becomes empty text.
 */
package ru.taldebex.core.data.pay.mapper;

import ru.taldebex.core.common.Mapper;
import ru.taldebex.core.data.RequiredFieldKt;
import ru.taldebex.core.model.pay.PaymentUrl;
import ru.taldebex.core.network.pay.PaymentResponseDto;

/**
 * Ссылки из ответа на запрос платежа
 */
public final class PaymentUrlMapper
        implements Mapper<PaymentResponseDto, PaymentUrl> {

    @Override
    public PaymentUrl map(PaymentResponseDto from) {
        String pageUrl = RequiredFieldKt.orMissing(from.getPageUrl(), "PaymentResponseDto.pageUrl");

        String success = from.getSuccess();
        if (success == null) {
            success = "";
        }

        String fail = from.getFail();
        if (fail == null) {
            fail = "";
        }

        return new PaymentUrl(
                pageUrl,
                success,
                fail
        );
    }
}
