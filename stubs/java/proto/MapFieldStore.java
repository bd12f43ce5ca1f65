// Stand-in for protobuf-lite's MapFieldLite: a map field's entries in insertion order.
package proto;

import java.util.LinkedHashMap;

public class MapFieldStore extends LinkedHashMap<Object, Object> {
}
