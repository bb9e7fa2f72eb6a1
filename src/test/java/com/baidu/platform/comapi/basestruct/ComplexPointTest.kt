/*
 * Checks how ComplexPoint.fromList turns flat number lists into shapes. The xy and parts helpers
 * reduce bounds and parts to plain coordinate lists for comparison. The cases cover null and
 * one-element input, a three-value list read as a point, a six-value list read as a box without
 * parts, and a longer list read as a line.
 */
package com.baidu.platform.comapi.basestruct

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComplexPointTest {
    private fun Point.xy() = listOf(doubleX, doubleY)
    private fun parts(cp: ComplexPoint) = cp.parts.map { part -> part.map { it.xy() } }

    @Test
    fun fromListReadsEachShape() {
        assertNull(ComplexPoint.fromList(null))
        assertNull(ComplexPoint.fromList(listOf(1)))

        val point = ComplexPoint.fromList(listOf(3, 4, 5))!!
        assertEquals(1, point.type)
        // A point's lower-left and upper-right bounds both collapse to the point itself.
        assertEquals(listOf(3.0, 4.0, 3.0, 4.0), point.lowerLeft.xy() + point.upperRight.xy())
        assertEquals(listOf(listOf(listOf(3.0, 4.0))), parts(point))

        val box = ComplexPoint.fromList(listOf(0, 1, 10, 11, 2, 7))!!
        assertEquals(2, box.type)
        assertEquals(listOf(0.0, 1.0, 10.0, 11.0), box.lowerLeft.xy() + box.upperRight.xy())
        assertEquals(emptyList<Any>(), box.parts)

        // First point, then steps relative to the previous one; the unpaired 9 is dropped.
        val line = ComplexPoint.fromList(listOf(0.0, 0.0, 10.0, 10.0, 3.0, 1.0, 1.0, 2.0, 3.0, -1.0, 0.5, 9.0))!!
        assertEquals(3, line.type)
        // Traced: the line starts at (1, 1); the step (2, 3) reaches (3, 4) and the step (-1, 0.5)
        // reaches (2, 4.5).
        assertEquals(listOf(listOf(listOf(1.0, 1.0), listOf(3.0, 4.0), listOf(2.0, 4.5))), parts(line))
    }
}
