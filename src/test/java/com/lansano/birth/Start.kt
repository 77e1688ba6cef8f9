package com.lansano.birth

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Starts the app as its launcher entry does, under Robolectric. */
fun launch(): Activity {
    val app = RuntimeEnvironment.getApplication()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(activityClass, intent).setup().get()
}

/** Taps the date field and confirms [day]/[month]/[year] in the picker that opens. */
fun pickDate(activity: Activity, day: Int, month: Int, year: Int) {
    activity.findViewById<View>(R.id.conceptionDateInput).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    confirmDate(day, month, year)
}

/** Sets [day]/[month]/[year] in the picker that is showing and confirms it. */
fun confirmDate(day: Int, month: Int, year: Int) {
    val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
    picker.updateDate(year, month - 1, day)
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Picks the date as a user does, then taps Calcular. */
fun calculate(activity: Activity, day: Int, month: Int, year: Int) {
    pickDate(activity, day, month, year)
    activity.findViewById<View>(R.id.calculateButton).performClick()
}

/**
 * The README's start: `-Ddate=dd/MM/yyyy` picks that date and taps Calcular first. Its name is not
 * one that the normal test run picks up.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun show() {
        val activity = launch()
        System.getProperty("date")?.takeIf { it.isNotEmpty() }?.let { date ->
            val (day, month, year) = date.split("/").map { it.toInt() }
            calculate(activity, day, month, year)
        }
        val window = activity.window.decorView
        printTexts(window)
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        val png = File("target/screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${png.absolutePath}")
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println(view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
