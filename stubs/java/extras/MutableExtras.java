// Stand-in for androidx.lifecycle's MutableCreationExtras (renamed): a copy that can be added to.
package extras;

public final class MutableExtras extends Extras {
    public MutableExtras(Extras initial) {
        map.putAll(initial.map);
    }
}
