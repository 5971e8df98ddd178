package com.soldavex.android.model.pharmacy;

import com.soldavex.android.R;

import java.io.Serializable;

/**
 * Turns a raw prescription status into display text, a color and an icon. Modes 4 and 10 use the
 * refill-express rules; every other mode uses the refill rules.
 */
public class PrescriptionStatus implements Serializable {

	private String message;
	private int colorResource;
	private int drawableResource;


	/**
	 * Constructor.
	 */
	public PrescriptionStatus(String status, int prescriptionActivity) {

		// Blue and the no-action icon are the fallback when no color check matches.
		// setStatusResources must run after these two calls so its choices win.
		this.message = status;
		setColorResource(R.color.TextBlue);
		setDrawableResource(R.drawable.prescription_status_icon_no_action);
		setStatusResources(prescriptionActivity);
	}

	/**
	 * Maps a status to the message shown for refills.
	 */
	public String getRefillStatusMessage(String status) {
		if (status.equalsIgnoreCase("Fillable")) {
			status = "Available for Refill";
		} else if (status.equals("Expired")) {
			status = "Expired Prescription";
		} else if (status.equalsIgnoreCase("Inactive") || status.equalsIgnoreCase("Not Fillable")) {
			status = "Unable to Refill";
		} else if (status.equalsIgnoreCase("Pending Approval")) {
			status = "Pending Contact Prescriber";
		}
		// Statuses not listed above are returned unchanged.
		return status;
	}

	/**
	 * Maps a status to the message shown for refill express.
	 */
	public String getRefillExpressStatusMessage(String status) {
		if (status.equalsIgnoreCase("Fillable") || status.equalsIgnoreCase("Ready for Pickup")
				|| status.equalsIgnoreCase("In Process")) {
			status = "Ready for Enrollment";
		} else if (status.equalsIgnoreCase("Inactive") || status.equalsIgnoreCase("Out of Refills")
				|| status.equalsIgnoreCase("Expired") || status.equalsIgnoreCase("Not Fillable")
				|| status.equalsIgnoreCase("Pending Approval")) {
			status = "Cannot Be Enrolled";
		}
		return status;
	}

	/**
	 * Getter.
	 */
	public int getDrawableResource() {
		return drawableResource;
	}

	/**
	 * Setter.
	 */
	private void setDrawableResource(int drawableResource) {
		this.drawableResource = drawableResource;
	}

	/**
	 * Getter.
	 */
	public int getColorResource() {
		return colorResource;
	}

	/**
	 * Setter.
	 */
	private void setColorResource(int colorResource) {
		this.colorResource = colorResource;
	}

	/**
	 * Returns true if the status is shown in blue.
	 */
	public boolean isBlueStatus(int mCallingActivity) {
		boolean status;
		switch(mCallingActivity) {
		case 4:
		case 10:
			status = false;
			break;
			
		default: 
			status = message.equalsIgnoreCase("Ready for Pickup");
			break;
		}
		return status;
	}

	/**
	 * Returns true if the status is shown in green.
	 */
	public boolean isGreenStatus(int mCallingActivity) {
		boolean status = false;
		switch(mCallingActivity) {
		case 4:
		case 10:
			status = message.equalsIgnoreCase("In Process")
			|| message.equalsIgnoreCase("Ready for Pickup")
			|| message.equalsIgnoreCase("Fillable");
			break;
			
		default: 
			status = message.equalsIgnoreCase("Fillable")
			|| message.equals("Available for Refill");
			break;
		}
		return status;
	}

	/**
	 * Returns true if the status is shown in red.
	 */
	public boolean isRedStatus(int mCallingActivity) {
		boolean status = false;
		switch(mCallingActivity) {
		case 4:
		case 10:
			status = message.equalsIgnoreCase("Expired")
			|| message.equalsIgnoreCase("Not Found")
			|| message.equalsIgnoreCase("Inactive")
			|| message.equalsIgnoreCase("Out of Refills")
			|| message.equalsIgnoreCase("Pending Approval")
			|| message.equalsIgnoreCase("Not Fillable");
			break;
			
		default: 
			// This list also holds display texts such as "Unable to Refill", so a status that is
			// already rewritten still comes out red.
			status = message.equalsIgnoreCase("Expired")
			|| message.equalsIgnoreCase("Cannot Be Enrolled")
			|| message.equalsIgnoreCase("Unable to Refill")
			|| message.equalsIgnoreCase("Pending Contact Prescriber")
			|| message.equalsIgnoreCase("Not Found")
			|| message.equalsIgnoreCase("Not Fillable")
			|| message.equalsIgnoreCase("Pending Approval")
			|| message.equalsIgnoreCase("Out of Refills")
			|| message.equalsIgnoreCase("Inactive");
			break;
		}
		return status;
	}

	/**
	 * Returns true if the status is shown in yellow.
	 */
	public boolean isYellowStatus(int mCallingActivity) {
		boolean status;
		switch(mCallingActivity) {
		case 4:
		case 10:
			status = false;
			break;
			
		default: 
			status = message.equalsIgnoreCase("In Process");
			break;
		}
		return status;
	}

	/**
	 * Returns true if the status is shown with a question mark.
	 */
	public boolean isQuestionMarkStatus(String message) {
		// Tests the argument, not the stored message; setStatusResources passes the stored
		// message.
		return message.equalsIgnoreCase("Expired");
	}

	/**
	 * Getter.
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * Setter.
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Sets color, drawable and message for the given mode.
	 */
	private void setStatusResources(int prescriptionActivity) {
		// Colors are chosen from the raw status before the message is rewritten below; swapping
		// the order would test display text instead. The checks run green, red, yellow, blue, so a
		// status in two sets takes the earlier one.
		if (isGreenStatus(prescriptionActivity)) {
			setColorResource(R.color.TextGreen);
			setDrawableResource(R.drawable.prescription_status_available);
		} else if (isRedStatus(prescriptionActivity)) {
			setColorResource(R.color.HEBred);
			// Only "Expired" gets the question-mark icon; other red statuses get the no-refill
			// icon.
			if (isQuestionMarkStatus(message)) {
				setDrawableResource(R.drawable.prescription_status_question);
			} else {
				setDrawableResource(R.drawable.prescription_status_no_refill);
			}
		} else if (isYellowStatus(prescriptionActivity)) {
			setColorResource(R.color.OrangeStatus);
			setDrawableResource(R.drawable.prescription_status_processing);
		} else if (isBlueStatus(prescriptionActivity)) {
			setColorResource(R.color.TextBlue);
			setDrawableResource(R.drawable.prescription_status_icon_no_action);
		}
		switch(prescriptionActivity) {
		case 4:
		case 10:
			this.setMessage(getRefillExpressStatusMessage(this.getMessage()));
			break;
			
		default:
			this.setMessage(getRefillStatusMessage(this.getMessage()));
			break;
		}
	}

}
