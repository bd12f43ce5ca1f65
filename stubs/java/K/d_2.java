// Stand-in for CameraX's FutureChain: b is the completer of its future, set once.
package K;

import j0.i_2;

public class d_2 {
    public i_2 b;
}
