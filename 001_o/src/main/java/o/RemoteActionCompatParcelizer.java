/*
 * Carries one certificate entry across a Parcel: a certificate, a key, an alias, an integer type
 * and three flags. Every field is written with writeSerializable and read back by the Parcel
 * constructor in the same order, so the two sequences must stay in step. Equality looks only at
 * the certificate and the key's encoded bytes; alias, type and flags are ignored.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import java.security.Key;
import java.security.cert.Certificate;
import java.util.Arrays;

public class RemoteActionCompatParcelizer implements Parcelable {
    /**
     * Parcel reading uses this to rebuild entries through the Parcel constructor and to size
     * arrays.
     */
    public static final Parcelable.Creator<RemoteActionCompatParcelizer> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new RemoteActionCompatParcelizer(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new RemoteActionCompatParcelizer[i];
        }
    };
    public boolean enabled;
    public boolean isPrivateKey;
    public boolean isTrusted;
    public Certificate certificate = null;
    private Key key = null;
    public String alias = "";
    /**
     * Stays -1 until a caller assigns a type.
     */
    public int type = -1;

    public RemoteActionCompatParcelizer() {
        this.isPrivateKey = false;
        this.enabled = true;
        this.isTrusted = false;
    }

    public RemoteActionCompatParcelizer(Parcel parcel) {
        this.isPrivateKey = false;
        this.enabled = true;
        this.isTrusted = false;
        // The read order must mirror writeToParcel. Type and the three flags are unboxed, so a
        // null in those slots throws NullPointerException.
        this.certificate = (Certificate) parcel.readSerializable();
        this.key = (Key) parcel.readSerializable();
        this.alias = (String) parcel.readSerializable();
        this.type = ((Integer) parcel.readSerializable()).intValue();
        this.isPrivateKey = ((Boolean) parcel.readSerializable()).booleanValue();
        this.enabled = ((Boolean) parcel.readSerializable()).booleanValue();
        this.isTrusted = ((Boolean) parcel.readSerializable()).booleanValue();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof RemoteActionCompatParcelizer)) {
            return super.equals(obj);
        }
        RemoteActionCompatParcelizer remoteActionCompatParcelizer = (RemoteActionCompatParcelizer) obj;
        // A null or differing certificate falls back to Object identity, which is false here
        // because the same-reference case already returned.
        if (this.certificate == null || !this.certificate.equals(remoteActionCompatParcelizer.certificate)) {
            return super.equals(obj);
        }
        // Keys match when they are the same reference, including both null, or when both encode to
        // equal byte arrays.
        if (this.key != remoteActionCompatParcelizer.key && (this.key == null || remoteActionCompatParcelizer.key == null || !Arrays.equals(this.key.getEncoded(), remoteActionCompatParcelizer.key.getEncoded()))) {
            return super.equals(obj);
        }
        return true;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeSerializable(this.certificate);
        parcel.writeSerializable(this.key);
        parcel.writeSerializable(this.alias);
        // Primitives are boxed so every field goes through the same serializable path that the
        // constructor reads back.
        parcel.writeSerializable(Integer.valueOf(this.type));
        parcel.writeSerializable(Boolean.valueOf(this.isPrivateKey));
        parcel.writeSerializable(Boolean.valueOf(this.enabled));
        parcel.writeSerializable(Boolean.valueOf(this.isTrusted));
    }
}
