package app.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * The Genus store on the copied myDB.db: the words of gender_all with their memory-list flag, and
 * the round of the trainer in tableName (written by WordInsertThread).
 */
public final class GenusDatabase {
    public SQLiteDatabase db;
    public Cursor cursor;
    public String tableName = "gender_session";
    public boolean inserting = false;
    // Columns of the row GenusSearchItemClickListener looked up last
    public int id, level;
    public String word, article, secondArticle, inMemoryList;
    public WordEntry entry;

    public GenusDatabase(Context context) {
        db = new DatabaseCopyHelper(context).getWritableDatabase();
    }

    /**
     * Puts the word on the memory list or takes it off, by its flag in gender_all. Returns true when
     * the word is on the list afterwards. The entry itself is left to the caller.
     */
    public boolean toggleMemoryList(WordEntry wordEntry, int level, Context context) {
        cursor = db.rawQuery("SELECT in_memory_list FROM gender_all WHERE id = ?", new String[]{String.valueOf(wordEntry.id)});
        boolean listed = cursor.moveToFirst() && cursor.getString(0).equals("yes");
        cursor.close();
        ContentValues values = new ContentValues();
        values.put("in_memory_list", listed ? "no" : "yes");
        db.update("gender_all", values, "id = ?", new String[]{String.valueOf(wordEntry.id)});
        return !listed;
    }

    /**
     * Up to 30 random words: level 1-5 of that level, 6 of all levels, 7 of the memory list.
     */
    public ArrayList<WordEntry> loadWords(int level) {
        String where = level == 7 ? " WHERE in_memory_list = ?" : level == 6 ? "" : " WHERE level = ?";
        String[] args = level == 7 ? new String[]{"yes"} : level == 6 ? null : new String[]{String.valueOf(level)};
        ArrayList<WordEntry> words = new ArrayList<>();
        cursor = db.rawQuery("SELECT * FROM gender_all" + where + " ORDER BY RANDOM() LIMIT 30", args);
        while (cursor.moveToNext()) {
            words.add(new WordEntry(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getInt(5)));
        }
        cursor.close();
        return words;
    }

    /**
     * The saved round with its answers, in the order it was written.
     */
    public ArrayList<WordEntry> loadRound() {
        ArrayList<WordEntry> words = new ArrayList<>();
        cursor = db.rawQuery("SELECT * FROM " + tableName, null);
        while (cursor.moveToNext()) {
            words.add(new WordEntry(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6)));
        }
        cursor.close();
        return words;
    }

    /**
     * Replaces the saved round; the rows are written by WordInsertThread.
     */
    public void saveRound(ArrayList<WordEntry> words, Context context) {
        db.delete(tableName, null, null);
        new WordInsertThread(this, words, context).start();
    }

    /**
     * Rereads each entry's memory-list flag from gender_all (after the search changed the list).
     */
    public void refreshMemoryFlags(ArrayList<WordEntry> words) {
        for (WordEntry wordEntry : words) {
            cursor = db.rawQuery("SELECT in_memory_list FROM gender_all WHERE id = ?", new String[]{String.valueOf(wordEntry.id)});
            if (cursor.moveToFirst()) wordEntry.inMemoryList = cursor.getString(0);
            cursor.close();
        }
    }
}
