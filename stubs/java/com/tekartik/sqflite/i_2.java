// Stand-in for an R8-renamed class: the key parameters of AGConnect's config decryption
// (iterations, three key parts, the salt, the PBKDF2 algorithm).
package com.tekartik.sqflite;

public final class i_2 {
    public final int iterations;
    public final String part1;
    public final String part2;
    public final String part3;
    public final String salt;
    public final String algorithm;

    public i_2(int iterations, String part1, String part2, String part3, String salt, String algorithm) {
        this.iterations = iterations;
        this.part1 = part1;
        this.part2 = part2;
        this.part3 = part3;
        this.salt = salt;
        this.algorithm = algorithm;
    }
}
