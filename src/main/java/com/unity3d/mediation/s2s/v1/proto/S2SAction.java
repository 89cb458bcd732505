/*
 * The actions an S2S event can name; S2S_ACTION_REDEEM_CALLBACKS is the only one.
 */
package com.unity3d.mediation.s2s.v1.proto;

public enum S2SAction {
    S2S_ACTION_REDEEM_CALLBACKS
}
