package o;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.io.IOException;
import java.util.Map;

/**
 * Provider of {@link SafeParcelReader}s
 */
@Deprecated
public abstract class ParcelReaderFactory {

  /**
   * Creates a {@link SafeParcelReader} for the given {@link ParcelRequest} and map.
   */
  public abstract SafeParcelReader createReader(ParcelRequest<?> request, Map<String, String> map) throws IOException;
}
