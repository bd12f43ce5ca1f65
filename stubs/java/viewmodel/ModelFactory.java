// Stand-in for ViewModelProvider.Factory (renamed): its three create methods.
package viewmodel;

import extras.Extras;
import runtime.TypeReference;

public interface ModelFactory {
    Model create(TypeReference modelClass, Extras extras);

    Model createForClass(Class<?> modelClass, Extras extras);

    Model createDefault(Class<?> modelClass);
}
