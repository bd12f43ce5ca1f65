// Stand-in for the Xiaohongshu share SDK's share result: d is the app id it is for.
package r3;

public class b_2 {
    public String d;
}
