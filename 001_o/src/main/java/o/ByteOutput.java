package o;

import com.google.android.gms.internal.measurement.zzhf;

/**
 * Where a byte sequence writes its bytes (the runtime's ByteOutput). A lazy write may keep a
 * reference to the array instead of copying it, so the caller must not change it afterwards.
 */
public abstract class ByteOutput {
    public abstract void writeLazy(byte[] value, int offset, int length) throws zzhf.zza;
}
