// Stand-in for ViewModelProvider's VIEW_MODEL_KEY (renamed): the CreationExtras key of a model's key.
package keys;

public final class ModelKey {
    public static final ModelKey INSTANCE = new ModelKey();

    private ModelKey() {
    }
}
