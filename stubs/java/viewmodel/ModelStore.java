// Stand-in for ViewModelStore (renamed): models by key.
package viewmodel;

import java.util.LinkedHashMap;

public class ModelStore {
    public final LinkedHashMap<String, Model> models = new LinkedHashMap<>();
}
