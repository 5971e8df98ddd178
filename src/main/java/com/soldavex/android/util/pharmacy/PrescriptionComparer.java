/*
 * Orders prescriptions by the natural compareTo of their getStatus values, for example when
 * sorting a list with this comparator.
 */
package com.soldavex.android.util.pharmacy;

import com.soldavex.android.model.pharmacy.Prescription;

import java.util.Comparator;

public class PrescriptionComparer implements Comparator<Prescription> {

    @Override
    public int compare(Prescription prescription, Prescription prescription2) {
        return prescription.getStatus().compareTo(prescription2.getStatus());
    }
}
