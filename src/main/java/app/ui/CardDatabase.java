package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welvador.ACard;

import java.util.ArrayList;

/**
 * The noun store: the memory-list flag in nomen_all and the round that CardInsertThread saves
 * into tableName.
 */
public class CardDatabase {
    public SQLiteDatabase db;
    public String tableName = "nomen_session";
    public boolean inserting = false;
    // The search screen's word lookup (NomenSearchItemClickListener) keeps its row here.
    public Cursor cursor;
    public int id, columnOne;
    public String columnTwo, columnThree, columnFour, columnFive, columnSix, columnSeven, columnEight,
            columnNine, columnTen, columnEleven, columnTwelve, columnThirteen, columnFourteen, columnFifteen;
    public ACard card;

    public CardDatabase(Context context) {
        db = new DatabaseCopyHelper(context).getWritableDatabase();
    }

    /**
     * Puts the card's noun on the memory list, or takes it off when it is already there. Returns
     * true when the noun is on the list afterwards.
     */
    public boolean toggleMemoryList(ACard card, int level, Context context) {
        Cursor c = db.rawQuery("SELECT in_memory_list FROM nomen_all WHERE word = ?", new String[]{card.question});
        boolean listed = c.moveToFirst() && "yes".equals(c.getString(0));
        c.close();
        db.execSQL("UPDATE nomen_all SET in_memory_list = ? WHERE word = ?", new Object[]{listed ? "no" : "yes", card.question});
        return !listed;
    }

    /**
     * Cards of nomen_all matching the condition (columns in ACard's 16-argument order); the
     * options ACard draws are marked as given or not.
     */
    public ArrayList<ACard> readCards(String condition, String[] args) {
        ArrayList<ACard> result = new ArrayList<>();
        Cursor c = db.rawQuery("SELECT * FROM nomen_all WHERE " + condition, args);
        while (c.moveToNext()) {
            ACard a = new ACard(c.getInt(0), c.getInt(1), c.getString(2), c.getString(3), c.getString(4),
                    c.getString(5), c.getString(6), c.getString(7), c.getString(8), c.getString(9),
                    c.getString(10), c.getString(11), c.getString(12), c.getString(13), c.getString(14), c.getString(15));
            a.markOptionGiven(a.optionOne, 1);
            a.markOptionGiven(a.optionTwo, 2);
            a.markOptionGiven(a.optionThree, 3);
            a.markOptionGiven(a.optionFour, 4);
            result.add(a);
        }
        c.close();
        return result;
    }

    /**
     * The saved round, in the order it was written (columns in ACard's 24-argument order).
     */
    public ArrayList<ACard> readSession() {
        ArrayList<ACard> result = new ArrayList<>();
        Cursor c = db.rawQuery("SELECT * FROM " + tableName, null);
        while (c.moveToNext()) {
            String[] s = new String[24];
            for (int i = 1; i < 24; i++) s[i] = c.getString(i);
            result.add(new ACard(c.getInt(0), s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], s[11],
                    s[12], s[13], s[14], s[15], s[16], s[17], s[18], s[19], s[20], s[21], s[22], s[23]));
        }
        c.close();
        return result;
    }
}
