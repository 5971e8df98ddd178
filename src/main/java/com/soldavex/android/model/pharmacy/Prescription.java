/*
 * Models one prescription as Gson deserializes it, together with the nested Prescriber and
 * FillHistory types. The status helpers compare the status text, ignoring case, against fixed
 * phrases. They decide whether the prescription can be refilled, needs the doctor contacted, or
 * qualifies for refill express. getPrescriptionNumForDisplay trims a 9- or 10-character rx id to
 * its numeric tail. The extra constructors fill subsets of fields and leave the rest at their
 * defaults.
 */
package com.soldavex.android.model.pharmacy;

import com.google.gson.annotations.SerializedName;
import com.soldavex.android.util.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Prescription implements Serializable {

	/**
	 * These empty-string defaults hold because Gson builds the object through the no-arg
	 * constructor, so a key missing from the JSON leaves the field "" rather than null and the
	 * status checks can still call methods on it.
	 */
	private String prescribedProduct = "";
	private String rxId = "";
	private String status = "";
	/**
	 * Gson reads this field from the JSON key "additinalInfo", spelled exactly as written, so the
	 * annotation must match the server's key.
	 */
	@SerializedName(value = "additinalInfo")
	private String additionalInfo = "";
	/**
	 * Filled from the JSON key "lastFillDate".
	 */
	@SerializedName(value = "lastFillDate")
	private String fillDate = "";
	private String expirationDate = "";
	private String patientCoPay = "";
	/**
	 * Has no default, so it is null when the JSON omits it, and unboxing it then throws
	 * NullPointerException.
	 */
	private Double refillsRemaining;
	private String sig = "";
	private ArrayList<FillHistory> fillHistory = new ArrayList<>();
	private String prescriptionStrength = "";
	/**
	 * Filled from the JSON key "isRefillExpress"; false when absent.
	 */
	@SerializedName(value = "isRefillExpress")
	private boolean refillExpress = false;
	private String corporateNumber = "";
	
	private String prescriptionComments = "";
	private String prescriptionQuantity = "";
	private String doctorFaxNumber = "";
	private String doctorNumber = "";
	private String doctorLastName = "";
	private String doctorFirstName = "";
	/**
	 * No default; null unless set or supplied in the JSON.
	 */
	private Prescriber prescriber;

	/**
	 * Constructor.
	 */
	public Prescription() {
		// Empty constructor needed by gson library to deserialize data.
	}

	/**
	 * Constructor.
	 */
	public Prescription(String prescribedProdct, String rxId,
			String status) {
		// Fields not passed here keep their declared defaults, so fillDate stays "".
		this.status = status;
		this.rxId = rxId;
		this.prescribedProduct = prescribedProdct;
	}

	/**
	 * Constructor with fill date.
	 */
	public Prescription(String prescribedProduct, String rxId,
			String status, String fillDate) {
		this.status = status;
		this.rxId = rxId;
		this.prescribedProduct = prescribedProduct;
		this.fillDate = fillDate;
	}

	/**
	 * The phone argument is stored in doctorNumber. Status stays "", so every status check below
	 * returns false for an object built this way.
	 */
	public Prescription(String prescribedProduct, String doctorFirstName,
			String doctorPhoneNumber, String doctorFaxNumber,
			String prescriptionQuantity, String prescriptionComments) {
		super();
		this.prescribedProduct = prescribedProduct;
		this.doctorFirstName = doctorFirstName;
		this.doctorNumber = doctorPhoneNumber;
		this.doctorFaxNumber = doctorFaxNumber;
		this.prescriptionQuantity = prescriptionQuantity;
		this.prescriptionComments = prescriptionComments;
	}

	/**
	 * Getter.
	 */
	public String getPrescribedProduct() {
		return this.prescribedProduct;
	}

	/**
	 * Setter.
	 */
	public void setPrescribedProduct(String prescribedProduct) {
		this.prescribedProduct = prescribedProduct;
	}

	/**
	 * Getter.
	 */
	public String getRxId() {
		return this.rxId;
	}

	/**
	 * Setter.
	 */
	public void setRxId(String rxId) {
		this.rxId = rxId;
	}

	/**
	 * Getter.
	 */
	public String getStatus() {
		return this.status;
	}

	/**
	 * Setter.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Getter.
	 */
	public String getDoctorFirstName() {
		return this.doctorFirstName;
	}

	/**
	 * Setter.
	 */
	public void setDoctorFirstName(String doctorFirstName) {
		this.doctorFirstName = doctorFirstName;
	}

	/**
	 * Getter.
	 */
	public String getDoctorNumber() {
		return this.doctorNumber;
	}

	/**
	 * Setter.
	 */
	public void setDoctorNumber(String doctorNumber) {
		this.doctorNumber = doctorNumber;
	}

	/**
	 * Getter.
	 */
	public String getDoctorFaxNumber() {
		return this.doctorFaxNumber;
	}

	/**
	 * Setter.
	 */
	public void setDoctorFaxNumber(String doctorFaxNumber) {
		this.doctorFaxNumber = doctorFaxNumber;
	}

	/**
	 * Getter.
	 */
	public String getPrescriptionQuantity() {
		return this.prescriptionQuantity;
	}

	/**
	 * Setter.
	 */
	public void setPrescriptionQuantity(String quantity) {
		this.prescriptionQuantity = quantity;
	}

	/**
	 * Getter.
	 */
	public String getPrescriptionComments() {
		return this.prescriptionComments;
	}

	/**
	 * Setter.
	 */
	public void setPrescriptionComments(String comments) {
		this.prescriptionComments = comments;
	}

	/**
	 * Getter.
	 */
	public String getDoctorLastName() {
		return this.doctorLastName;
	}

	/**
	 * Setter.
	 */
	public void setDoctorLastName(String doctorLastName) {
		this.doctorLastName = doctorLastName;
	}

	/**
	 * Getter.
	 */
	public String getCorporateNumber() {
		return corporateNumber;
	}

	/**
	 * Setter.
	 */
	public void setCorporateNumber(String corporateNumber) {
		this.corporateNumber = corporateNumber;
	}

	/**
	 * Getter.
	 */
	public boolean isRefillExpress() {
		return refillExpress;
	}

	/**
	 * Setter.
	 */
	public void setRefillExpress(boolean isRefillExpress) {
		this.refillExpress = isRefillExpress;
	}

	/**
	 * Getter.
	 */
	public String getSig() {
		return sig;
	}

	/**
	 * Setter.
	 */
	public void setSig(String sig) {
		this.sig = sig;
	}

	/**
	 * Returns true if the refill is available.
	 */
	public boolean isRefillable() {
		// True when the status is "Available for Refill" or "Fillable" in any case. For example
		// "FILLABLE" gives true and "In Process" gives false. A null status throws
		// NullPointerException.
		return (getStatus().equalsIgnoreCase("Available for Refill") || getStatus()
				.equalsIgnoreCase("Fillable"))
				&& !getStatus().equalsIgnoreCase("Pending Contact Prescriber");
	}

	/**
	 * This returns true if the prescription is in a state where the user needs
	 * to contact the dr.
	 */
	public boolean isAbleToContactDr() {
		// True for "Expired", "Out of Refills" or "Not Found", ignoring case.
		return getStatus().equalsIgnoreCase("Expired")
				|| getStatus().equalsIgnoreCase("Out of Refills")
				|| getStatus().equalsIgnoreCase("Not Found");
	}

	/**
	 * This returns true if the prescription is eligible for refill express.
	 */
	public boolean isCanBeRefillExpress() {
		// True for "Fillable", "Ready for Pickup" or "In Process", ignoring case; "Fillable"
		// therefore also passes isRefillable.
		return getStatus().equalsIgnoreCase("Fillable")
				|| getStatus().equalsIgnoreCase("Ready for Pickup")
				|| getStatus().equalsIgnoreCase("In Process");
	}

	/**
	 * Getter.
	 */
	public List<FillHistory> getFillHistory() {
		// Returns the stored list itself, so changes a caller makes to it change this
		// prescription.
		return this.fillHistory;
	}

	/**
	 * Setter.
	 */
	public void setFillHistory(ArrayList<FillHistory> fillHistory) {
		this.fillHistory = fillHistory;
	}

	/**
	 * Getter.
	 */
	public Double getRefillsRemaining() {
		return refillsRemaining;
	}

	/**
	 * Setter.
	 */
	public void setRefillsRemaining(Double refillsRemaining) {
		this.refillsRemaining = refillsRemaining;
	}

	/**
	 * Getter.
	 */
	public String getExpirationDate() {
		return expirationDate;
	}

	/**
	 * Setter.
	 */
	public void setExpirationDate(String expirationDate) {
		this.expirationDate = expirationDate;
	}

	/**
	 * Getter.
	 */
	public String getPatientCoPay() {
		return patientCoPay;
	}

	/**
	 * Setter.
	 */
	public void setPatientCoPay(String patientCoPay) {
		this.patientCoPay = patientCoPay;
	}

	/**
	 * Getter.
	 */
	public String getFillDate() {
		return fillDate;
	}
	
	/**
	 * Getter.
	 */
	public String getPrescriptionStrength() {
		return prescriptionStrength;
	}
	
	/**
	 * Setter.
	 */
	public void setPrescriptionStrength(String drugStrength) {
		this.prescriptionStrength = drugStrength;
	}

	/**
	 * Setter.
	 */
	public void setFillDate(String fillDate) {
		this.fillDate = fillDate;
	}

	/**
	 * Setter.
	 */
	public void setAdditionalInfo(String additionalInfo) {
		this.additionalInfo = additionalInfo;
	}

	/**
	 * Getter.
	 */
	public String getAdditionalInfo() {
		return this.additionalInfo;
	}

	/**
	 * creates complete doctor name with first name and last name.
	 */
	public String getCompleteDoctorName() {
		// No space follows "Dr.", and the empty defaults are kept. First "X" and last "Y" give
		// "Dr.X Y", while both empty give "Dr. ".
		return "Dr." + doctorFirstName + " " + doctorLastName;
	}

	/**
	 * Getter.
	 */
	public Prescriber getPrescriber() {
		return prescriber;
	}

	/**
	 * Setter.
	 */
	public void setPrescriber(Prescriber prescriber) {
		this.prescriber = prescriber;
	}

	/**
	 * Gets the prescription number for display.
	 * 
	 * @return String prescription number
	 */
	public String getPrescriptionNumForDisplay() {
		// Integer.valueOf drops leading zeros and throws NumberFormatException if the kept part is
		// not numeric; a null rxId throws at length().
		String prescriptionNumber = null;
		if (rxId.length() == 10) {
			// A 10-character id drops its first 3 characters, so "0120004567" keeps "0004567",
			// which parses to 4567 and returns "4567".
			prescriptionNumber = Utils.removeLeadingZeros(String.valueOf(Integer
					.valueOf(rxId.substring(3, rxId.length()))));
		} else if (rxId.length()==9) {
			// A 9-character id drops its first 2 characters, so "120004567" keeps "0004567" and
			// likewise returns "4567".
			prescriptionNumber = Utils.removeLeadingZeros(String.valueOf(Integer
					.valueOf(rxId.substring(2, rxId.length()))));
		} else {
			// Any other length, including "", is returned unchanged.
			prescriptionNumber = rxId;
		}
		return prescriptionNumber;
	}

	/**
	 * Inner class for prescriber.
	 */
	public static class Prescriber implements Serializable {

		private String lastName;
		private String firstName;
		private String prescriberId;
		private String phoneNumber;
		private String faxNumber;
		/**
		 * A Boolean object, so it is null when the JSON omits it.
		 */
		private Boolean isErx;

		/**
		 * Getter.
		 */
		public String getLastName() {
			return lastName;
		}

		/**
		 * Setter.
		 */
		public void setLastName(String lastName) {
			this.lastName = lastName;
		}

		/**
		 * Getter.
		 */
		public String getFaxNumber() {
			return faxNumber;
		}

		/**
		 * Setter.
		 */
		public void setFaxNumber(String faxNumber) {
			this.faxNumber = faxNumber;
		}

		/**
		 * Getter.
		 */
		public String getPhoneNumber() {
			return phoneNumber;
		}

		/**
		 * Setter.
		 */
		public void setPhoneNumber(String phoneNumber) {
			this.phoneNumber = phoneNumber;
		}

		/**
		 * Getter.
		 */
		public String getPrescriberId() {
			return prescriberId;
		}

		/**
		 * Setter.
		 */
		public void setPrescriberId(String prescriberId) {
			this.prescriberId = prescriberId;
		}

		/**
		 * Getter.
		 */
		public String getFirstName() {
			return firstName;
		}

		/**
		 * Setter.
		 */
		public void setFirstName(String firstName) {
			this.firstName = firstName;
		}

		/**
		 * Getter.
		 */
		public boolean isIsErx() {
			// Boolean.TRUE.equals maps both null and false to false.
			return Boolean.TRUE.equals(isErx);
		}
		
		/**
		 * Setter.
		 */
		public void setIsErx(boolean isErx) {
			this.isErx = isErx;
		}
		

	}
	
	/**
	 * A way to represent the history of a prescription.
	 */
	public static class FillHistory implements Serializable {
		
		/**
		 * Filled from the JSON key "patientPay".
		 */
		@SerializedName(value = "patientPay")
		private String patientCoPay;
		private String fillDate;
		/**
		 * Filled from the JSON key "quantity".
		 */
		@SerializedName(value = "quantity")
		private String fillQuantity;
		
		/**
		 * Creates an instance of FillHistory using relevant fill data.
		 */
		public FillHistory(String patientCoPay, String fillDate,
				String fillQuantity) {
			this.patientCoPay = patientCoPay;
			this.fillDate = fillDate;
			this.fillQuantity = fillQuantity;
		}
		
		/**
		 * Generate a printable string from fill history.
		 */
		@Override
		public String toString() {
			
			// Every "/" in the date becomes "-", so "a/b/c" prints as "a-b-c". A null fillDate
			// throws NullPointerException, while a null quantity or co-pay prints as "null". The
			// co-pay is appended after "$" exactly as stored.
			String note = "Fill Date: " + fillDate.replaceAll("/", "-") 
					+ "   for Qty: " + fillQuantity + "\n" + "Patient Pay: $" 
					+ patientCoPay;
			return note;
		}
	}
}
