/*
 * Copies a receipt network object field by field into the Receipt model, with no defaults, checks
 * or conversion. Null fields stay as the transfer object gives them.
 */
package ru.taldebex.core.data.receipts.mapper;

import ru.taldebex.core.common.Mapper;
import ru.taldebex.core.model.receipts.Receipt;
import ru.taldebex.core.network.receipts.ReceiptDto;

public final class ReceiptMapper implements Mapper<ReceiptDto, Receipt> {
    @Override
    public Receipt map(ReceiptDto dto) {
        return new Receipt(
                dto.getBalance(),
                dto.getCurrent(),
                dto.getPaid(),
                dto.getRecalculations(),
                dto.getSubsidies(),
                dto.getTotal(),
                dto.getDate()
        );
    }
}
