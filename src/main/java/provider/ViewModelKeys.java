package provider;

import java.util.Map;

/**
 * The fully qualified names of the view models that the generated factory builds.
 */
public final class ViewModelKeys {

    public final Map<String, Boolean> map;

    public ViewModelKeys(Map<String, Boolean> map) {
        this.map = map;
    }

    public boolean contains(Class<?> modelClass) {
        return map.containsKey(modelClass.getName());
    }
}
