// Stand-in for a renamed class; here AGConnect's PBKDF2 key parameters (three key parts and a salt).
package com.tekartik.sqflite;

public final class i_2 {
    public final int iterations;
    public final String first;
    public final String second;
    public final String third;
    public final String salt;
    public final String algorithm;

    public i_2(int iterations, String first, String second, String third, String salt, String algorithm) {
        this.iterations = iterations;
        this.first = first;
        this.second = second;
        this.third = third;
        this.salt = salt;
        this.algorithm = algorithm;
    }
}
