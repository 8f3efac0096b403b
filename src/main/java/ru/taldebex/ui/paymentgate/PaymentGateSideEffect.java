/*
 * Defines the two one-shot payment outcomes, success and error, as stateless singletons reached
 * through INSTANCE. Equality goes by type alone, so any two values of one variant compare equal
 * and hash alike. Observers can therefore match them with equals or type checks.
 */
package ru.taldebex.ui.paymentgate;

/** One-shot effects emitted by [PaymentGateViewModel]. */
public interface PaymentGateSideEffect {
    /** Show the success dialog. */
    final class ShowSuccessPay implements PaymentGateSideEffect {
        public static final int $stable = 0;
        public static final ru.taldebex.ui.paymentgate.PaymentGateSideEffect.ShowSuccessPay INSTANCE = new ru.taldebex.ui.paymentgate.PaymentGateSideEffect.ShowSuccessPay();

        @Override
        public String toString() {
            return "ShowSuccessPay";
        }

        @Override
        public int hashCode() {
            // A fixed hash constant, consistent with equals, which treats every ShowSuccessPay as
            // equal.
            return -699482487;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Any ShowSuccessPay instance counts as equal, not only INSTANCE.
            if (!(obj instanceof ru.taldebex.ui.paymentgate.PaymentGateSideEffect.ShowSuccessPay)) {
                return false;
            }
            return true;
        }
    }

    /** Show the error dialog. */
    final class ShowErrorPay implements PaymentGateSideEffect {
        public static final int $stable = 0;
        public static final ru.taldebex.ui.paymentgate.PaymentGateSideEffect.ShowErrorPay INSTANCE = new ru.taldebex.ui.paymentgate.PaymentGateSideEffect.ShowErrorPay();

        @Override
        public String toString() {
            return "ShowErrorPay";
        }

        @Override
        public int hashCode() {
            // A fixed hash constant, consistent with equals, which treats every ShowErrorPay as
            // equal.
            return -1853023388;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Any ShowErrorPay instance counts as equal, not only INSTANCE.
            if (!(obj instanceof ru.taldebex.ui.paymentgate.PaymentGateSideEffect.ShowErrorPay)) {
                return false;
            }
            return true;
        }
    }
}
