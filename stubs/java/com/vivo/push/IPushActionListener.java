// Stand-in for the vivo push SDK's IPushActionListener: the state after turnOnPush/turnOffPush
// (0 = success).
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
