/*
 * Inherits all behavior unchanged from the native Unity activity, adding no members.
 */
package com.fenvabex.royalpony;

public class UnityPlayerActivity extends UnityPlayerNativeActivity {
}
