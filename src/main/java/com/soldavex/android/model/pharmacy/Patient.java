/*
 * Serializable patient record carrying identity, contact and address details, a refill express
 * flag and the patient's prescriptions, so it can be passed between screens whole. Only email,
 * phone, text, refillExpress and the prescription list can be changed after construction; identity
 * and address fields have getters only.
 */
package com.soldavex.android.model.pharmacy;

import java.io.Serializable;
import java.util.List;

/**
 * A pharmacy patient and the prescriptions on file for them.
 */
public class Patient implements Serializable {

    private String patientId;

    private String firstName;

    private String lastName;

    private String dateOfBirth;

    private String email;

    private String phone;

    private String text;

    private String address;

    private String city;

    private String state;

    private String zipCode;

    private boolean refillExpress;

    /**
     * Null until setPrescriptions is called. The getter returns this same list, not a copy, so
     * changes made through it affect this patient.
     */
    private List<Prescription> prescriptions;

    public Patient() {
    }

    /**
     * Sets only name and birth date. patientId, the contact and address fields and prescriptions
     * stay null, and refillExpress stays false.
     */
    public Patient(String firstName, String lastName, String dateOfBirth) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.dateOfBirth = dateOfBirth;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZipCode() {
        return zipCode;
    }

    /**
     * refillExpress has a setter but no getter in this class.
     */
    public void setRefillExpress(boolean refillExpress) {
        this.refillExpress = refillExpress;
    }

    public List<Prescription> getPrescriptions() {
        return prescriptions;
    }

    public void setPrescriptions(List<Prescription> prescriptions) {
        this.prescriptions = prescriptions;
    }

    /**
     * Joins the names with one space. A missing part prints as "null": firstName "Ann" with no
     * lastName gives "Ann null".
     */
    @Override
    public String toString() {
        return firstName + " " + lastName;
    }
}
