package o;

import androidx.fragment.app.FragmentTransaction;

/**
 * androidx FragmentTransaction under the names the app's fragments use; {@link Op} carries a
 * FragmentTransaction op code (3 remove, 4 hide, 5 show, 6 detach, 7 attach).
 */
public final class Transaction {

    private final FragmentTransaction transaction;

    public Transaction(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public Transaction detach(androidx.fragment.app.Fragment fragment) {
        transaction.detach(fragment);
        return this;
    }

    public Transaction addOp(Op op) {
        switch (op.cmd) {
            case 3:
                transaction.remove(op.fragment);
                break;
            case 4:
                transaction.hide(op.fragment);
                break;
            case 5:
                transaction.show(op.fragment);
                break;
            case 6:
                transaction.detach(op.fragment);
                break;
            case 7:
                transaction.attach(op.fragment);
                break;
            default:
                throw new IllegalArgumentException("Unsupported op " + op.cmd);
        }
        return this;
    }

    public int commit() {
        return transaction.commit();
    }

    public static final class Op {
        final int cmd;
        final androidx.fragment.app.Fragment fragment;

        public Op(int cmd, androidx.fragment.app.Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }
}
