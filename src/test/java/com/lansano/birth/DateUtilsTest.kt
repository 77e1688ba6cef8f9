/*
 * Checks DateUtils with fixed dates: where signs start, a Chinese animal, the week past the due
 * date, a due date from a last period and a rejected string, all parsed as dd/MM/yyyy.
 */
package com.lansano.birth

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.ParseException
import java.util.Date
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DateUtilsTest {
    private val context = RuntimeEnvironment.getApplication()
    private fun date(text: String) = DateUtils.parseDate(text)

    @Test
    fun signChangesOnItsBoundaryDays() {
        // The sign comes back as a display name and a lowercase key, so index 1 is the key; 19
        // January is still Capricorn.
        assertEquals(listOf("Capricornio", "capricornio"), DateUtils.getHoroscopeSign(date("19/01/2026"), context))
        assertEquals("acuario", DateUtils.getHoroscopeSign(date("20/01/2026"), context)[1])
        assertEquals("sagitario", DateUtils.getHoroscopeSign(date("21/12/2026"), context)[1])
        assertEquals("capricornio", DateUtils.getHoroscopeSign(date("22/12/2026"), context)[1])
    }

    @Test
    fun animalOfAYearBefore1944() {
        assertEquals(listOf("Cabra", "cabra"), DateUtils.getChineseZodiacAnimal(date("01/06/1943"), context))
    }

    @Test
    fun weekGoesPast40OnceTheDueDateHasPassed() {
        val twoWeeksAgo = Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(14))
        // Taking the date as the due date, being 14 days past it gives 40 + 2 = 42 weeks.
        assertEquals(42, DateUtils.calculateWeekOfPregnancy(twoWeeksAgo))
    }

    @Test
    fun dueDateFromTheLastPeriodAddsTheCycleAnd280Days() {
        // 1 January plus 28 + 280 = 308 days is day 309 of 2026, which is 5 November.
        assertEquals("05/11/2026", DateUtils.formatDate(DateUtils.calculateDueDateFromLastPeriod(date("01/01/2026"), 28)))
    }

    @Test(expected = ParseException::class)
    fun parseDateRejectsTextThatIsNoDate() {
        date("mañana")
    }
}
