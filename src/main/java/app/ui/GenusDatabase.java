// Compile stub: members its callers use; the screen is written in its own issue.
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class GenusDatabase {
    public SQLiteDatabase db;
    public Cursor cursor;
    public String tableName;
    public boolean inserting;
    public int id, level;
    public String word, article, formC, formD;
    public WordEntry entry;

    public GenusDatabase(Context context) {
    }

    public boolean toggleMemoryList(WordEntry entry, int level, Context context) { return false; }
}
