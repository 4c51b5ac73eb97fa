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
   * Creates a {@link SafeParcelReader} for the given {@link com.android.volley.Request} and map.
   */
  public abstract SafeParcelReader createReader(com.android.volley.Request<?> request, Map<String, String> map) throws IOException;
}
