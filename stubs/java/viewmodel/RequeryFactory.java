// Stand-in for SavedStateViewModelFactory (renamed): a factory that knows its lifecycle and registry.
package viewmodel;

public abstract class RequeryFactory implements ModelFactory {
    public Object lifecycle;
    public Object registry;
}
