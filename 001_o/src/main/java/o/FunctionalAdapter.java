/*
 * Wraps a single java.util.function object and exposes it through many of the program's one-method
 * interfaces, letting one such object be handed to code that expects any of them. Each override
 * casts the stored target to one specific functional type and forwards the arguments and result
 * unchanged. Only the overrides whose cast matches the wrapped object's real type can succeed;
 * calling any other one throws ClassCastException at the cast. The target is final and set once,
 * and the instance holds no other state.
 */
package o;

import java.util.function.BinaryOperator;
import java.util.function.DoubleBinaryOperator;
import java.util.function.DoubleFunction;
import java.util.function.DoubleToLongFunction;
import java.util.function.IntBinaryOperator;
import java.util.function.IntFunction;
import java.util.function.IntToLongFunction;
import java.util.function.LongBinaryOperator;
import java.util.function.LongFunction;
import java.util.function.LongUnaryOperator;
import java.util.function.ObjDoubleConsumer;
import java.util.function.ObjIntConsumer;
import java.util.function.ObjLongConsumer;
import java.util.function.Supplier;

public final class FunctionalAdapter implements IntToLongConverter, UniversalCredentialUtil, LongCombiner, ObjLongAccumulator, DoubleToLongConverter, APDUCommand, BinaryFunction, PinOperation, SizedFactory, DoubleMapper, LongMapping, agent.ResizeListener, IntAccumulator, OpenSDK {
    // Wrapped java.util.function instance; each method casts it to the matching functional type
    public final Object target;

    /**
     * No type check happens here; a wrong target is found only when a method that casts it is
     * called.
     */
    public FunctionalAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public final double applyDoubles(double d, double d2) {
        return ((DoubleBinaryOperator) this.target).applyAsDouble(d, d2);
    }

    /**
     * The overloads differ only by parameter type: combine(long, long) needs a LongBinaryOperator
     * and combine(int, int) below needs an IntBinaryOperator, so the argument types at the call
     * site decide which cast runs.
     */
    @Override
    public final long combine(long j, long j2) {
        return ((LongBinaryOperator) this.target).applyAsLong(j, j2);
    }

    @Override
    public final void accept(Object obj, long j) {
        ((ObjLongConsumer) this.target).accept(obj, j);
    }

    @Override
    public final long convert(double d) {
        return ((DoubleToLongFunction) this.target).applyAsLong(d);
    }

    @Override
    public final long convert(int i) {
        return ((IntToLongFunction) this.target).applyAsLong(i);
    }

    /**
     * This is a raw BinaryOperator cast, so argument and result types are not checked here; a
     * mismatch shows up later, where the result is used.
     */
    @Override
    public final Object apply(Object obj, Object obj2) {
        return ((BinaryOperator) this.target).apply(obj, obj2);
    }

    @Override
    public final int combine(int i, int i2) {
        return ((IntBinaryOperator) this.target).applyAsInt(i, i2);
    }

    @Override
    public final Object get(int i) {
        return ((IntFunction) this.target).apply(i);
    }

    @Override
    public final Object create(long j) {
        return ((LongFunction) this.target).apply(j);
    }

    @Override
    public final Object map(double d) {
        return ((DoubleFunction) this.target).apply(d);
    }

    @Override
    public final long write(long j) {
        return ((LongUnaryOperator) this.target).applyAsLong(j);
    }

    @Override
    public final Object get() {
        return ((Supplier) this.target).get();
    }

    @Override
    public final void apply(Object obj, double d) {
        ((ObjDoubleConsumer) this.target).accept(obj, d);
    }

    @Override
    public final void write(Object obj, int i) {
        ((ObjIntConsumer) this.target).accept(obj, i);
    }
}
