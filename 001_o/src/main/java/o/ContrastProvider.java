/*
 * Holds a double amount and a UniversalCredentialUtil, and each build call hands both to a new
 * DoubleResultHolder.
 */
package o;

final class ContrastProvider extends Evaluation {
    private double amount;
    private UniversalCredentialUtil util;

    ContrastProvider(UniversalCredentialUtil universalCredentialUtil, double d) {
        this.util = universalCredentialUtil;
        this.amount = d;
    }

    @Override
    public final ReductionStep build() {
        return new DoubleResultHolder(this.amount, this.util);
    }
}
