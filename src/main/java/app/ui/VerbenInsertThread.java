/*
 * Writes a list of ACard objects into the helper's table on a background thread as one SQLite
 * transaction. It sets helper.inserting while the work runs. It compiles a single 24-column INSERT
 * for the helper's table name and reuses it for every card, binding each field by position. A
 * failed row raises a toast on the main thread but does not stop the batch. The transaction is
 * committed only if the loop finishes without an exception.
 */
package app.ui;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.welvador.ACard;

import java.util.ArrayList;

public final class VerbenInsertThread extends Thread
{
    /**
     * Supplies the open database and the table name, and holds the inserting flag that this thread
     * sets and clears.
     */
    public final WordDatabaseHelper helper;
    /**
     * A raw list: each element is cast to ACard, so an element of any other type throws
     * ClassCastException and ends the batch uncommitted.
     */
    public final ArrayList cards;
    public final Context context;

    @Override
    public final void run()
    {
        SQLiteStatement stmt = null;
        try
        {
            // Pauses 10 ms before starting. An interrupt here skips the insert entirely, because
            // no transaction has begun and the flag has not been set.
            sleep(10);
            helper.inserting = true;
            helper.db.beginTransaction();
            String sql = "INSERT INTO %s " +
                    "(id, word, in_memory_list, wrong_right, " +
                    "prep_01, prep_02, prep_03, prep_04, " +
                    "answer_01, answer_02, answer_03, answer_04, " +
                    "ordered_prep_01, ordered_prep_02, ordered_prep_03, ordered_prep_04, " +
                    "sent_01, sent_02, sent_03, sent_04, " +
                    "trans_01, trans_02, trans_03, trans_04) " +
                    "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";
            // Only the table name is formatted into the SQL; every value goes in through a bound
            // parameter.
            sql = String.format(sql, helper.tableName);
            stmt = helper.db.compileStatement(sql);

            for (int i = 0; i < cards.size(); i++)
            {
                // Bind indexes follow the column list above: 1 is id, 2 is word, 3 is
                // in_memory_list, and so on up to 24 for trans_04. bindString throws
                // IllegalArgumentException on a null field, which ends the batch uncommitted.
                stmt.bindLong(1, ((ACard)cards.get(i)).cardNumber);
                stmt.bindString(2, ((ACard)cards.get(i)).question);
                stmt.bindString(3, ((ACard)cards.get(i)).answerText);
                stmt.bindString(4, ((ACard)cards.get(i)).result);
                stmt.bindString(5, ((ACard)cards.get(i)).prepositionOne);
                stmt.bindString(6, ((ACard)cards.get(i)).prepositionTwo);
                stmt.bindString(7, ((ACard)cards.get(i)).prepositionThree);
                stmt.bindString(8, ((ACard)cards.get(i)).prepositionFour);
                stmt.bindString(9, ((ACard)cards.get(i)).pickedOne);
                stmt.bindString(10, ((ACard)cards.get(i)).pickedTwo);
                stmt.bindString(11, ((ACard)cards.get(i)).pickedThree);
                stmt.bindString(12, ((ACard)cards.get(i)).pickedFour);
                stmt.bindString(13, ((ACard)cards.get(i)).optionOne);
                stmt.bindString(14, ((ACard)cards.get(i)).optionTwo);
                stmt.bindString(15, ((ACard)cards.get(i)).optionThree);
                stmt.bindString(16, ((ACard)cards.get(i)).optionFour);
                stmt.bindString(17, ((ACard)cards.get(i)).hintOne);
                stmt.bindString(18, ((ACard)cards.get(i)).hintTwo);
                stmt.bindString(19, ((ACard)cards.get(i)).hintThree);
                stmt.bindString(20, ((ACard)cards.get(i)).hintFour);
                stmt.bindString(21, ((ACard) cards.get(i)).noteOne);
                stmt.bindString(22, ((ACard) cards.get(i)).noteTwo);
                stmt.bindString(23, ((ACard) cards.get(i)).noteThree);
                stmt.bindString(24, ((ACard) cards.get(i)).noteFour);

                long rowId = stmt.executeInsert();
                stmt.clearBindings();

                // -1 marks a failed row. Its toast is posted to the main thread, as this one has no
                // looper. The loop goes on, and the rows that did succeed are still committed.
                if (rowId == -1) {
                    new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(this.context, "Error DB-1, inform developer", Toast.LENGTH_SHORT).show());
                }
            }

            // Marks the work for commit; the endTransaction call in the finally block then commits
            // it.
            helper.db.setTransactionSuccessful();
        }
        catch (InterruptedException ie)
        {
            ie.printStackTrace();
        }
        finally
        {
            // Also after an exception in the loop: the statement is released, the transaction
            // ends (uncommitted) and the flag clears.
            if (stmt != null) stmt.close();
            if (helper.db.inTransaction())
            {
                helper.db.endTransaction();
                // The flag is reset here, which is reached whenever beginTransaction succeeded.
                helper.inserting = false;
            }
        }
    }

    /**
     * Only stores the three references; the insert runs after start() is called.
     */
    public VerbenInsertThread(WordDatabaseHelper helper, ArrayList cards, Context context)
    {
        this.helper = helper;
        this.cards = cards;
        this.context = context;
    }
}
