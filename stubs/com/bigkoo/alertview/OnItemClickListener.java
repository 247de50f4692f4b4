// Stand-in for AlertView (com.bigkoo.alertview), not served by any registry: the members this app calls.
package com.bigkoo.alertview;

public interface OnItemClickListener {

    /** {@code o} is the AlertView; position is the item's index, -1 for cancel. */
    void onItemClick(Object o, int position);
}
