// Compile stub: members its callers use; the screen is written in its own issue.
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welvador.ACard;

public class CardDatabase {
    public SQLiteDatabase db;
    public Cursor cursor;
    public String tableName;
    public boolean inserting;
    public int id, columnOne;
    public String columnTwo, columnThree, columnFour, columnFive, columnSix, columnSeven, columnEight,
            columnNine, columnTen, columnEleven, columnTwelve, columnThirteen, columnFourteen, columnFifteen;
    public ACard card;

    public CardDatabase(Context context) {
    }

    public boolean toggleMemoryList(ACard card, int level, Context context) { return false; }
}
