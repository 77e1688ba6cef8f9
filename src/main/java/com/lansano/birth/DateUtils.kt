/*
 * Holds stateless helpers for pregnancy dates and birth-date lookups, all built on the dd/MM/yyyy
 * text form that parseDate reads and formatDate writes. The due-date methods shift a Date by a
 * fixed number of days. calculateWeekOfPregnancy turns a due date back into a week count measured
 * from now. The horoscope, Chinese zodiac and birthstone lookups each return a two-element list:
 * the display text from string resources, then a lowercase key.
 */
package com.lansano.birth

import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Has no mutable fields. Each call builds its own Calendar or SimpleDateFormat in the default time
 * zone and locale, so no instance is shared between calls.
 */
object DateUtils {

    private const val DUE_DATE_CALCULATION_DAYS = 280 // 40 weeks
    /**
     * Only calculateDueDateFromConception uses this. It subtracts it from 280, giving 266 days;
     * the last-period calculation adds the full 280.
     */
    private const val DAYS_FROM_LAST_PERIOD_TO_CONCEPTION = 14

    fun calculateWeekOfPregnancy(dueDate: Date): Int {
        val today = Calendar.getInstance()
        val dueDateCalendar = Calendar.getInstance()
        dueDateCalendar.time = dueDate

        val diffInMillies = dueDateCalendar.timeInMillis - today.timeInMillis
        // TimeUnit.convert truncates toward zero, and "today" includes the current time of day. A
        // due date 139.9 days away therefore counts as 139.
        val daysUntilDueDate = TimeUnit.DAYS.convert(diffInMillies, TimeUnit.MILLISECONDS).toInt()

        // Due in 140 days gives (280 - 140) / 7 = 20. A due date 14 days past gives days = -14, so
        // 294 / 7 = 42. Integer division truncates toward zero, so a due date 281 days ahead gives
        // -1 / 7 = 0.
        val weeksPregnant = (DUE_DATE_CALCULATION_DAYS - daysUntilDueDate) / 7

        return weeksPregnant
    }

    fun getHoroscopeSign(birthDate: Date, context: Context): List<String> {
        val calendar = Calendar.getInstance()
        calendar.setTime(birthDate)

        // Calendar.MONTH is zero-based (0 = January, 11 = December), and the first true branch
        // wins. For example, 19 January gives 0 and 20 January gives 1. The else branch catches 22
        // November to 21 December.
        val horoscopeSignIndex = when {
            (calendar[Calendar.MONTH] == 11 && calendar[Calendar.DAY_OF_MONTH] >= 22) ||
                    (calendar[Calendar.MONTH] == 0 && calendar[Calendar.DAY_OF_MONTH] <= 19) -> 0 // Capricornio
            (calendar[Calendar.MONTH] == 0 && calendar[Calendar.DAY_OF_MONTH] >= 20) ||
                    (calendar[Calendar.MONTH] == 1 && calendar[Calendar.DAY_OF_MONTH] <= 18) -> 1 // Acuario
            (calendar[Calendar.MONTH] == 1 && calendar[Calendar.DAY_OF_MONTH] >= 19) ||
                    (calendar[Calendar.MONTH] == 2 && calendar[Calendar.DAY_OF_MONTH] <= 20) -> 2 // Piscis
            (calendar[Calendar.MONTH] == 2 && calendar[Calendar.DAY_OF_MONTH] >= 21) ||
                    (calendar[Calendar.MONTH] == 3 && calendar[Calendar.DAY_OF_MONTH] <= 19) -> 3 // Aries
            (calendar[Calendar.MONTH] == 3 && calendar[Calendar.DAY_OF_MONTH] >= 20) ||
                    (calendar[Calendar.MONTH] == 4 && calendar[Calendar.DAY_OF_MONTH] <= 20) -> 4 // Tauro
            (calendar[Calendar.MONTH] == 4 && calendar[Calendar.DAY_OF_MONTH] >= 21) ||
                    (calendar[Calendar.MONTH] == 5 && calendar[Calendar.DAY_OF_MONTH] <= 20) -> 5 // Géminis
            (calendar[Calendar.MONTH] == 5 && calendar[Calendar.DAY_OF_MONTH] >= 21) ||
                    (calendar[Calendar.MONTH] == 6 && calendar[Calendar.DAY_OF_MONTH] <= 22) -> 6 // Cancer
            (calendar[Calendar.MONTH] == 6 && calendar[Calendar.DAY_OF_MONTH] >= 23) ||
                    (calendar[Calendar.MONTH] == 7 && calendar[Calendar.DAY_OF_MONTH] <= 22) -> 7 // Leo
            (calendar[Calendar.MONTH] == 7 && calendar[Calendar.DAY_OF_MONTH] >= 23) ||
                    (calendar[Calendar.MONTH] == 8 && calendar[Calendar.DAY_OF_MONTH] <= 22) -> 8 // Virgo
            (calendar[Calendar.MONTH] == 8 && calendar[Calendar.DAY_OF_MONTH] >= 23) ||
                    (calendar[Calendar.MONTH] == 9 && calendar[Calendar.DAY_OF_MONTH] <= 22) -> 9 // Libra
            (calendar[Calendar.MONTH] == 9 && calendar[Calendar.DAY_OF_MONTH] >= 23) ||
                    (calendar[Calendar.MONTH] == 10 && calendar[Calendar.DAY_OF_MONTH] <= 21) -> 10 // Scorpio
            else -> 11 // Sagitario
        }

        // The two whens map the same index to the resource text and to the key, so they must keep
        // the same index order.
        return listOf(
            when (horoscopeSignIndex) {
                0 -> context.getString(R.string.capricornio1)
                1 -> context.getString(R.string.acuario1)
                2 -> context.getString(R.string.piscis1)
                3 -> context.getString(R.string.aries1)
                4 -> context.getString(R.string.tauro1)
                5 -> context.getString(R.string.geminis1)
                6 -> context.getString(R.string.cancer1)
                7 -> context.getString(R.string.leo1)
                8 -> context.getString(R.string.virgo1)
                9 -> context.getString(R.string.libra1)
                10 -> context.getString(R.string.escorpio1)
                else -> context.getString(R.string.sagitario1)
            },
            when (horoscopeSignIndex) {
                0 -> "capricornio"
                1 -> "acuario"
                2 -> "piscis"
                3 -> "aries"
                4 -> "tauro"
                5 -> "geminis"
                6 -> "cancer"
                7 -> "leo"
                8 -> "virgo"
                9 -> "libra"
                10 -> "escorpio"
                else -> "sagitario"
            }
        )
    }

