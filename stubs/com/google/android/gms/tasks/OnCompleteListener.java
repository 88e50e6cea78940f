// Stand-in for Google Play services' OnCompleteListener (not served), a type that the CleverTap SDK links against: empty.
package com.google.android.gms.tasks;

public interface OnCompleteListener {
}
