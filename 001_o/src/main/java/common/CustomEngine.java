package common;

import app.CompatConsumer;
import java.util.Iterator;
import o.DoubleSink;

/**
 * The bundled stream library's iterator of doubles: getValue returns a boxed Double, while getAmount
 * returns a primitive; each remaining value goes to a double consumer or to the library's consumer.
 */
public interface CustomEngine extends Iterator {
    double getAmount();

    Double getValue();

    void setCallback(DoubleSink callback);

    void setOptions(CompatConsumer options);
}
