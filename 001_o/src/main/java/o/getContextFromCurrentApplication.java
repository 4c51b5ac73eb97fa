package o;

public interface getContextFromCurrentApplication {
  /**
   * Implementations report failure by throwing VolleyError instead of returning a result.
   */
  getSupportedAccountTypes perform(getDateTimePolicy<?> request) throws com.android.volley.VolleyError;
}
