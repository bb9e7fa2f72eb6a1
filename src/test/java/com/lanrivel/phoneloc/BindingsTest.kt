/*
 * Checks the generated view bindings and R's ids by reflection. The first test lists the binding
 * sources on disk, inflates each class through its static inflate, and requires every public View
 * field to be non-null and inside the binding's root. It then toggles the agreement dialog's check
 * icon twice. The second test builds, for each R type, a table from entry name to id by probing
 * ids against the app's resources. It then requires each R field named in that table to hold that
 * id.
 */
package com.lanrivel.phoneloc

import android.content.res.Resources
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.lanrivel.phoneloc.databinding.DialogAgreementBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.Modifier

/** Every binding class inflates its layout and finds every view; R.java's ids name their resources. */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    private val inflater by lazy {
        // Wrapped in the app theme, so layouts that use theme attributes can inflate.
        LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Phoneloc))
    }

    @Test
    fun everyBindingInflatesItsLayoutAndFindsEveryView() {
        // The relative path is taken from the working directory. The size check fails if the
        // listing yields fewer than 28 files.
        val names = File("src/main/java/com/lanrivel/phoneloc/databinding").list()!!.map { it.removeSuffix(".java") }
        assertTrue(names.size >= 28)
        for (name in names) {
            val type = Class.forName("com.lanrivel.phoneloc.databinding.$name")
            val binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
            // Only public View-typed fields are checked; other public fields are skipped.
            for (field in type.fields.filter { View::class.java.isAssignableFrom(it.type) }) {
                val view = field.get(binding) as View?
                assertNotNull("$name.${field.name}", view)
                // The root itself counts as inside.
                assertTrue("$name.${field.name} outside its root", view === binding.root || isInside(view!!, binding.root))
            }
        }
        val agree = DialogAgreementBinding.inflate(inflater).buAgreeIco
        agree.performClick()
        assertTrue(agree.isChecked)
        agree.performClick()
        assertTrue(!agree.isChecked)
    }

    /**
     * Walks up the parent chain from view and returns true as soon as it meets root.
     */
    private fun isInside(view: View, root: View): Boolean =
        generateSequence(view.parent) { it.parent }.any { it === root }

    /** Each R.java field whose resource is in the compiled table carries the table's id for it. */
    @Test
    fun everyIdOfRJavaThatIsInTheTableHasItsId() {
        val res = RuntimeEnvironment.getApplication().resources
        var checked = 0
        // styleable is skipped because its int fields are attribute indexes, not resource ids.
        for (type in R::class.java.classes.filter { it.simpleName != "styleable" }) {
            val fields = type.fields.filter { Modifier.isStatic(it.modifiers) && it.type == Int::class.javaPrimitiveType }
            // The top 16 bits, package and type, come from the first field; the low 16 bits are
            // the entry. For example, 0x7f0a0012 gives type 0x7f0a0000 and entry 0x12.
            val typeId = fields.first().getInt(null) and 0xffff0000.toInt()
            val table = HashMap<String, Int>()
            // Probes every entry from 0 to 100 past the highest entry found in R.
            for (entry in 0..fields.maxOf { it.getInt(null) and 0xffff } + 100) {
                val id = typeId or entry
                try {
                    // Dots in resource names become underscores, as in R's field names. Ids with
                    // no resource throw and are skipped.
                    table[res.getResourceEntryName(id).replace('.', '_')] = id
                } catch (e: Resources.NotFoundException) {
                }
            }
            for (field in fields) {
                // Fields that the table lacks are skipped, not failed.
                val id = table[field.name] ?: continue
                // Hex strings, so a mismatch shows both ids readably.
                assertEquals("R.${type.simpleName}.${field.name}", "0x%08x".format(id), "0x%08x".format(field.getInt(null)))
                checked++
            }
        }
        // Requires more ids checked than there are layout files, so a run that matched almost
        // nothing fails.
        assertTrue("only $checked ids checked", checked > File("src/main/res/layout").list()!!.size)
    }
}
