/*
 * Maps each of the four main tab buttons to two drawable resource IDs, with the checked one passed
 * first.
 */
package com.lanrivel.phoneloc.bean.lzy

import com.lanrivel.phoneloc.R

/**
 * 专门用于MainTab标签展示时的信息，信息包括未被选择时对应的Drawable和被选择时对应的Drawable
 */
enum class MainTabRadioButtonDrawableInfo(val checked: Int, val unchecked: Int) {
    RADIOBUTTON_INDEX(R.drawable.icon_tab_index_checked, R.drawable.icon_tab_index_uncheck),
    RADIOBUTTON_LOCATION(R.drawable.icon_tab_location_checked, R.drawable.icon_tab_location_uncheck),
    RADIOBUTTON_MESSAGE(R.drawable.icon_tab_message_checked, R.drawable.icon_tab_message_uncheck),
    /**
     * Unlike the other three entries, both drawables here use the _loc resource variants.
     */
    RADIOBUTTON_MINE(R.drawable.icon_tab_mine_checked_loc, R.drawable.icon_tab_mine_uncheck_loc);
}
