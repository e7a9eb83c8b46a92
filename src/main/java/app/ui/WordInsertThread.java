package app.ui;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.ArrayList;

// Background thread: inserts a list of WordEntry into the SQLite database
public final class WordInsertThread extends Thread {
    public final GenusDatabase database;
    /**
     * Every element must be a WordEntry; each one is cast on use, and any other type throws
     * ClassCastException.
     */
    public final ArrayList words;
    public final Context context;

    public WordInsertThread(GenusDatabase db, ArrayList words, Context context) {
        this.database = db;
        this.words = words;
        this.context = context;
    }

    @Override
    public void run() {
        SQLiteStatement stmt = null;
        try {
            // Interrupting this sleep skips the whole insert, because it is the only source of the
            // caught InterruptedException.
            Thread.sleep(10L);
            // The flag stays true for the whole transaction and clears only after endTransaction.
            database.inserting = true;
            // A single transaction wraps every row, so the rows commit together.
            database.db.beginTransaction();
            // Only the table name is formatted into the SQL; values are bound as parameters 1 to 7
            // in column order.
            String sql = String.format(
                "INSERT INTO %s (id, word, article_one, article_two, wrong_right, article_answer, in_memory_list) values (?, ?, ?, ?, ?, ?, ?);",
                database.tableName
            );
            stmt = database.db.compileStatement(sql);
            for (int i = 0; i < words.size(); i++) {
                stmt.bindLong(1, ((WordEntry) words.get(i)).id);
                stmt.bindString(2, ((WordEntry) words.get(i)).word);
                stmt.bindString(3, ((WordEntry) words.get(i)).article);
                stmt.bindString(4, ((WordEntry) words.get(i)).secondArticle);
                stmt.bindString(5, ((WordEntry) words.get(i)).result);
                stmt.bindString(6, ((WordEntry) words.get(i)).givenArticle);
                stmt.bindString(7, ((WordEntry) words.get(i)).inMemoryList);
                long insertId = stmt.executeInsert();
                // The compiled statement is reused for every word, so bindings are cleared between
                // rows.
                stmt.clearBindings();
                // executeInsert returns -1 when a row fails. The toast goes to the main thread, as
                // this one has no looper; the loop continues, and the transaction is still marked
                // successful.
                if (insertId == -1L) {
                    new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, "Error DB-1, inform developer", Toast.LENGTH_SHORT).show());
                }
            }
            database.db.setTransactionSuccessful();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            // Also after an exception in the loop: the statement is released, the transaction
            // ends (uncommitted) and the flag clears.
            if (stmt != null) stmt.close();
            if (database.db.inTransaction()) {
                database.db.endTransaction();
                database.inserting = false;
            }
        }
    }
}
