package o;

import androidx.lifecycle.LiveData;

public class setOffscreenPageLimit<T> extends LiveData<T> {
    @Override
    public void IconCompatParcelizer(T value) {
        super.IconCompatParcelizer(value);
    }
}
