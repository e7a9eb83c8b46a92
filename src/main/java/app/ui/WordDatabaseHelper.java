package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welvador.ACard;

/**
 * Verb store on the copied asset database: verben_all (read by the search screen's item listener
 * through cursor, id, column1..column15 and card) and the round table tableName that
 * VerbenInsertThread fills.
 */
public final class WordDatabaseHelper {
    public SQLiteDatabase db;
    public String tableName = "verben_session";
    public boolean inserting = false;
    public Cursor cursor;
    public int id, column1;
    public String column2, column3, column4, column5, column6, column7, column8, column9, column10,
            column11, column12, column13, column14, column15;
    public ACard card;

    public WordDatabaseHelper(Context context) {
        db = new DatabaseCopyHelper(context).getWritableDatabase();
    }

    /**
     * Puts the verb on the memory list, or takes it off when it is on it, in verben_all and in the
     * round table. The state is read from the database, not from the card, because the search
     * screen does not update its card. Returns true when the verb is now on the list. Level and
     * context are not needed: a verb has one row whatever level or mode it is drilled in.
     */
    public boolean toggleMemoryList(ACard card, int level, Context context) {
        String[] cardId = {String.valueOf(card.cardNumber)};
        cursor = db.rawQuery("SELECT in_memory_list FROM verben_all WHERE id = ?", cardId);
        boolean listed = cursor.moveToFirst() && cursor.getString(0).equals("yes");
        cursor.close();
        String[] values = {listed ? "no" : "yes", cardId[0]};
        db.execSQL("UPDATE verben_all SET in_memory_list = ? WHERE id = ?", values);
        db.execSQL("UPDATE " + tableName + " SET in_memory_list = ? WHERE id = ?", values);
        return !listed;
    }
}
