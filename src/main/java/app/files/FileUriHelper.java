/*
 * Turns a file into a content URI through FileProvider, with an authority built from the running
 * app's package name.
 */
package app.files;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Content URIs of the social_share plugin's FileProvider (social_share.utils.SkFileProvider), whose
 * authority is the package name followed by AUTHORITY_SUFFIX. Throws IllegalArgumentException for
 * a file outside the provider's paths (res/xml/sk_file_paths.xml).
 */
public final class FileUriHelper {
    public static final String AUTHORITY_SUFFIX = ".social_share.skfileprovider";

    private FileUriHelper() {
    }

    public static Uri getUriForFile(Context context, File file) {
        // For package com.example.app the authority is
        // com.example.app.social_share.skfileprovider; it has to match the authority of a provider
        // declared in the manifest.
        return FileProvider.getUriForFile(context, context.getPackageName() + AUTHORITY_SUFFIX, file);
    }
}
