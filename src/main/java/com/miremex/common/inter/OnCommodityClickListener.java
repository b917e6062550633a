/*
 * Click callback that hands back the clicked item as a plain Object, which the receiver casts.
 */
package com.miremex.common.inter;

public interface OnCommodityClickListener {
    void onClick(Object object);
}
