/*
 * Subclasses FileProvider unchanged, adding only a public constant of zero.
 */
package com.pelrofen.skinai.social_share.utils;

import androidx.core.content.FileProvider;

public final class SkFileProvider extends FileProvider {
    public static final int DEFAULT_VALUE = 0;
}
