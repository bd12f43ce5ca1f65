package imageconvert;

import kotlinx.coroutines.CoroutineScope;

/** Stand-in for an image-convert pigeon API: a is its coroutine scope. */
public class ImageConvertApi {
    public CoroutineScope a;
}
