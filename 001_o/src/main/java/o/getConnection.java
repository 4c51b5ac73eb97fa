/*
 * Holds an optional setAlias.Entry field and offers a static helper calling release on each list
 * element.
 */
package o;

import java.util.List;

@addOrUpdateNoTouchArea
public final class getConnection {

  public setAlias.Entry parcelizer;

  public getConnection() {}

  public getConnection(setAlias.Entry parcelizer) {
    this.parcelizer = parcelizer;
  }

  public static void releaseAll(List<setPrivateKey> list) {
    for (setPrivateKey param : list) {
      param.release();
    }
  }
}
