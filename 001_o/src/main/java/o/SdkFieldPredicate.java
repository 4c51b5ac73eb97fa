package o;

import java.lang.reflect.Field;
import java.util.function.Predicate;

/** Passes the Build.VERSION_CODES fields whose value is the running SDK level. */
final class SdkFieldPredicate implements Predicate<Field> {

    static final SdkFieldPredicate INSTANCE = new SdkFieldPredicate();

    @Override
    public boolean test(Field field) {
        return DeviceUtil.isCurrentSdkField(field);
    }
}
