// Stand-in for androidx.core's TypefaceCompat (renamed): its cache and loaders, handing on to
// the real TypefaceCompat.
package typeface;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;

import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.TypefaceCompat;

public final class TypefaceLoader {
    public static final LruCache<String, Typeface> CACHE = new LruCache<>(16);
    public static final TypefaceLoader IMPL = new TypefaceLoader();

    private TypefaceLoader() {
    }

    public static String cacheKey(Resources resources, int id, String path, int cookie, int style) {
        return resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style;
    }

    public static Typeface createFromFamily(Context context, Object family, Resources resources, int id, String path,
                                            int cookie, int style, ResourcesCompat.FontCallback callback) {
        // Every call passes no handler and a false layout-inflater flag, whereas TypefaceCompat
        // takes both from its caller.
        return TypefaceCompat.createFromResourcesFamilyXml(context, (FontResourcesParserCompat.FamilyResourceEntry) family,
                resources, id, path, cookie, style, callback, null, false);
    }

    public Typeface createFromFile(Context context, Resources resources, int id, String path, int style) {
        return TypefaceCompat.createFromResourcesFontFile(context, resources, id, path, style);
    }
}
