// Stand-in for the Gizwits SDK (com.gizwits.gizwifisdk), not served by any registry: the members this app calls.
package com.gizwits.gizwifisdk.enumration;

public enum GizUserAccountType {
    GizUserNormal,
    GizUserEmail,
    GizUserPhone
}
