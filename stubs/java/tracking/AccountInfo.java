package tracking;

/** Stand-in for a vendor tracker's account. */
public class AccountInfo {
    public String id;
    public String name;
    public int kind;
}
