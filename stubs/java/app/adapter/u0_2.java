// Stand-in for a MiPush SDK packet header: g its code, o its command.
package app.adapter;

public class u0_2 {
    public int g;
    public String o;
}
