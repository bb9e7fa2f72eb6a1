package com.lanrivel.phoneloc.bean.dj

/**
 * The answer to a submitted feedback form.
 */
class ApOpenMemberBean(
    var id: String?
)
