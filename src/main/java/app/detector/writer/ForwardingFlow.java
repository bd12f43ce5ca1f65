package app.detector.writer;

import androidx.datastore.core.DataStore;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

/**
 * A DataStore wrapper. Reads pass straight through. Every update transform is wrapped in a
 * PreferencesEditor before it reaches the delegate.
 */
public final class ForwardingFlow implements DataStore {
    public final DataStore delegate;

    public ForwardingFlow(DataStore dataStore) {
        this.delegate = dataStore;
    }

    @Override
    public final Object updateData(Function2 transform, Continuation continuation) {
        PreferencesEditor collector = new PreferencesEditor(transform);
        return delegate.updateData(collector, continuation);
    }

    @Override
    public final Flow getData() {
        return delegate.getData();
    }
}
