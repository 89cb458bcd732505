// Stand-in for Play Core's ReviewInfo: the ticket a review flow is launched with.
package com.google.android.play.core.review;

public class ReviewInfo {
}
