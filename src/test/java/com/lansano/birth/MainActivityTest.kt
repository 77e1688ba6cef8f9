/*
 * Drives MainActivity under Robolectric the way a user would, through the launch, calculate and
 * confirmDate helpers, then reads back texts, visibility and drawable ids. It covers the form's
 * start state, the consent-then-banner path offline and online, the date picker across a rotation,
 * and the due date, week, sign, Chinese animal and birthstone shown after Calcular.
 */
package com.lansano.birth

import android.app.Activity
import android.app.DatePickerDialog
import android.net.ConnectivityManager
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Images are compared by the resource id their drawable was created from, not by pixels.
     */
    private fun image(activity: Activity, id: Int) =
        shadowOf(activity.findViewById<ImageView>(id).drawable).createdFromResId

    @Test
    fun startsWithTheFormAndThePanelHidden() {
        val activity = launch()
        assertTrue(activity is MainActivity)
        // Not focusable, so the date can only come from the picker.
        assertFalse(activity.findViewById<EditText>(R.id.conceptionDateInput).isFocusable)
        assertEquals(activity.getString(R.string.calcular), text(activity, R.id.calculateButton))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.show).visibility)
    }

    @Test
    fun loadsTheBannerAfterConsent() {
        val activity = launch()
        // Loading an ad gives the AdView a solid background colour, so a non-null background shows
        // the banner was requested.
        assertNotNull(activity.findViewById<AdView>(R.id.adView1).background)
    }

    @Test
    fun logsTheConsentErrorOfflineAndLoadsTheBannerWhenTheNetworkIsBack() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Kept so the connected network can be restored halfway through the test.
        val connected = connectivity.activeNetworkInfo
        // With no active network the consent update fails with INTERNET_ERROR before the activity
        // can request ads.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val activity = launch()
        assertTrue(ShadowLog.getLogsForTag("ContentValues").any { it.type == Log.WARN })
        assertNull(activity.findViewById<AdView>(R.id.adView1).background)

        shadowOf(connectivity).setActiveNetworkInfo(connected)
        // Only callbacks the activity registered get onAvailable; if none were registered, the
        // banner check below fails.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        // Runs the work that the callback posts to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.findViewById<AdView>(R.id.adView1).background)
    }

    @Test
    fun pickingADateHidesThePanelAndWritesTheDate() {
        val activity = launch()
        // A first calculation makes the panel visible, so the next tap has something to hide.
        calculate(activity, 1, 1, 2023)
        activity.findViewById<View>(R.id.conceptionDateInput).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.show).visibility)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The picker opens on today's date, not on the 1/1/2023 picked before.
        val today = Calendar.getInstance()
        assertEquals(today[Calendar.YEAR], picker.datePicker.year)
        assertEquals(today[Calendar.MONTH], picker.datePicker.month)
        assertEquals(today[Calendar.DAY_OF_MONTH], picker.datePicker.dayOfMonth)

        confirmDate(5, 3, 2026)
        assertEquals("05/03/2026", text(activity, R.id.conceptionDateInput))
    }

    @Test
    fun aPickerOpenAcrossARotationStillWritesTheDate() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().findViewById<View>(R.id.conceptionDateInput).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The picker stays open across the recreation; the date must land in the new activity's
        // field, which controller.get() now returns.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        confirmDate(5, 3, 2026)
        assertEquals("05/03/2026", text(controller.get(), R.id.conceptionDateInput))
    }

    @Test
    fun calculatesTheDueDateAndTheWeek() {
        val activity = launch()
        val conception = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -70) }
        // Calendar months start at 0 while calculate takes 1 to 12, hence the + 1.
        calculate(activity, conception[Calendar.DAY_OF_MONTH], conception[Calendar.MONTH] + 1, conception[Calendar.YEAR])
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.show).visibility)
        // The due date is 266 days after conception: 70 days ago plus 196 ahead; the expected week
        // 12 is 10 elapsed weeks plus two.
        val due = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 196) }
        assertEquals(SimpleDateFormat("EEEE, dd/MMMM/yyyy", Locale.getDefault()).format(due.time),
            text(activity, R.id.dueDateTextView))
        assertEquals("Semana de embarazo: 12", text(activity, R.id.weekOfPregnancyTextView))
    }

    @Test
    fun formatsTheDueDateWithCapitalWeekdayAndMonth() {
        // 20 December 2026 is a Sunday; Spanish names come out lowercase, and formatoFecha is
        // expected to capitalise both the weekday and the month.
        assertEquals("Domingo, 20/Diciembre/2026", MainActivity().formatoFecha("20/12/2026", Locale("es")))
    }

    @Test
    fun showsTheHoroscopeSign() {
        val activity = launch()
        // The sign is taken from the due date, not the picked date: 8 September 2026 plus 266 days
        // is 1 June 2027, which falls in Geminis.
        calculate(activity, 8, 9, 2026)
        assertEquals("Signo del horóscopo: GEMINIS", text(activity, R.id.horoscopeSignTextView))
        assertEquals(R.drawable.geminis, image(activity, R.id.horoscopo))
        assertEquals(R.drawable.geminis1, image(activity, R.id.horoscopo1))
        assertEquals(activity.getString(R.string.geminis), text(activity, R.id.horoscopetext))
    }

    @Test
    fun showsTheChineseZodiacAnimal() {
        val activity = launch()
        // 15 January 2023 plus 266 days is 8 October 2023, a Conejo year with Turmalina as its
        // stone, which the next test also uses.
        calculate(activity, 15, 1, 2023)
        assertEquals("Animal del horóscopo chino: CONEJO", text(activity, R.id.chineseZodiacAnimalTextView))
        assertEquals(R.drawable.liebre, image(activity, R.id.chino))
        assertEquals(activity.getString(R.string.conejo), text(activity, R.id.chineseZodiacAnimaltext))
    }

    @Test
    fun showsTheBirthstone() {
        val activity = launch()
        calculate(activity, 15, 1, 2023)
        assertEquals("Piedra de nacimiento: TURMALINA", text(activity, R.id.birthstoneTextView))
        assertEquals(R.drawable.turmalina, image(activity, R.id.gema))
        assertEquals(activity.getString(R.string.turmalina), text(activity, R.id.birthstonetext))
    }

    @Test
    fun asksForADateWhenTheFieldIsEmpty() {
        val activity = launch()
        // Tapping Calcular with no date shows a toast and leaves the panel hidden.
        activity.findViewById<View>(R.id.calculateButton).performClick()
        assertEquals(activity.getString(R.string.por_favor_ingresa_una_fecha_validad), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.show).visibility)
    }
}
