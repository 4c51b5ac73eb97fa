package o;

import android.content.Context;
import android.content.Intent;

/**
 * A setting or command from the server: first it reads its intent, then it is applied. The
 * classes that implement it name the two steps in several ways; {@link #setIntent} and
 * {@link #apply} hand on to each name, so a class overrides whichever names it uses.
 */
public interface KioskSetting {

    default void setIntent(Intent intent) {
        parse(intent);
        configure(intent);
        prepare(intent);
        loadFromIntent(intent);
        readExtras(intent);
        parseIntent(intent);
        onIntent(intent);
        RemoteActionCompatParcelizer(intent);
    }

    default void apply(Context context) {
        read(context);
        execute(context);
    }

    default void parse(Intent intent) {
    }

    default void configure(Intent intent) {
    }

    default void prepare(Intent intent) {
    }

    default void loadFromIntent(Intent intent) {
    }

    default void readExtras(Intent intent) {
    }

    default void parseIntent(Intent intent) {
    }

    default void onIntent(Intent intent) {
    }

    default void RemoteActionCompatParcelizer(Intent intent) {
    }

    default void read(Context context) {
    }

    default void execute(Context context) {
    }
}
