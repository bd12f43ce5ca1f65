// Stand-in for a MiPush SDK packet (Blob): a is its header.
package app.adapter;

public class Y0_2 {
    public u0_2 a;
}
