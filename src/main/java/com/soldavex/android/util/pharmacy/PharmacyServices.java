/*
 * Converts between app model objects and the JSON exchanged with pharmacy services. Build methods
 * turn patients, prescriptions and ids into request JSONObjects and slash-joined URL paths. Verify
 * methods check a response for a marker key or status. Parse methods map the response into
 * Prescription, Patient or Pharmacy objects. All members are static and share no mutable state, so
 * no call order is needed. Several parsers accept either a single object or an array where a list
 * is expected, and the helpers at the end normalize dates (MM/dd/yyyy to yyyy-MM-dd and back) and
 * phone numbers (digits only).
 */
package com.soldavex.android.util.pharmacy;

import android.util.Log;
import android.util.Patterns;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.soldavex.android.model.PharmacyHours;
import com.soldavex.android.model.pharmacy.Patient;
import com.soldavex.android.model.pharmacy.Pharmacy;
import com.soldavex.android.model.pharmacy.Prescription;
import com.soldavex.android.model.storelocator.StoreDetail;
import com.soldavex.android.util.Constants;
import com.soldavex.android.util.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class handles all building payloads, returning urls, and parsing of service calls to pharmacy services.
 *  Serves as a  stateless service util
 */
public class PharmacyServices {

	private static final String TAG = "Pharmacy Services";
	private static final String DATE_OF_BIRTH_MISMATCH = "DateOfBirthMismatch";
	/**
	 * Compared ignoring case against the status of the single prescription in a global fill
	 * lookup; any other status counts as a valid id.
	 */
	private static final String NOTFOUND = "NotFound";
	private static final String GET_PHARMACY_RESPONSE = "getRevoPharmacyResponse";

	/**
	 * Key whose string value must equal "valid", ignoring case, for verifyValidatePatientResponse
	 * to report success.
	 */
	private static final String PATIENT_STATUS = "patientStatus";
	private static final String IS_ERX = "isErx";
	private static final String IS_REFILL_EXPRESS = "isRefillExpress";
	private static final String ISANIMAL = "isAnimal";
	private static final String IS_EASY_OPEN = "isEasyOpen";
	private static final String EMAIL_NOTIFICATIONS = "emailNotifications";
	private static final String VOICE_NOTIFICATIONS = "voiceNotifications";
	private static final String SMS_NOTIFICATIONS = "smsNotifications";
	private static final String IS_READY_NOTIFICATION = "isReadyNotification";
	private static final String HIPPA_STATUS = "hipaaStatus";
	private static final String IS_IMMUNIZATION = "isImmunization";
	/**
	 * Day codes matched ignoring case in parsePharmacyResponse; MON-FRI is the label written over
	 * the Monday entry, which is the only weekday entry kept.
	 */
	private static final String MON = "MON";
	private static final String SUN = "SUN";
	private static final String SAT = "SAT";
	private static final String MON_FRI = "MON-FRI";
	private static final String PHARMACY_ZIP_CODE = "zipCode";

	/*Payload date format specific to pharmacy*/
	private static final String PAYLOAD_DATE_FORMAT = "yyyy-MM-dd";
	/**
	 * Every flag in the outgoing payloads is sent as this string rather than as a JSON boolean.
	 */
	private static final String FALSE = "false";

	/**
	 * Identifies each pharmacy service call; each constant's code is given explicitly, matches its
	 * declaration position from 0 to 11, and no two constants share a code.
	 */
	public enum PharmacyServiceCode {

		VALIDATE_PATIENT(0),
		PATIENT_BY_GLOBAL_FILL(1),
		CONTACT_DOCTOR(2),
		GET_REVO_PHARMACY(3),
		SUBMIT_ORDER(4),
		SUBMIT_NEW_ORDER(5),
		TRANSFER_ORDER(6),
		ENROLL_REFILL_EXPRESS(7),
		VALIDATE_PATIENT_GLOBAL_FILLID(8),
		GET_PATIENT_SUMMARY_BY_ECOM_ID(9),
		GET_DETAILED_PRESCRIPTION_INFO(10),
		NEW_PRESCRIPTION_INFO(11);


		private int pharmacyServiceCallCode;

		PharmacyServiceCode(int code) {
			this.pharmacyServiceCallCode = code;
		}

		public int getPharmacyServiceCallCode() {
			return pharmacyServiceCallCode;
		}
	}

	/*      Parsing Methods      */

	public static ArrayList<Prescription> parseValidatePatientResponse(JSONObject parseJson) {
		// Reads prescriptionArray.prescriptions, which may be an array or a single object, and
		// maps each element with Gson. A missing key or a Gson mapping failure returns null, while
		// a prescriptions value of any other type yields an empty list. Each element must carry a
		// status because the formatter dereferences it; a service value of "NotFound" becomes "Not
		// Found", and that text then also replaces the prescribed product.
		Gson gson = new Gson();
		ArrayList<Prescription> prescriptions = new ArrayList<Prescription>();
		try {

			JSONObject prescriptionArray = parseJson.getJSONObject("prescriptionArray");
			Object prescriptionObject = prescriptionArray.get("prescriptions");

			if (prescriptionObject instanceof JSONArray) {
				JSONArray prescriptionJsonArray = (JSONArray)prescriptionObject;
				for (int i = 0; i < prescriptionJsonArray.length(); i++) {

					JSONObject prescriptionJson = prescriptionJsonArray.getJSONObject(i);
					Prescription prescription = gson.fromJson(prescriptionJson.toString(), Prescription.class);
					prescription.setStatus(PharmacyServices.formatPrescriptionStatusFromService(prescription.getStatus()));
					if (prescription.getStatus().equalsIgnoreCase("Not Found")) {
						prescription.setPrescribedProduct("Not Found");
					}
					prescriptions.add(prescription);
				}
			} else if (prescriptionObject instanceof JSONObject) {
				JSONObject prescriptionJson = (JSONObject)prescriptionObject;
				Prescription prescription = gson.fromJson(prescriptionJson.toString(), Prescription.class);
				prescription.setStatus(PharmacyServices.formatPrescriptionStatusFromService(prescription.getStatus()));

				if (prescription.getStatus().equalsIgnoreCase("Not Found")) {
					prescription.setPrescribedProduct("Not Found");
				}
				prescriptions.add(prescription);
			}
		} catch (JSONException e) {
			Log.d(TAG, e.getMessage());
			prescriptions = null;
		} catch (JsonParseException e) {
			Log.d(TAG, e.getMessage());
			prescriptions = null;
		}
		return prescriptions;
	}

