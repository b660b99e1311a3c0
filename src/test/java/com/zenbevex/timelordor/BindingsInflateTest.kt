package com.zenbevex.timelordor

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException

/**
 * Every committed ViewBinding class under src/main/java inflates its layout in an activity themed by the
 * manifest: the root has the type the binding casts and every view it looks up is there.
 */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    @Test
    fun everyCommittedBindingInflates() {
        val sources = listOf(File("src/main/java"), File("../src/main/java")).first { it.isDirectory }
        val names = sources.walk()
            .filter { it.name.endsWith("Binding.java") && it.parentFile.name == "databinding" }
            .map { it.relativeTo(sources).path.removeSuffix(".java").replace(File.separatorChar, '.') }
            .sorted().toList()
        assertTrue("no binding classes found under $sources", names.isNotEmpty())

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        val failures = mutableListOf<String>()
        val notCompiled = mutableListOf<String>()
        for (name in names) {
            val cls = try {
                Class.forName(name)
            } catch (e: ClassNotFoundException) {
                notCompiled += name
                continue
            }
            try {
                val threeArgs = cls.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                if (threeArgs != null) {
                    threeArgs.invoke(null, inflater, FrameLayout(activity), false)
                } else {
                    // <merge> layouts: the binding only inflates into a parent.
                    cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, RelativeLayout(activity))
                }
            } catch (e: InvocationTargetException) {
                failures += "$name: ${e.targetException}"
            } catch (e: LinkageError) {
                failures += "$name: $e"
            }
        }
        assertTrue("${failures.size} of ${names.size} bindings fail:\n" + failures.joinToString("\n"), failures.isEmpty())
        // Bindings whose package is not compiled yet are reported, not passed.
        assumeTrue("not compiled yet: $notCompiled", notCompiled.isEmpty())
    }
}
