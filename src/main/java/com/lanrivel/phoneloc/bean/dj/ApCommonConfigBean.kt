/*
 * Holds one configuration entry: a key, a value, a name and a remark, all mutable non-null
 * strings.
 */
package com.lanrivel.phoneloc.bean.dj

class ApCommonConfigBean(
    var configKey: String,
    var configValue: String,
    var name: String,
    var remark: String
)
