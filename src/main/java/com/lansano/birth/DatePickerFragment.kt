package com.lansano.birth

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Only the two ids in onDateSet write the date into the view, cast to AppCompatEditText; any other
 * id leaves the picked date unused. The view's id is kept in the arguments, so a fragment that the
 * system recreates, after a rotation for instance, writes into the new activity's view.
 */
class DatePickerFragment() : DialogFragment(), DatePickerDialog.OnDateSetListener {

    constructor(view: View) : this() {
        arguments = Bundle().apply { putInt("viewId", view.id) }
    }

    private val targetView: View
        get() = requireActivity().findViewById(requireArguments().getInt("viewId"))

    override fun onCreateDialog(savedInstanceState: Bundle?): DatePickerDialog {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // The dialog opens on today's date, read from the default time zone.
        return DatePickerDialog(requireActivity(), this, year, month, day)
    }

    /**
     * The month arrives zero-based, like Calendar.MONTH, so it goes in without adjustment. The
     * time of day stays at the current time.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)

        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val selectedDate = simpleDateFormat.format(calendar.time)

        when (targetView.id) {
            R.id.conceptionDateInput -> {
                val editText = targetView as AppCompatEditText
                editText.setText(selectedDate)
            }
            R.id.calculateButton -> {
                val editText = targetView as AppCompatEditText
                editText.setText(selectedDate)
            }
        }
    }
}
