/*
 * Writes a list of cards into one table of a card database on a background thread, as a single
 * SQLite transaction. run compiles one insert statement and reuses it for every card: it binds
 * that card's 24 values, executes the insert and clears the bindings. The transaction commits only
 * if the whole loop finishes. The database's inserting flag is raised before the transaction
 * begins and lowered in finally, when the transaction ends.
 */
package app.ui;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.welvador.ACard;

import java.util.ArrayList;

public final class CardInsertThread extends Thread {
  /**
   * Raw list whose elements are cast to ACard while binding, so an element of any other type
   * throws ClassCastException mid-loop and nothing gets committed.
   */
  public final ArrayList cards;
  public final Context context;
  public final CardDatabase database;

  @Override
  public final void run() {
    // Starts as null so finally can tell whether the statement was ever compiled and needs
    // closing.
    SQLiteStatement statement = null;
    try {
      // The short sleep is the only call here that throws InterruptedException; an interrupt skips
      // the whole insert before the flag is set or a transaction begins.
      sleep(10L);
      this.database.inserting = true;
      this.database.db.beginTransaction();
      // A table name can't be a bound parameter, so it is formatted in; the 24 placeholders map in
      // order onto the columns, e.g. question goes to word, answerText to in_memory_list and
      // pickedOne to pickedFour to answer_01 to answer_04.
      String sql = String.format("INSERT INTO %s (id, word, in_memory_list, wrong_right, prep_01, prep_02, prep_03, prep_04, answer_01, answer_02, answer_03, answer_04, ordered_prep_01, ordered_prep_02, ordered_prep_03, ordered_prep_04, sent_01, sent_02, sent_03, sent_04, trans_01, trans_02, trans_03, trans_04) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);",
          this.database.tableName);
      statement = this.database.db.compileStatement(sql);


      // bindString throws IllegalArgumentException on null, so a card with any null text field
      // ends the loop, and finally rolls back every row inserted so far.
      for (int i = 0; i < this.cards.size(); i++) {
        statement.bindLong(1, ((ACard) this.cards.get(i)).cardNumber);
        statement.bindString(2, ((ACard) this.cards.get(i)).question);
        statement.bindString(3, ((ACard) this.cards.get(i)).answerText);
        statement.bindString(4, ((ACard) this.cards.get(i)).result);
        statement.bindString(5, ((ACard) this.cards.get(i)).prepositionOne);
        statement.bindString(6, ((ACard) this.cards.get(i)).prepositionTwo);
        statement.bindString(7, ((ACard) this.cards.get(i)).prepositionThree);
        statement.bindString(8, ((ACard) this.cards.get(i)).prepositionFour);
        statement.bindString(9, ((ACard) this.cards.get(i)).pickedOne);
        statement.bindString(10, ((ACard) this.cards.get(i)).pickedTwo);
        statement.bindString(11, ((ACard) this.cards.get(i)).pickedThree);
        statement.bindString(12, ((ACard) this.cards.get(i)).pickedFour);
        statement.bindString(13, ((ACard) this.cards.get(i)).optionOne);
        statement.bindString(14, ((ACard) this.cards.get(i)).optionTwo);
        statement.bindString(15, ((ACard) this.cards.get(i)).optionThree);
        statement.bindString(16, ((ACard) this.cards.get(i)).optionFour);
        statement.bindString(17, ((ACard) this.cards.get(i)).hintOne);
        statement.bindString(18, ((ACard) this.cards.get(i)).hintTwo);
        statement.bindString(19, ((ACard) this.cards.get(i)).hintThree);
        statement.bindString(20, ((ACard) this.cards.get(i)).hintFour);
        statement.bindString(21, ((ACard) this.cards.get(i)).noteOne);
        statement.bindString(22, ((ACard) this.cards.get(i)).noteTwo);
        statement.bindString(23, ((ACard) this.cards.get(i)).noteThree);
        statement.bindString(24, ((ACard) this.cards.get(i)).noteFour);

        // executeInsert returns the new row id, or -1 when SQLite reports the insert failed.
        long rowIdSaved = statement.executeInsert();
        statement.clearBindings();
        // A failed row only shows a toast, posted to the main thread since this one has no
        // looper. The loop continues and the transaction is still committed.
        if (rowIdSaved == -1L) {
          new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(this.context, "Error DB-1, inform developer", Toast.LENGTH_SHORT).show());
        }
      }

      // Only marks the transaction for commit; the commit itself happens in endTransaction in
      // finally. An empty list commits an empty transaction.
      database.db.setTransactionSuccessful();
    } catch (InterruptedException e) {
      e.printStackTrace();
    } finally {
      // Also after an exception in the loop: the statement is released, the transaction ends
      // (uncommitted) and the flag clears.
      if (statement != null) statement.close();
      if (database.db.inTransaction()) {
        database.db.endTransaction();
        database.inserting = false;
      }
    }
  }

  /**
   * Only stores the arguments; the database is touched once start makes run execute on the new
   * thread.
   */
  public CardInsertThread(CardDatabase database, ArrayList cards, Context context) {
    super();
    this.database = database;
    this.cards = cards;
    this.context = context;
  }
}
