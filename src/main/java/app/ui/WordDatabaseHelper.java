// Compile stub: members its callers use; the screen is written in its own issue.
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welvador.ACard;

public class WordDatabaseHelper {
    public SQLiteDatabase db;
    public Cursor cursor;
    public String tableName;
    public boolean inserting;
    public int id, column1;
    public String column2, column3, column4, column5, column6, column7, column8,
            column9, column10, column11, column12, column13, column14, column15;
    public ACard card;

    public WordDatabaseHelper(Context context) {
    }

    public boolean toggleMemoryList(ACard card, int level, Context context) { return false; }
}
