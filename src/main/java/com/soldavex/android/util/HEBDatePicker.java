/*
 * Drives a three-wheel month, day and year dialog for a date of birth and writes the choice into
 * an EditText as MM/dd/yyyy. The constructor seeds calendarDate from the field's current text, or
 * else from a default of thirteen years and one month before now, and then loads the wheels from
 * it. Changing the month or year recomputes how many days the day wheel offers. The Set button
 * rebuilds calendarDate from the three wheels before formatting it back into the field.
 */
package com.soldavex.android.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.soldavex.android.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class HEBDatePicker {
	public static final String DATE_PATTERN = "MM/dd/yyyy";

	private Activity activity;
	private EditText etDob;
	private View pickerView;

	/**
	 * Computed once when the class loads, so the latest selectable year is the current year at
	 * that moment.
	 */
	private static final int PICKER_YEAR_MAX = new GregorianCalendar().get(GregorianCalendar.YEAR);
	private static final int PICKER_YEAR_MIN = 1900;
	private NumberPicker pickerYear;
	private static final int PICKER_DAY_MIN = 1;
	private NumberPicker pickerDay;
	private NumberPicker pickerMonth;
	private Calendar calendarDate = new GregorianCalendar();

	public HEBDatePicker(View pickerView, Activity activity, EditText etDob) {
		initializeDate();
		// Text that fails to parse is only printed, and the default date stays. SimpleDateFormat
		// parses leniently by default, so an out-of-range day such as 02/30 rolls forward into
		// March.
		if (etDob.getText() != null && !etDob.getText().toString().isEmpty()) {
			DateFormat formatter = new SimpleDateFormat(DATE_PATTERN);

			try {
				this.calendarDate.setTime(formatter.parse(etDob.getText().toString()));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		// These fields must be set before setUpDatePicker, which reads activity to load the month
		// names.
		this.pickerView = pickerView;
		this.activity = activity;
		this.etDob = etDob;
		setUpDatePicker(this.pickerView);
	}

	private void initializeDate() {
		// Starts from now and moves back thirteen years before the month step below.
		calendarDate.add(calendarDate.YEAR, -13);
		// Going back from the first month lands in the last month of the year before, and the day
		// is clamped to the length of the resulting month.
		calendarDate.add(calendarDate.MONTH, -1);
	}

	public void buildDialog() {
		final DialogBuilder datePicker = DialogBuilder.getNewInstance(activity.getString(R.string.date_of_birth_dialog_title));
		datePicker.setView(pickerView);
		final HEBDatePicker currentDatePicker = this;
		datePicker.setCustomPositiveButton("Set",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						// Wheel month values are 0-based like Calendar months, so month index 1
						// with day 28 formats as "02/28/" followed by the chosen year.
						calendarDate = new GregorianCalendar(pickerYear.getValue(), pickerMonth.getValue(), pickerDay.getValue());
						etDob.setText(currentDatePicker.getChosenDateAsString());
						datePicker.dismiss();
					}
				});
		datePicker.show(activity.getFragmentManager(), activity.getString(R.string.date_of_birth_dialog_title));
	}

	private void setUpDatePicker(View pickerView) {
		pickerMonth = (NumberPicker) pickerView.findViewById(R.id.npLeft);
		pickerDay = (NumberPicker) pickerView.findViewById(R.id.npCenter);
		pickerYear = (NumberPicker) pickerView.findViewById(R.id.npRight);
		pickerMonth.setDisplayedValues(activity.getResources().getStringArray(R.array.months));
		pickerMonth.setMaxValue(pickerMonth.getDisplayedValues().length - 1);
		pickerMonth.setMinValue(0);
		pickerDay.setMinValue(PICKER_DAY_MIN);
		pickerYear.setMaxValue(PICKER_YEAR_MAX);
		pickerYear.setMinValue(PICKER_YEAR_MIN);

		pickerYear.setValue(calendarDate.get(calendarDate.YEAR));
		pickerMonth.setValue(calendarDate.get(calendarDate.MONTH));
		// Year and month are set first so the day wheel's maximum fits that month before the day
		// value is applied.
		setCorrectDaysPerMonth();
		pickerDay.setValue(calendarDate.get(calendarDate.DAY_OF_MONTH));

		pickerMonth.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker numberPicker, int i, int i2) {
				// NumberPicker lowers its current value when setMaxValue drops below it, so day 31
				// becomes 30 on switching to a 30-day month.
				setCorrectDaysPerMonth();
			}
		});
		pickerYear.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker numberPicker, int i, int i2) {
				setCorrectDaysPerMonth();
			}
		});
	}

	private String getChosenDateAsString() {
		DateFormat dpmmddyyformat = new SimpleDateFormat(DATE_PATTERN);
		return dpmmddyyformat.format(calendarDate.getTime());
	}

	/**
	 * Builds a calendar on the 1st of the chosen month and reads its actual day count; month index
	 * 1 gives 29 in a leap year and 28 otherwise.
	 */
	private void setCorrectDaysPerMonth() {
		int monthIndex = pickerMonth.getValue();
		int chosenYear = pickerYear.getValue();
		Calendar dpCal = new GregorianCalendar(chosenYear, monthIndex, 1);
		pickerDay.setMaxValue(dpCal.getActualMaximum(GregorianCalendar.DAY_OF_MONTH));
	}
}
