// Stand-in for an AppLovin MAX load error.
package com.applovin.mediation;

public class MaxError {
}