	public static ArrayList<Prescription> parseSubmitRefillOrderResponse(JSONObject parseJson) {
		// The service sends prescriptions as an array or, for a single order, as one object.
		// getJSONArray throws JSONException for the object form, and the catch block then re-reads
		// the value as an object.
		ArrayList<Prescription> submittedPrescriptions = new ArrayList<Prescription>();
		try {
			JSONArray submittedPrescriptionsJsonArray = parseJson.getJSONArray("prescriptions");
			for (int i = 0; i < submittedPrescriptionsJsonArray.length(); i++) {
				JSONObject submittedPresctionsJson = submittedPrescriptionsJsonArray.getJSONObject(i);
				submittedPrescriptions.addAll(addPrescriptions(submittedPresctionsJson));
			}

		} catch (JSONException e) {
			//Single prescription object instead of an array
			try {
				JSONObject prescriptionsObject = parseJson.getJSONObject("prescriptions");
				submittedPrescriptions = addPrescriptions(prescriptionsObject);
			} catch (JSONException e1) {
				// If the value is neither shape, the error is only logged and the list is returned
				// as collected so far, possibly empty; only a Gson mapping failure returns null.
				e1.printStackTrace();
				Log.d(TAG, e1.getMessage());
			}

		} catch (JsonParseException e) {
			submittedPrescriptions = null;
			Log.d(TAG, e.getMessage());
		}
		return submittedPrescriptions;
	}

	public static ArrayList<Prescription> addPrescriptions(JSONObject submittedPrescriptionsJson) {
		// Maps one prescription object with Gson and normalizes its status, returning it in a new
		// one-element list so callers can addAll results from either response shape.
		Gson gson = new GsonBuilder().serializeNulls().create();
		ArrayList<Prescription> submittedPrescriptions = new ArrayList<Prescription>();
		Prescription prescription = gson.fromJson(submittedPrescriptionsJson.toString(), Prescription.class);
		prescription.setStatus(PharmacyServices.formatPrescriptionStatusFromService(prescription.getStatus()));
		submittedPrescriptions.add(prescription);
		return submittedPrescriptions;
	}

	public static boolean parseValidateByGlobalFillResponse(JSONObject parseJson) {
		// Returns false for a NotFound status, ignoring case, and also when a key is missing or
		// prescriptions is an array, since both throw JSONException, which is caught.
		boolean globalFillIdValid = false;
		try {
			JSONObject prescriptionArray = parseJson.getJSONObject("prescriptionArray");
			JSONObject prescriptions = prescriptionArray.getJSONObject("prescriptions");
			String status = prescriptions.getString("status");
			if (status.equalsIgnoreCase(NOTFOUND)) {
				globalFillIdValid = false;
			} else {
				globalFillIdValid = true;
			}
		} catch (JSONException e) {
			Log.d(TAG, e.getMessage());
		}
		return globalFillIdValid;
	}


	public static Pharmacy parsePharmacyResponse(JSONObject parseJson, Integer functionalPharmacyCorp) {

		// The Pharmacy starts with an empty StoreDetail and hours list. The parsed ones replace
		// them only after every field below is read, so a JSON failure returns the pharmacy with
		// those empty defaults plus any phone or pickup times already set.
		Gson gson = new GsonBuilder().serializeNulls().create();

		Pharmacy pharmacy = new Pharmacy(functionalPharmacyCorp, new StoreDetail(), new ArrayList<PharmacyHours>());
		ArrayList<PharmacyHours> hours = new ArrayList<PharmacyHours>();
		StoreDetail storeDetail = new StoreDetail();

		try {
			JSONArray operationHours = parseJson.getJSONObject("operationHours").getJSONArray("storeHours");

			// Only SUN, SAT and MON entries are kept. The Monday entry is relabeled MON-FRI and
			// entries for other weekdays are skipped. Each kept entry has its open and close times
			// passed through PharmacyHours.convertMilitaryTime.
			for (int i = 0; i < operationHours.length(); i++) {
				PharmacyHours hour = gson.fromJson(operationHours.getJSONObject(i).toString(), PharmacyHours.class);
				//Check for Sunday and Saturday hours
				if (hour.getDay().equalsIgnoreCase(SUN) || hour.getDay().equalsIgnoreCase(SAT)) {
					hour.setCloseTime(PharmacyHours.convertMilitaryTime(hour.getCloseTime()));
					hour.setOpenTime(PharmacyHours.convertMilitaryTime(hour.getOpenTime()));
					hours.add(hour);
				} else if (hour.getDay().equalsIgnoreCase(MON)) {
					hour.setCloseTime(PharmacyHours.convertMilitaryTime(hour.getCloseTime()));
					hour.setOpenTime(PharmacyHours.convertMilitaryTime(hour.getOpenTime()));
					hour.setDay(MON_FRI);
					hours.add(hour);
				}
			}

			storeDetail.setStoreName(parseJson.getString("legalDescription"));
			storeDetail.setStoreAddress(parseJson.getString("streetAddress"));
			storeDetail.setZipCode(parseJson.getString(PHARMACY_ZIP_CODE));
			storeDetail.setState(parseJson.getString("stateCode"));
			storeDetail.setStoreCity(parseJson.getString("city"));

			pharmacy.setPharmacyPhone(
					Utils.formatPhoneNumber(parseJson.getString("phoneNumber1"), parseJson.getString("stateCode").trim()));
			// Each pickup time gets slashes after its second and fourth characters, for example
			// ABCDEFGH becomes AB/CD/EFGH. A value shorter than four characters throws
			// StringIndexOutOfBoundsException, which neither catch block handles.
			pharmacy.setPickUpTime1(pharmacyDateFormatter(parseJson.getString("pickupTime1")));
			pharmacy.setPickUpTime2(pharmacyDateFormatter(parseJson.getString("pickupTime2")));
			pharmacy.setPickUpTime3(pharmacyDateFormatter(parseJson.getString("pickupTime3")));
			pharmacy.setStoreDetails(storeDetail);
			pharmacy.setPharmacyHours(hours);

		} catch (JSONException e) {
			Log.e(TAG, e.getMessage());
		} catch (JsonParseException e) {
			Log.d(TAG, e.getMessage());
		}

		return pharmacy;
	}

