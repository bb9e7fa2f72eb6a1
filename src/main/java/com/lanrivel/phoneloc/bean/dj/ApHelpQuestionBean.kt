package com.lanrivel.phoneloc.bean.dj

/**
 * A question type of the feedback form; isSelected is local state of the list, not sent by the server.
 */
class ApHelpQuestionBean(
    var id: String,
    var name: String,
    var isSelected: Boolean = false
)
