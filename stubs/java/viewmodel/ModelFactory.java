// Stand-in for ViewModelProvider.Factory (renamed): its three create methods.
package viewmodel;

import extras.Extras;
import kotlin.reflect.KClass;

public interface ModelFactory {
    Model create(KClass<?> modelClass, Extras extras);

    Model createForClass(Class<?> modelClass, Extras extras);

    Model createDefault(Class<?> modelClass);
}
