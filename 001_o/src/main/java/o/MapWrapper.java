/*
 * Holds a single Map reference in a final field.
 */
package o;

import java.util.Map;

final class MapWrapper {
    final Map map;

    MapWrapper(Map map){
        this.map = map;
    }

}
