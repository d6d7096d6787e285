package net.sydalor.android.prefsmodel;

import java.util.Map;

/**
 * Reads and writes one model through its binding: the stored field map is loaded into a fresh
 * model, and a saved model replaces the stored map.
 */
public class ModelStore {
    public final ModelBinding binding;

    public ModelStore(ModelBinding binding) {
        this.binding = binding;
    }

    /** The stored model, or an empty one when nothing is stored. */
    public final PrefsModel get() {
        PrefsModel model = (PrefsModel) binding.factory.invoke();
        Object stored = binding.prefs.get(binding.key);
        if (stored instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) stored).entrySet()) {
                model.values.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        }
        return model;
    }

    public final void save(PrefsModel model) {
        binding.prefs.put(model.values, binding.key);
    }
}
