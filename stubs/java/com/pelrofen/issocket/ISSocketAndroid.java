// Stand-in for the issocket SDK's settings (its native part is not on this machine). The real SDK
// asks the domain endpoint (dnsHost) for the message servers' addresses and keeps them in the DNS
// cache file. This stand-in never asks any server: the DNS cache file is the only place addresses
// come from, one "host:port address:port" a line ('#' starts a comment), and a host not listed
// there is not resolved, so no run reaches the host names the code holds.
package com.pelrofen.issocket;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class ISSocketAndroid {
    private static volatile String dnsCacheFile;

    private ISSocketAndroid() {
    }

    /** dnsHost, the domain endpoint, is not asked here (see above). */
    public static void initISSocketSettings(String dnsCacheFilePath, String dnsHost) {
        dnsCacheFile = dnsCacheFilePath;
    }

    /** The "address:port" the DNS cache file gives for hostPort, or null. */
    public static String resolve(String hostPort) {
        String path = dnsCacheFile;
        if (path == null || hostPort == null || !new File(path).isFile()) {
            return null;
        }
        try {
            for (String line : Files.readAllLines(new File(path).toPath(), StandardCharsets.UTF_8)) {
                String[] parts = line.trim().split("\\s+");
                if (parts.length == 2 && !parts[0].startsWith("#") && parts[0].equalsIgnoreCase(hostPort)) {
                    return parts[1];
                }
            }
        } catch (IOException e) {
            ISSocketSDKLoger.log(1, "dns cache unreadable: " + e);
        }
        return null;
    }
}
