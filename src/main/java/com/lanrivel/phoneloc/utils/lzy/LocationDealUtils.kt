/*
 * Declares a singleton object with no members, state or behaviour.
 */
package com.lanrivel.phoneloc.utils.lzy

object LocationDealUtils
