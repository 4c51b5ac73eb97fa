/*
 * Runs a Volley request, returning its NetworkResponse or throwing VolleyError.
 */
package o;

public interface getContextFromCurrentApplication {
  com.android.volley.NetworkResponse perform(com.android.volley.Request<?> request) throws com.android.volley.VolleyError;
}
