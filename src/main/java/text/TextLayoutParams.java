/*
 * Holds the inputs used to precompute text layout: a paint, a direction heuristic, a break
 * strategy and a hyphenation frequency. These come either from raw values or from an existing
 * PrecomputedText.Params. Equality and hashing look at the paint's measurable properties rather
 * than at the paint object. As a result, two instances with separately created but identically
 * configured paints are equal and can serve as the same map key.
 */
package text;

import android.graphics.Paint;
import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

import compat.ApiHelper;

/**
 * 组合 {@link TextPaint}、{@link TextDirectionHeuristic}、断行策略与连字符频率，
 * 作为文本预计算的参数。
 */
public final class TextLayoutParams {

    /**
     * 用于测量文本的画笔
     */
    public final TextPaint paint;

    /**
     * 文字由左到右方向和由右到左方向
     */
    public final TextDirectionHeuristic textDirection;

    /**
     * 文本断行策略
     */
    public final int breakStrategy;

    /**
     * 连字符频率
     */
    public final int hyphenationFrequency;

    public TextLayoutParams(
            TextPaint paint,
            TextDirectionHeuristic textDirection,
            int breakStrategy,
            int hyphenationFrequency
    ) {
        // API 29+ 上用同样的参数构建一次 PrecomputedText.Params，结果不保留
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ApiHelper.buildTextParams(
                    ApiHelper.newTextParamsBuilder(paint)
                            .setBreakStrategy(breakStrategy)
                            .setHyphenationFrequency(hyphenationFrequency)
                            .setTextDirection(textDirection)
            );
        }

        this.paint = paint;
        this.textDirection = textDirection;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    /**
     * 从 PrecomputedText.Params 读取各项属性
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        // PrecomputedText.Params exists only from API 28, so this constructor is for those levels;
        // older devices must use the field constructor.
        this.paint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    @Override
    public String toString() {
        // Omits the paint flags and font feature settings, so two instances can print the same
        // text yet be unequal.
        return "{" + "textSize=" + paint.getTextSize()
                + ", textScaleX=" + paint.getTextScaleX()
                + ", textSkewX=" + paint.getTextSkewX()
                + ", letterSpacing=" + paint.getLetterSpacing()
                + ", elegantTextHeight=" + paint.isElegantTextHeight()
                + ", textLocale=" + paint.getTextLocales()
                + ", typeface=" + paint.getTypeface()
                + ", variationSettings=" + paint.getFontVariationSettings()
                + ", textDir=" + textDirection
                + ", breakStrategy=" + breakStrategy + ", hyphenationFrequency=" + hyphenationFrequency
                + "}";
    }

    // 仅当策略、画笔的各项属性与文字方向都相同时才相等
    @Override
    public boolean equals(Object o) {
        // The checks run cheapest first: the two ints, then paint metrics, feature settings,
        // flags, locales, typeface and direction. Any mismatch falls through to false.
        if (o == this) {
            return true;
        }

        // Any object that is not a TextLayoutParams, including null, is unequal.
        if (o instanceof TextLayoutParams) {
            final TextLayoutParams that = (TextLayoutParams) o;
            if (this.breakStrategy == that.breakStrategy && this.hyphenationFrequency == that.hyphenationFrequency) {
                if (this.paint.getTextSize() == that.paint.getTextSize()) {
                    if (this.paint.getTextScaleX() == that.paint.getTextScaleX()) {
                        if (this.paint.getTextSkewX() == that.paint.getTextSkewX()) {
                            if (this.paint.getLetterSpacing() == that.paint.getLetterSpacing()) {
                                // TextUtils.equals treats two null feature strings as equal.
                                if (TextUtils.equals(this.paint.getFontFeatureSettings(), that.paint.getFontFeatureSettings())) {
                                    if (this.paint.getFlags() == that.paint.getFlags()
                                            && this.paint.isElegantTextHeight() == that.paint.isElegantTextHeight()) {
                                        // getTextLocales needs API 24, and equals on the locale
                                        // lists compares their contents.
                                        if (this.paint.getTextLocales().equals(that.paint.getTextLocales())) {
                                            // The typeface is compared null-safely, but the
                                            // direction heuristic is compared by reference, so
                                            // only the same heuristic instance matches, such as
                                            // one of the shared TextDirectionHeuristics constants.
                                            if ((this.paint.getTypeface() == null ? that.paint.getTypeface()
                                                    == null : this.paint.getTypeface().equals(that.paint.getTypeface()))
                                                    && this.textDirection == that.textDirection) {
                                                return true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes every field used by equals except the font feature settings. Equal objects still
        // share a hash, because every value hashed here is one that equals requires to match.
        return Objects.hash(paint.getTextSize(),
                paint.getTextScaleX(),
                paint.getTextSkewX(),
                paint.getLetterSpacing(),
                paint.getFlags(),
                paint.getTextLocales(),
                paint.getTypeface(),
                paint.isElegantTextHeight(),
                textDirection,
                breakStrategy,
                hyphenationFrequency);
    }
}
