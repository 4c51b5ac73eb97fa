/*
 * Widens LiveData's protected setValue to public; LiveData still requires the main thread for it.
 */
package o;

import androidx.lifecycle.LiveData;

public class setOffscreenPageLimit<T> extends LiveData<T> {
    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
