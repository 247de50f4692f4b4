/*
 * Package-private contract for string encode and decode, with a flag setter and an init step.
 */
package com.calvirio.sdk.wifi;

interface Crypt {
    void setFlag(String flag);

    void init(Object o);

    String encode(String str);

    String decode(String str);
}