	public static Patient parsePatientFromResponse(JSONObject parseJson) {
		// Returns a blank Patient instead of null when the patient key is missing or cannot be
		// mapped.
		Patient patient = new Patient();
		try {
			JSONObject patientJson = parseJson.getJSONObject("patient");
			patient = new GsonBuilder().serializeNulls().create().fromJson(patientJson.toString(), Patient.class);
		} catch (JSONException e) {
			Log.d(TAG, e.getMessage());
		} catch (JsonParseException e) {
			Log.d(TAG, e.getMessage());
		}
		return patient;
	}

	public static Prescription parsePrescriptionFromResponse(JSONObject parseJson) {

		// Expects prescriptionArray.prescriptions to be a single object. An array there, like a
		// missing key or a mapping failure, makes the method return null.
		Gson gson = new GsonBuilder().serializeNulls().create();
		Prescription prescription;
		try {
			JSONObject prescriptionArray = parseJson.getJSONObject("prescriptionArray");
			JSONObject prescriptionJson = prescriptionArray.getJSONObject("prescriptions");
			prescription = gson.fromJson(prescriptionJson.toString(), Prescription.class);
			prescription.setStatus(PharmacyServices.formatPrescriptionStatusFromService(prescription.getStatus()));
			return prescription;
		} catch (JSONException e) {
			Log.d(TAG, e.getMessage());
		} catch (JsonParseException e) {
			Log.d(TAG, e.getMessage());
		}
		return null;
	}

	public static Prescription parseDetailedPrescriptionFromResponse(JSONObject parseJson) {

		// Copies selected fields from the prescription object and its nested prescriber by hand
		// rather than through Gson. It then attaches fill history read from the top level of the
		// response, not from inside prescription. A missing key or a value that cannot be
		// converted returns null.
		Prescription prescription = new Prescription();
		try {
			JSONObject prescription1 = parseJson.getJSONObject("prescription");
			JSONObject prescriber_json = prescription1.getJSONObject("prescriber");
			prescription.setRxId(prescription1.getString("rxId"));
			prescription.setPrescribedProduct(prescription1.getString("prescribedProduct"));
			prescription.setStatus(PharmacyServices.formatPrescriptionStatusFromService(prescription.getStatus()));
			prescription.setRefillExpress(prescription1.getBoolean(IS_REFILL_EXPRESS));
			prescription.setCorporateNumber(prescription1.getString("corporateNumber"));
			prescription.setStatus(
					PharmacyServices.formatPrescriptionStatusFromService(prescription1.getString("status")));
			prescription.setSig(prescription1.getString("sig"));
			// Service dates arrive as yyyy-MM-dd, optionally followed by T and a time part, and
			// are stored as MM/dd/yyyy.
			prescription.setExpirationDate(parseFillDateResponse(prescription1.getString("expirationDate")));
			prescription.setRefillsRemaining(prescription1.getDouble("refillsRemaining"));
			prescription.setDoctorLastName(prescriber_json.getString("lastName"));
			prescription.setDoctorFirstName(prescriber_json.getString("firstName"));

			addFillHistoryToPrescription(parseJson, prescription);

		} catch (JSONException e) {
			Log.d(TAG, e.getMessage());
			prescription = null;
		}
		return prescription;
	}

