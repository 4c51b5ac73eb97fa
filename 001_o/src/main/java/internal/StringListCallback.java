/*
 * Callback that receives its result as a list of strings.
 */
package internal;

import java.util.ArrayList;

public interface StringListCallback {
   void onResult(ArrayList<String> values);
}
