/*
 * Stores shopping-list notes with insert-or-update behaviour keyed on note_id, using getNoteById
 * as the existence check before each write. addNote changes only the text of an existing row.
 * addNotes sorts a collection into new and existing notes and writes each group in its own batch,
 * updates before inserts. Deletes pass the note objects straight to the DAO.
 */
package com.soldavex.android.data.DBHelpers;

import com.soldavex.android.HebApplication;
import com.soldavex.android.model.shoppinglist.Note;
import com.soldavex.android.util.utils.Utils;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

public class NoteHelper {

    public static void addNote(Note note) throws SQLException {
        Dao<Note,Long> noteDao = HebApplication.getDatabaseHelper().getNoteDao();
        // Looks up the stored row first; a null id counts as not found, so the note is created.
        Note nd = getNoteById(note.getId());
        if(nd == null) {
            noteDao.create(note);
            return;
        }

        // An existing note is written back only when its text differs, and only the text is
        // copied; equal text leaves the database untouched.
        if(!nd.getNoteText().equals(note.getNoteText())) {
            nd.setNoteText(note.getNoteText());
            noteDao.update(nd);
            return;
        }
    }

    public static void addNotes(Collection<Note> notes) throws Exception {
        final Dao<Note,Long> noteDao = HebApplication.getDatabaseHelper().getNoteDao();
        final List<Note> notesToUpdate = new ArrayList<Note>();
        final List<Note> notesToAdd = new ArrayList<Note>();
        for(Note n : notes) {
            // One lookup query runs per note here, all before any write.
            if(getNoteById(n.getId()) == null) {
                notesToAdd.add(n);
            } else
                notesToUpdate.add(n);
        }

        if(notesToUpdate.size() > 0)
            noteDao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (Note n : notesToUpdate)
                        noteDao.update(n);
                    return null;
                }
            });


        if(notesToAdd.size() > 0)
            noteDao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (Note n : notesToAdd)
                        noteDao.create(n);
                    return null;
                }
            });
    }

    public static Note getNoteById(Long id) throws SQLException {
        Dao<Note,Long> noteDao = HebApplication.getDatabaseHelper().getNoteDao();

        if(id == null)
            return null;
        // If several rows share the id, the first one returned is used.
        List<Note> notes = noteDao.queryForEq("note_id",id);
        if(Utils.isEmpty(notes))
            return null;
        return notes.get(0);
    }

    public static void deleteNote(Note note) throws SQLException {
        Dao<Note, Long> noteDao = HebApplication.getDatabaseHelper().getNoteDao();
        noteDao.delete(note);
    }

    public static void deleteNotes(Collection<Note> notes) throws SQLException {
        Dao<Note, Long> noteDao = HebApplication.getDatabaseHelper().getNoteDao();
        // Removes the whole collection in a single DAO call.
        noteDao.delete(notes);
    }
}