    fun getChineseZodiacAnimal(birthDate: Date, context: Context): List<String> {
        val calendar = Calendar.getInstance()
        calendar.setTime(birthDate)
        // floorMod keeps the index in 0..11 for years before 1944 too. 1944 gives 0 (mono), 1948
        // gives 4 (rata), and 1940 gives floorMod(-4, 12) = 8 (dragon). Only the calendar year is
        // read, so 10 January 1948 and 10 February 1948 get the same animal.
        val zodiacAnimalIndex = Math.floorMod(calendar[Calendar.YEAR] - 1944, 12)

        // Same two-element shape as getHoroscopeSign; both whens must stay aligned by index.
        return listOf(
            when (zodiacAnimalIndex) {
                0 -> context.getString(R.string.mono1)
                1 -> context.getString(R.string.gallo1)
                2 -> context.getString(R.string.perro1)
                3 -> context.getString(R.string.cerdo1)
                4 -> context.getString(R.string.rata1)
                5 -> context.getString(R.string.buey1)
                6 -> context.getString(R.string.tigre1)
                7 -> context.getString(R.string.conejo1)
                8 -> context.getString(R.string.dragon1)
                9 -> context.getString(R.string.serpiente1)
                10 -> context.getString(R.string.caballo1)
                else -> context.getString(R.string.cabra1)
            },
            when (zodiacAnimalIndex) {
                0 -> "mono"
                1 -> "gallo"
                2 -> "perro"
                3 -> "cerdo"
                4 -> "rata"
                5 -> "buey"
                6 -> "tigre"
                7 -> "liebre"
                8 -> "dragon"
                9 -> "serpiente"
                10 -> "caballo"
                else -> "cabra"
            }
        )
    }

    fun parseDate(dateString: String): Date {
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        // A SimpleDateFormat is lenient by default, so "31/02/2024" becomes 2 March 2024.
        // parse(String) stops once the date is read, so trailing text is ignored. A string whose
        // start can't be read makes parse itself throw ParseException.
        return format.parse(dateString) ?: throw ParseException("Fecha inválida", 0)
    }

    fun formatDate(date: Date): String {
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        // Uses the same pattern as parseDate and DatePickerFragment, so the output can be parsed
        // back.
        return format.format(date)
    }

    fun calculateDueDateFromConception(conceptionDate: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = conceptionDate
        // Adding to DAY_OF_YEAR carries across month and year ends, so the result can fall in the
        // following year. The 40 weeks count from the last period, about two weeks before
        // conception.
        calendar.add(Calendar.DAY_OF_YEAR, DUE_DATE_CALCULATION_DAYS - DAYS_FROM_LAST_PERIOD_TO_CONCEPTION)
        return calendar.time
    }

    /**
     * Adds cycleDuration + 280 days in total; a 28-day cycle moves the date 308 days forward. A
     * negative cycleDuration shortens the shift.
     */
    fun calculateDueDateFromLastPeriod(lastPeriodDate: Date, cycleDuration: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = lastPeriodDate
        // Add the cycle duration in days
        calendar.add(Calendar.DAY_OF_YEAR, cycleDuration)
        // Add 40 weeks in days
        calendar.add(Calendar.DAY_OF_YEAR, DUE_DATE_CALCULATION_DAYS)
        return calendar.time
    }

    fun getBirthstone(birthDate: Date, context: Context): List<String> {
        val calendar = Calendar.getInstance()
        calendar.setTime(birthDate)
        val month = calendar.get(Calendar.MONTH)

        // MONTH 0 is January. The else branch would need a month outside 0..11.
        return when (month) {
            0 -> listOf(context.getString(R.string.granate1), "granate")
            1 -> listOf(context.getString(R.string.amatista1), "amatista")
            2 -> listOf(context.getString(R.string.aguamarina1), "aguamarina")
            3 -> listOf(context.getString(R.string.diamante1), "diamante")
            4 -> listOf(context.getString(R.string.esmeralda1), "esmeralda")
            5 -> listOf(context.getString(R.string.perlas1), "perlas")
            6 -> listOf(context.getString(R.string.rubi1), "rubi")
            7 -> listOf(context.getString(R.string.peridoto1), "peridoto")
            8 -> listOf(context.getString(R.string.zafiro1), "zafiro")
            9 -> listOf(context.getString(R.string.tourmalina1), "turmalina")
            10 -> listOf(context.getString(R.string.topacio1), "topacio")
            11 -> listOf(context.getString(R.string.tanzanita1), "tanzanita")
            else -> listOf(context.getString(R.string.desconocido), "")
        }
    }
}
