/*
 * Reports a payment outcome as an integer code and a success flag.
 */
package org.cocos2dx.cpp;

public interface PayCallbackInterface {

    void onPayResult(int code, boolean success);
}
