/*
 * Optional show settings for a rewarded ad, holding only the server-to-server redeem data; every
 * field is final, so the options are fixed once built.
 */
package com.unity3d.mediation;

public class RewardedAdShowOptions {
    // With it, a reward is also redeemed server-to-server (RewardedAdShowListener).
    public final S2SRedeemData s2sRedeemData;

    public RewardedAdShowOptions(S2SRedeemData s2sRedeemData) {
        this.s2sRedeemData = s2sRedeemData;
    }

    public S2SRedeemData getS2SRedeemData() {
        return s2sRedeemData;
    }

    /**
     * User id and custom data for the server-side redeem; neither is checked for null here.
     */
    public static class S2SRedeemData {
        public final String userId;
        public final String customData;

        public S2SRedeemData(String userId, String customData) {
            this.userId = userId;
            this.customData = customData;
        }

        public String getUserId() {
            return userId;
        }

        public String getCustomData() {
            return customData;
        }
    }
}