	private static void addFillHistoryToPrescription(JSONObject jsonObject, Prescription prescription)
			throws JSONException {
		// A missing or JSON-null fillHistory leaves the prescription's fill history untouched. The
		// value may be an array or a single object; the else branch casts, so any other type
		// throws ClassCastException. A JSONException inside propagates, and the caller then
		// returns null.
		if (!jsonObject.isNull("fillHistory")) {
			Object fillHistoryObject = jsonObject.get("fillHistory");
			ArrayList<Prescription.FillHistory> fillHistory = new ArrayList<Prescription.FillHistory>();

			if (fillHistoryObject instanceof JSONArray) {
				JSONArray fillHistoryJsonObject = (JSONArray)fillHistoryObject;
				for (int i = 0; i < fillHistoryJsonObject.length(); i++) {
					JSONObject fillHistoryJson = fillHistoryJsonObject.getJSONObject(i);
					// Each entry holds patientPay, the reformatted fill date and quantity, all
					// read as strings.
					fillHistory.add(new Prescription.FillHistory(fillHistoryJson.getString("patientPay"),
							parseFillDateResponse(fillHistoryJson.getString("fillDate")),
							fillHistoryJson.getString("quantity")));
				}
			} else {
				JSONObject fillHistoryJson = (JSONObject)fillHistoryObject;
				fillHistory.add(new Prescription.FillHistory(fillHistoryJson.getString("patientPay"),
						parseFillDateResponse(fillHistoryJson.getString("fillDate")),
						fillHistoryJson.getString("quantity")));
			}
			prescription.setFillHistory(fillHistory);
		}
	}

	public static Patient parsePatientContactPrefFromResponse(JSONObject parseJson) {
		// A contact value is kept only when its key is present, the value is non-empty and it is
		// valid: the email must match Patterns.EMAIL_ADDRESS, and both numbers must pass
		// Utils.isDialablePhoneNumber. Otherwise the field is set to null. The mobile number is
		// stored through setText and the other number through setPhone. A missing patient object
		// returns a Patient with none of these set.
		Patient patient = new Patient();
		String email;
		String mobilePhone;
		String phoneNumber = null;
		try {
			JSONObject patientJson = parseJson.getJSONObject("patient");
			if (patientJson.has("emailAddress")) {
				email = patientJson.getString("emailAddress");
			} else {
				email = null;
			}

			if (patientJson.has("mobileNumber")) {
				mobilePhone = patientJson.getString("mobileNumber");
			} else {
				mobilePhone = null;
			}

			if (patientJson.has("phoneNumber")) {
				phoneNumber = patientJson.getString("phoneNumber");
			}

			if (email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches() && !email.isEmpty()) {
				patient.setEmail(email);
			} else {
				patient.setEmail(null);
			}

			if (phoneNumber != null && !phoneNumber.isEmpty() && Utils.isDialablePhoneNumber(phoneNumber)) {
				patient.setPhone(phoneNumber);
			} else {
				patient.setPhone(null);
			}

			if (mobilePhone != null && !mobilePhone.isEmpty() && Utils.isDialablePhoneNumber(mobilePhone)) {
				patient.setText(mobilePhone);
			} else {
				patient.setText(null);
			}

		} catch (JSONException e) {
			Log.d(TAG, e.getMessage());
		}
		return patient;
	}

	public static boolean parseBooleanResonse(JSONObject parseJson) {
		// A missing result value, or one that cannot be read as a boolean, yields false, so a
		// failed read looks the same as a false answer.
		boolean result = false;
		try {
			result = parseJson.getBoolean("result");
		} catch (JSONException e) {
			Log.e(TAG, e.getMessage());
		}

		return result;
	}

	public static boolean parseEnrollInRefillExpressResponse(JSONObject jsonObject) {
		// Reads updatedNotificationPref; when it is absent or unreadable, the error is logged and
		// false is returned.
		boolean updatedNotificationPref = false;

		try {
			updatedNotificationPref = jsonObject.getBoolean("updatedNotificationPref");

		} catch (JSONException e) {
			Log.d(TAG, e.getMessage());
		}

		return updatedNotificationPref;
	}


