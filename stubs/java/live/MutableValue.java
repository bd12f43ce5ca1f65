package live;

/** Stand-in for androidx's MutableLiveData. */
public abstract class MutableValue extends ObservableValue {
}
