/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package com.lanrivel.phoneloc.bean.lzy

class LatLngLocTimeBackport0
