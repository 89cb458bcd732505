/*
 * Events of one show: shown, impression, clicked and closed, or a ShowError with a message.
 */
package com.unity3d.mediation.mediationadapter.ad;

import com.unity3d.mediation.errors.ShowError;

public interface IMediationAdShowListener {
    void onShown();

    void onClicked();

    void onImpression();

    void onClosed();

    void onFailed(ShowError error, String errorMessage);
}