	public static List<Patient> parsePatientsGetSummariesByEcommIdResponse(JSONObject jsonObject) {
		// Patient summaries come as an array or, for one patient, as a single object. isList
		// starts true, so a value of any other type takes the array path; there getJSONArray
		// throws and the list is returned empty.
		List<Patient> patients = new ArrayList<Patient>();

		Gson gson = new GsonBuilder().serializeNulls().create();

		boolean isList = true;

		try {

			if (jsonObject.get(Constants.PATIENT_SUMMARIES) instanceof JSONArray){
				isList = true;
			} else if (jsonObject.get(Constants.PATIENT_SUMMARIES) instanceof JSONObject) {
				isList = false;
			}

			if (isList){
				JSONArray jsonArray = jsonObject.getJSONArray(Constants.PATIENT_SUMMARIES);
				for (int i=0; i<jsonArray.length(); i++){
					JSONObject obj = jsonArray.getJSONObject(i);
					// Prescriptions are built field by field rather than with Gson, and a
					// prescriptionArray that is not an object leaves that patient's list empty.
					// The nested prescriptions value must be an array; a single object throws and
					// ends parsing.
					Object array = obj.get("prescriptionArray");
					List<Prescription> prescriptions = new ArrayList<Prescription>();

					if (array instanceof JSONObject) {
						JSONArray prescriptionsArray = ((JSONObject) array).getJSONArray("prescriptions");
						for (int j=0; j<prescriptionsArray.length(); j++){
							JSONObject prescriptionsObject = prescriptionsArray.getJSONObject(j);
							Prescription prescription = new Prescription();
							prescription.setStatus(
									PharmacyServices.formatPrescriptionStatusFromService(prescriptionsObject.getString("status")));
							prescription.setPrescribedProduct(prescriptionsObject.getString("prescribedProduct"));
							// lastFillDate is converted from yyyy-MM-dd to MM/dd/yyyy. A malformed
							// date throws IllegalArgumentException from Joda, which the catch
							// blocks here do not cover.
							prescription.setFillDate(
									PharmacyServices.parseFillDateResponse(prescriptionsObject.getString("lastFillDate")));
							prescription.setRxId(prescriptionsObject.getString("rxId"));
							if (prescriptionsObject.has("additinalInfo")){
								prescription.setAdditionalInfo(prescriptionsObject.getString("additinalInfo"));
							} else {
								prescription.setAdditionalInfo("");
							}

							prescriptions.add(prescription);
						}
					}

					JSONObject patienObj = obj.getJSONObject("patient");
					patients.add(gson.fromJson(patienObj.toString(), Patient.class));
					// Exactly one patient is added per iteration, so index i is the patient just
					// added. A failure part way through returns the patients parsed before it.
					patients.get(i).setPrescriptions(prescriptions);
				}


			} else {
				JSONObject obj = jsonObject.getJSONObject(Constants.PATIENT_SUMMARIES);
				Object array = obj.get("prescriptionArray");
				List<Prescription> prescriptions = new ArrayList<Prescription>();

				// For a single summary, a prescriptionArray that is not an object leaves the patient
				// with an empty prescription list.
				if (array instanceof JSONObject) {
					JSONArray prescriptionsArray = ((JSONObject) array).getJSONArray("prescriptions");
					for (int j=0; j<prescriptionsArray.length(); j++){
						JSONObject prescriptionsObject = prescriptionsArray.getJSONObject(j);
						Prescription prescription = new Prescription();
						prescription.setStatus(
								PharmacyServices.formatPrescriptionStatusFromService(prescriptionsObject.getString("status")));
						prescription.setPrescribedProduct(prescriptionsObject.getString("prescribedProduct"));
						prescription.setFillDate(
								PharmacyServices.parseFillDateResponse(prescriptionsObject.getString("lastFillDate")));
						prescription.setRxId(prescriptionsObject.getString("rxId"));
						// When "additinalInfo" is absent, an empty string is stored.
						if (prescriptionsObject.has("additinalInfo")){
							prescription.setAdditionalInfo(prescriptionsObject.getString("additinalInfo"));
						} else {
							prescription.setAdditionalInfo("");
						}
						prescriptions.add(prescription);
					}
				}

				JSONObject patienObj = obj.getJSONObject("patient");
				patients.add(gson.fromJson(patienObj.toString(), Patient.class));
				// On success, the single-summary path adds exactly one patient, so index 0 is that
				// patient.
				patients.get(0).setPrescriptions(prescriptions);
			}

		} catch (JSONException e) {
			Log.e(TAG, Log.getStackTraceString(e));
		} catch (JsonParseException e ) {
			Log.d(TAG, Log.getStackTraceString(e));
		}
		return patients;
	}

	/*      Payload Building Methods      */

	/**
	 * Joins the path segments with slashes and appends the ids as a comma separated segment
	 */
	public static String servicesUrlBuilder(List<String> prescriptionList, String... string) {
		// For example, segments ("a", "b") with ids ["1", "2"] give "a/b/1,2", and a null or empty
		// id list gives "a/b". With no segments but some ids, the result starts with a slash:
		// "/1,2".
		StringBuilder serviceCallUrl = new StringBuilder();
		for (int i = 0; i < string.length; i++) {
			serviceCallUrl.append(string[i]);
			if (i != string.length - 1) {
				serviceCallUrl.append("/");
			}
		}

		if (prescriptionList != null  && prescriptionList.size() > 0){
			serviceCallUrl.append("/");
			for (int i = 0; i < prescriptionList.size(); i++) {
				String prescriptionId = prescriptionList.get(i);
				serviceCallUrl.append(prescriptionId);
				if (i != prescriptionList.size() - 1) {
					serviceCallUrl.append(',');
				}

			}
		}


		return serviceCallUrl.toString();
	}


	public static String servicesUrlBuilder(String... string) {
		// Segments are joined with single slashes and no leading or trailing slash, so ("a", "b",
		// "c") gives "a/b/c" and no segments give an empty string.
		StringBuilder serviceCallUrl = new StringBuilder();
		for (int i = 0; i < string.length; i++) {
			serviceCallUrl.append(string[i]);
			if (i != string.length - 1) {
				serviceCallUrl.append("/");
			}
		}
		return serviceCallUrl.toString();
	}

	public static JSONObject buildValidatePatientPayload(Patient patient, List<String> prescriptions, String corpId)
			throws JSONException {

		// The date of birth goes through formatPharmacyDatePayload, which turns an MM/dd/yyyy
		// value into yyyy-MM-dd. The prescription numbers are sent as a JSON array of strings, so
		// the list must be non-null.
		JSONObject validatePatientPayload = new JSONObject();

		validatePatientPayload.put("lastName", patient.getLastName());
		validatePatientPayload.put("firstName", patient.getFirstName());
		validatePatientPayload.put("dateOfBirth", PharmacyServices.formatPharmacyDatePayload(patient.getDateOfBirth()));
		validatePatientPayload.put("corporateNumber", corpId);
		validatePatientPayload.put("rxNumbers", convertListToJsonArray(prescriptions));

		return validatePatientPayload;
	}


	public static JSONObject buildGetPateintByGlobalFillIdPayload(String submitGlobalFillId) throws JSONException {

		JSONObject globalFillIdPayload = new JSONObject();
		globalFillIdPayload.put("globalFillId", submitGlobalFillId);

		return globalFillIdPayload;
	}


	public static JSONObject buildContactDrPayload(String prescriptionId, String revoNumber) throws JSONException {
		JSONObject contactDrPayload = new JSONObject();
		contactDrPayload.put("prescriptionId", prescriptionId);
		contactDrPayload.put("patientId", revoNumber);

		return contactDrPayload;
	}

	public static JSONObject buildGetRevoPharmacyPayload(String corpId) throws JSONException {
		JSONObject getRevoPharmacyPayload = new JSONObject();
		getRevoPharmacyPayload.put("corporateNumber", corpId);

		return getRevoPharmacyPayload;
	}

