// Stand-in for androidx.lifecycle's ViewModel (renamed).
package viewmodel;

public abstract class Model {
    /** Releases what the model holds; called when it leaves its store. */
    public abstract void clear();
}
