package com.lanrivel.phoneloc.event.lzy

import com.lanrivel.phoneloc.bean.inter.PeopleInfoBean

/**
 * Posted by the home list with the friends it loaded (the own entry left out).
 */
data class PeopleInfoEvent(val peopleList: List<PeopleInfoBean>)
