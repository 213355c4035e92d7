/*
 * Tests a JSON element against a fixed key set, returning true only for a non-empty array whose
 * first element is a JSON object containing every key; invoke lets it serve wherever a Kotlin
 * one-argument function is expected.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

// Matches a non-empty JSON array whose first element is an object holding all the keys.
public final class ArrayKeysMatcher implements Function1 {
    /**
     * Keys that must all be present; an empty set lets any non-empty array with an object first
     * match.
     */
    final Set keys;

    public ArrayKeysMatcher(Set set) {
        keys = set;
    }

    public final Boolean matches(JsonElement element) {
        List list;
        boolean result;
        // Dereferences the argument so a null element fails with NullPointerException before any
        // test runs.
        element.getClass();
        if (element instanceof JsonArray &&
                !((Collection) element).isEmpty() && CollectionsKt.first((list = (List) element))
                    instanceof JsonObject) {
            checkKeys:
            {
                if(keys.isEmpty()) {
                    result = true;
                } else {
                    Iterator iterator = keys.iterator();
                    String key;
                    // Walks the keys until one is missing: keys {id, name} against [{"id":1}]
                    // passes id, stops at name and yields false.
                    do {
                        if(!iterator.hasNext()) {
                            result = true;
                            break checkKeys;
                        }
                        key = (String)iterator.next();
                    } while(JsonElementKt.getJsonObject((JsonElement) CollectionsKt.first(list)).containsKey(key));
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
