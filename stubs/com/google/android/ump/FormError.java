// Stand-in for UMP's FormError: a consent form or info update error. The stand-in never fails,
// so none is made.
package com.google.android.ump;

public class FormError {
}