	public static JSONObject buildSubmitOrderPayload(String corpId, String dateSelected, String action,
													 List<String> prescriptionIds) throws JSONException {

		// The pickup date is sent with every slash removed, the reverse of pharmacyDateFormatter:
		// AB/CD/EFGH becomes ABCDEFGH. dateSelected and prescriptionIds must be non-null.
		JSONObject submitOrderPayload = new JSONObject();
		submitOrderPayload.put("corpNumber", corpId);
		submitOrderPayload.put("pickupDate", dateSelected.replaceAll("/", ""));
		submitOrderPayload.put("action", action);

		submitOrderPayload.put("prescriptionIds", convertListToJsonArray(prescriptionIds));

		return submitOrderPayload;
	}

	public static JSONObject buildTransferPrecriptionPayload(Patient patient, String corpId, String providerName,
															 String providerPhone, List<Prescription> prescriptions, String pickUpTime)
			throws JSONException {

		// Assembles the transfer request from four parts: the pickup store and time, the patient
		// with every notification and status flag set to "false", the external pharmacy, and the
		// prescriptions. Phone numbers are reduced to digits, so the patient's phone and
		// providerPhone must be non-null.
		JSONObject requestObject = new JSONObject();

		requestObject.put("pickupCorpNumber", corpId);

		requestObject.put("pickupTime", pickUpTime);

		//ADD patient
		JSONObject patientObj = new JSONObject();

		patientObj.put("firstName", patient.getFirstName());
		patientObj.put("lastName", patient.getLastName());
		patientObj.put("dateOfBirth", PharmacyServices.formatPharmacyDatePayload(patient.getDateOfBirth()));
		patientObj.put("phoneNumber", PharmacyServices.formatTelephoneForPayload(patient.getPhone()));
		patientObj.put("street", patient.getAddress());
		patientObj.put("city", patient.getCity());
		patientObj.put("state", patient.getState());
		patientObj.put("zip", patient.getZipCode());

		patientObj.put("isRefillExpress", FALSE);
		patientObj.put(ISANIMAL, FALSE);
		patientObj.put(IS_EASY_OPEN, FALSE);
		patientObj.put(EMAIL_NOTIFICATIONS, FALSE);
		patientObj.put(VOICE_NOTIFICATIONS, FALSE);
		patientObj.put(SMS_NOTIFICATIONS, FALSE);
		patientObj.put(HIPPA_STATUS, FALSE);
		patientObj.put(IS_READY_NOTIFICATION, FALSE);

		//add externalPharmacy
		JSONObject externalPharmacyObj = new JSONObject();

		externalPharmacyObj.put("legalDescription", providerName);
		externalPharmacyObj.put("corporateNumber", "0");
		externalPharmacyObj.put("phoneNumber1", PharmacyServices.formatTelephoneForPayload(providerPhone));

		requestObject.put("externalPharmacy", externalPharmacyObj);

		//prescription array object with object inside
		JSONArray prescriptionArraysArray = new JSONArray();
		JSONObject prescriptionArray = new JSONObject();

		// A single prescription is sent as one object under prescriptions, and two or more as an
		// array, the same two shapes the response parsers accept. An empty list produces an empty
		// array. Each product text is the product name and its strength joined by one space.
		if (prescriptions.size() == 1) {
			JSONObject prescriptionObject = new JSONObject();
			prescriptionObject.put("rxId", prescriptions.get(0).getRxId());
			prescriptionObject.put("corporateNumber", "0");
			prescriptionObject.put(IS_REFILL_EXPRESS, FALSE);
			prescriptionObject.put("isImmunization", FALSE);
			prescriptionObject.put("prescribedProduct",
					prescriptions.get(0).getPrescribedProduct() + " " + prescriptions.get(0).getPrescriptionStrength());
			prescriptionObject.put("refillsRemaining", "0");
			prescriptionArray.put("prescriptions", prescriptionObject);
		} else {
			for (Prescription prescription : prescriptions) {
				JSONObject prescriptionObject = new JSONObject();
				prescriptionObject.put("rxId", prescription.getRxId());
				prescriptionObject.put("corporateNumber", "0");
				prescriptionObject.put(IS_REFILL_EXPRESS, FALSE);
				prescriptionObject.put("isImmunization", FALSE);
				prescriptionObject.put("refillsRemaining", "0");
				prescriptionObject.put("prescribedProduct",
						prescription.getPrescribedProduct() + " " + prescription.getPrescriptionStrength());

				prescriptionArraysArray.put(prescriptionObject);
			}
			prescriptionArray.put("prescriptions", prescriptionArraysArray);
		}

		requestObject.put("prescriptions", prescriptionArray);
		requestObject.put("patient", patientObj);

		return requestObject;
	}


