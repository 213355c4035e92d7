/*
 * Tests a JSON element against a fixed key set, returning true only when it is a JSON object
 * containing every key; invoke lets it serve as a Kotlin one-argument function.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

// Matches a JSON object holding all the keys.
public final class ObjectKeysMatcher implements Function1 {
    final Set keys;

    public ObjectKeysMatcher(Set set) {
        keys = set;
    }

    public final Boolean matches(JsonElement element) {
        boolean result;
        // Forces a NullPointerException for a null element.
        element.getClass();
        if (element instanceof JsonObject) {
            checkKeys:
            {
                // An empty key set matches any object.
                if(keys.isEmpty()) {
                    result = true;
                } else {
                    Iterator iterator = keys.iterator();
                    String key;
                    do {
                        if(!iterator.hasNext()) {
                            result = true;
                            break checkKeys;
                        }
                        key = (String)iterator.next();
                    } while(((Map)element).containsKey(key));
                    result = false;
                }
            }
            if(result) return true;
        }
        return false;
    }

    @Override
    public Object invoke(Object value) {
        return matches((JsonElement) value);
    }
}
