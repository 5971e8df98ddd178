/*
 * Confirmation dialog for deleting one prescription row. The row position is saved in the argument
 * bundle under POSITION. Pressing Delete passes this dialog to the host activity, which must
 * implement the listener interface, and Cancel only dismisses.
 */
package com.soldavex.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.soldavex.android.R;

/**
 * Asks whether to remove a prescription row from the form. Delete calls the host activity's
 * {@link DeletePrescriptionDialogListener}; Cancel only closes the dialog.
 */
public class DeletePrescriptionDialog extends DialogFragment {
    private static final String POSITION = "position";

    public interface DeletePrescriptionDialogListener {
        void onDeletePrescription(DeletePrescriptionDialog dialog);
    }

    private DeletePrescriptionDialogListener listener;

    /**
     * The position goes into the arguments rather than a field, so it survives the framework
     * recreating the fragment, for example on rotation.
     */
    public static DeletePrescriptionDialog getNewInstance(int position) {
        DeletePrescriptionDialog dialog = new DeletePrescriptionDialog();
        Bundle args = new Bundle();
        args.putInt(POSITION, position);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException during attach if the host does not implement the
        // listener. onAttach runs before onCreateDialog, so the listener is set by the time a
        // button can be pressed.
        listener = (DeletePrescriptionDialogListener) context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Delete passes the dialog itself, not the position, so the listener reaches the stored
        // row through this instance.
        return new AlertDialog.Builder(getActivity(), R.style.HebDialogStyle)
                .setTitle(R.string.dialog_title_delete)
                .setMessage(R.string.pharmacy_delete_prescription_message)
                .setPositiveButton(R.string.dialog_title_delete, (dialogInterface, i) -> listener.onDeletePrescription(this))
                .setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> dismiss())
                .create();
    }
}