	public static JSONObject buildSubmitNewPrescriptionPayload(Patient patient, Prescription prescription, String corpId,
															   String pickupDate) throws JSONException {

		// Nests the patient, with the same fields and "false" flags as the transfer payload, and
		// the prescription with its prescriber inside one order object. The pickup date is sent
		// with slashes removed, and the patient phone must be non-null because it is reduced to
		// digits.
		JSONObject patientObj = new JSONObject();
		patientObj.put("firstName", patient.getFirstName());
		patientObj.put("lastName", patient.getLastName());
		patientObj.put("dateOfBirth", PharmacyServices.formatPharmacyDatePayload(patient.getDateOfBirth()));
		patientObj.put("phoneNumber", PharmacyServices.formatTelephoneForPayload(patient.getPhone()));
		patientObj.put("street", patient.getAddress());
		patientObj.put("city", patient.getCity());
		patientObj.put("state", patient.getState());
		patientObj.put("zip", patient.getZipCode());

		patientObj.put(IS_REFILL_EXPRESS, FALSE);
		patientObj.put(ISANIMAL, FALSE);
		patientObj.put(IS_EASY_OPEN, FALSE);
		patientObj.put(EMAIL_NOTIFICATIONS, FALSE);
		patientObj.put(VOICE_NOTIFICATIONS, FALSE);
		patientObj.put(SMS_NOTIFICATIONS, FALSE);
		patientObj.put(HIPPA_STATUS, FALSE);
		patientObj.put(IS_READY_NOTIFICATION, FALSE);

		JSONObject prescriber = new JSONObject();
		prescriber.put("prescriberFirstName", prescription.getDoctorFirstName());
		prescriber.put("prescriberLastName", prescription.getDoctorLastName());
		prescriber.put("prescriberPhoneNumber", prescription.getDoctorNumber());
		prescriber.put("prescriberFaxNumber", prescription.getDoctorFaxNumber());
		prescriber.put(IS_ERX, FALSE);

		JSONObject prescription1 = new JSONObject();
		prescription1.put("prescribedProduct", prescription.getPrescribedProduct());
		prescription1.put("prescriber", prescriber);
		prescription1.put("rxId", prescription.getRxId());
		prescription1.put("pickupCorpNumber", corpId);
		prescription1.put("refillsRemaining", "0.0");
		prescription1.put(IS_IMMUNIZATION, FALSE);
		prescription1.put(IS_REFILL_EXPRESS, FALSE);

		JSONObject orderObject = new JSONObject();
		orderObject.put("corporateNumber", corpId);
		orderObject.put("pickupTime", PharmacyServices.pharmacyDateDeFormatter(pickupDate));
		orderObject.put("notes", prescription.getPrescriptionComments());
		orderObject.put("quantity", prescription.getPrescriptionQuantity());
		orderObject.put("patient", patientObj);
		orderObject.put("prescription", prescription1);

		return orderObject;
	}

	public static JSONObject buildEnableRefillExpressPayload(List<String> prescriptionsList, boolean isReccuring,
															 String email, String text, String phoneNumber) throws JSONException {
		// withAutoRefill is sent as the string "true" or "false". text and phoneNumber must be
		// non-null because they are reduced to digits.
		JSONObject enableRefillExpressPayload = new JSONObject();
		try {
			enableRefillExpressPayload.put("withAutoRefill", String.valueOf(isReccuring));
			enableRefillExpressPayload
					.put("prescriptionIds", new GsonBuilder().serializeNulls().create().toJson(prescriptionsList));
			enableRefillExpressPayload.put("email", email);
			enableRefillExpressPayload.put("text", PharmacyServices.formatTelephoneForPayload(text));
			enableRefillExpressPayload.put("phone", PharmacyServices.formatTelephoneForPayload(phoneNumber));

			// The ids go out as a JSON array of strings in list order.
			JSONArray prescriptionIds = convertListToJsonArray(prescriptionsList);
			enableRefillExpressPayload.put("prescriptionIds", prescriptionIds);

		} catch (JsonParseException e) {
			Log.e(TAG, e.getMessage());
		}

		return enableRefillExpressPayload;
	}

	public static JSONObject buildValidatePatientByGlobalFillIdPayload(String globalFillId, String patientBirthDate)
			throws JSONException {

		// Unlike formatPharmacyDatePayload, this only swaps slashes for dashes without reordering,
		// so AB/CD/EFGH is sent as AB-CD-EFGH. patientBirthDate must be non-null.
		JSONObject validateByGlobalFillIdPayload = new JSONObject();
		validateByGlobalFillIdPayload.put("globalFillId", globalFillId);
		validateByGlobalFillIdPayload.put("dateOfBirth", patientBirthDate.replace('/', '-'));
		return validateByGlobalFillIdPayload;
	}


	/*      Helpers        */

	/*Inserts slashes after the second and fourth characters of the date*/
	private static String pharmacyDateFormatter(String dateToBeFixed) {
		// Needs at least four characters: "ABCDEFGH" becomes "AB/CD/EFGH", and everything after
		// the fourth character stays as one final segment.
		StringBuilder fixedDate = new StringBuilder();
		fixedDate.append(dateToBeFixed.substring(0, 2)).append("/").append(dateToBeFixed.substring(2, 4)).append("/")
				.append(dateToBeFixed.substring(4, dateToBeFixed.length()));
		return fixedDate.toString();
	}

	/*Removes all slashes from the date*/
	private static String pharmacyDateDeFormatter(String reformatDate) {
		// Reverses pharmacyDateFormatter for slash-separated input, so "AB/CD/EFGH" becomes
		// "ABCDEFGH". A null argument throws.
		reformatDate = reformatDate.replaceAll("/", "");
		return reformatDate;
	}


	private static JSONArray convertListToJsonArray(List<String> unformattedList) {
		// Copies the strings in order; a null list throws NullPointerException.
		JSONArray formattedArray = new JSONArray();
		for (String item : unformattedList) {
			formattedArray.put(item);
		}
		return formattedArray;
	}

