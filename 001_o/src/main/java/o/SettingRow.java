package o;

import android.content.Context;

/** A row of the remote-access approval screen: a {@link BoxView} whose icon is also read back. */
public class SettingRow extends BoxView {
    private int iconId;

    public SettingRow(Context context, int style) {
        super(context, style);
    }

    public int getIconId() {
        return iconId;
    }

    @Override
    public void setIconId(int id) {
        iconId = id;
        super.setIconId(id);
    }
}
