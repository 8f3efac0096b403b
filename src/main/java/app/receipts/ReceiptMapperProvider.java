/*
 * Holds one static ReceiptMapper factory instance, created when the class loads.
 */
package app.receipts;

import ru.taldebex.core.data.receipts.mapper.ReceiptMapper_Factory;

public abstract class ReceiptMapperProvider {
    public static final ReceiptMapper_Factory receiptMapperFactory = new ReceiptMapper_Factory();
}