	public static String parseFillDateResponse(String pharmacyDate) {
		// 99/99/9999
		String[] separated = pharmacyDate.split("T");
		// Everything from the first T on is discarded, so a yyyy-MM-ddTHH:mm:ss timestamp keeps
		// only its date part, which is parsed as yyyy-MM-dd and rewritten as MM/dd/yyyy. Input in
		// any other form makes Joda throw IllegalArgumentException.
		String dateAtMidnight = separated[0];

		DateTimeFormatter oldFormat = DateTimeFormat.forPattern(PAYLOAD_DATE_FORMAT);
		DateTimeFormatter newFormat = DateTimeFormat.forPattern("MM/dd/yyyy");

		DateTime dateTimeAtMidnight = oldFormat.parseDateTime(dateAtMidnight);
		String newFormattedTime = dateTimeAtMidnight.toString(newFormat);

		return newFormattedTime;
	}

	public static String formatPrescriptionStatusFromService(String status) {
		// The InActive check runs first so the splitting below cannot turn it into "In Active".
		// The regex then inserts a space wherever a lowercase letter is followed by an uppercase
		// one, so "PendingApproval" becomes "Pending Approval" and "NotFound" becomes "Not Found".
		// A null status throws NullPointerException.
		if (status.equals("InActive")) {
			status = "Inactive";
		}
		return status.replaceAll("(\\p{Ll})(\\p{Lu})", "$1 $2"); //Adds spaces in between capitals
	}

	/*This formats patient birthday for payload in the PharmacyServices call*/
	public static String formatPharmacyDatePayload(String birthDate) {
		// Null or empty input is returned unchanged. Otherwise every non-digit becomes a slash, so
		// dashes or dots are accepted as separators. The result is parsed as MM/dd/yyyy and
		// written out as yyyy-MM-dd; here oldFormat is the output pattern. Input that still does
		// not fit MM/dd/yyyy makes Joda throw IllegalArgumentException.
		if (birthDate != null && !birthDate.isEmpty()) {
			birthDate = birthDate.replaceAll("[^0-9]", "/");
			DateTimeFormatter oldFormat = DateTimeFormat.forPattern(PAYLOAD_DATE_FORMAT);
			DateTimeFormatter newFormat = DateTimeFormat.forPattern("MM/dd/yyyy");

			DateTime dateTimeAtMidnight = newFormat.parseDateTime(birthDate);
			birthDate = dateTimeAtMidnight.toString(oldFormat);
		}

		return birthDate;
	}

	public static boolean checkIfAnyPrescriptionsWhereFound(List<Prescription> prescriptionList) {
		// Returns true when at least one prescription's status is not exactly "Not Found",
		// compared case-sensitively; a null or empty list gives false. Every status must be
		// non-null.
		boolean prescriptionsFound = false;
		int prescriptionCount = 0;
		if (prescriptionList != null && !prescriptionList.isEmpty()){
			for(Prescription prescription: prescriptionList){
				prescriptionCount = !prescription.getStatus().equals("Not Found") ? prescriptionCount + 1 : prescriptionCount;
			}

			if (prescriptionCount > 0){
				prescriptionsFound = true;
			}
		}
		return prescriptionsFound;
	}

	/**
	 * A null number throws NullPointerException, so payload builders need non-null phones; for
	 * example "(12) 34-56" becomes "123456".
	 */
	public static String formatTelephoneForPayload(String phoneNumber) {
		/*removes all non-numbers from the string*/
		return phoneNumber.replaceAll("[^0-9]", "");
	}


	public static boolean verifyContactDr(JSONObject jsonObject) {
		// Reports success only when status equals PendingApproval, ignoring case; a missing status
		// gives false.
		try {
			if (jsonObject.has("status") && jsonObject.getString("status").equalsIgnoreCase("PendingApproval")) {
				return true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	public static boolean verifyRefillExpress(JSONObject jsonObject) {
		// Checks for the key first, so a missing key gives false without logging; a present value
		// that cannot be read as a boolean is logged and also gives false.
		boolean refillExress = false;
		if (jsonObject.has("updatedNotificationPref")) {
			try {
				if (jsonObject.getBoolean("updatedNotificationPref")) {
					refillExress = true;
				}
			} catch (JSONException e) {
				Log.e(TAG, e.toString());
			}
		}
		return refillExress;
	}

	public static boolean verifyGetPatientByEcommId(JSONObject jsonObject) {
		// True whenever the summaries key exists, whatever the type of its value.
		return jsonObject.has(Constants.PATIENT_SUMMARIES) ;
	}

	public static boolean verifyGetPharmacyResponse(JSONObject jsonObject) {
		// Only the presence of streetAddress is checked, not the other keys that
		// parsePharmacyResponse reads.
		return jsonObject.has("streetAddress");
	}

	public static boolean verifyValidatePatientResponse(JSONObject jsonObject) {
		// patientStatus must hold a string, since the cast throws ClassCastException for other
		// types and the JSONException catch does not handle it. Only "valid", ignoring case,
		// counts as found.
		boolean patientsFound = false;
		try {
			if (jsonObject.has(PATIENT_STATUS)) {
				String patientStatus = (String)jsonObject.get(PATIENT_STATUS);
				if (patientStatus.equalsIgnoreCase("valid")) {
					patientsFound = true;
				}
			}
		} catch (JSONException e) {
			Log.e(TAG, e.toString());
		}
		return patientsFound;
	}

	public static boolean verifyGetPrescriptionDetails(JSONObject jsonObject) {
		// Both keys must be present, though parseDetailedPrescriptionFromResponse reads
		// prescription and not patient.
		return jsonObject.has("patient") && jsonObject.has("prescription");
	}

	public static boolean verifyRefillSubmitted(JSONObject jsonObject) {
		// Only checks that prescriptions exists, in either the array or the single-object form
		// that parseSubmitRefillOrderResponse handles.
		return jsonObject.has("prescriptions");
	}

}
