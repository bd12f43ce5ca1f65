// Stand-in for androidx.core's API-29 outline helpers around PrecomputedText.Params.
package compat;

import android.text.PrecomputedText;
import android.text.TextPaint;

public final class ApiHelper {
    private ApiHelper() {
    }

    public static PrecomputedText.Params.Builder newTextParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static PrecomputedText.Params buildTextParams(PrecomputedText.Params.Builder builder) {
        return builder.build();
    }
}
