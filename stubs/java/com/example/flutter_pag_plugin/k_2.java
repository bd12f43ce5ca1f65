// Stand-in for an R8-merged class of the plugins' libraries. Kind 4 is protobuf-lite's
// MapEntryLite.Metadata: the field types of a map entry's key (b) and value (c).
package com.example.flutter_pag_plugin;

public final class k_2 {
    public final int kind;
    public Object b;
    public Object c;

    public k_2(int kind, Object b, Object c) {
        this.kind = kind;
        this.b = b;
        this.c = c;
    }
}
