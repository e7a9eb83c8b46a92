package app.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Ships a prebuilt database from assets. onCreate creates no tables because the asset copy
 * supplies them.
 */
public final class DatabaseCopyHelper extends SQLiteOpenHelper {

  public static String databasePath = "";
  final static String DB_NAME = "myDB.db";
  public final Context context;
  public boolean upgradeNeeded = false;
  private static final int DATABASE_VERSION = 45;

  public DatabaseCopyHelper(Context context) {
    super(context, DB_NAME, null, DATABASE_VERSION);
    // This static field is overwritten by each instance with the folder the helper opens its file in.
    databasePath = context.getDatabasePath(DB_NAME).getParent() + "/";
    this.context = context;

    copyIfMissing();
    // An open runs onUpgrade when DATABASE_VERSION has risen. The recopy it flags runs here, after
    // the open, since a database can't be deleted and opened again from inside its own open.
    getReadableDatabase();
    close();
    try {
      recopyOnUpgrade();
    } catch (IOException e) {
      throw new Error("UnableToUpdateDatabase");
    }
  }

  public final void copyIfMissing() {
    File dbFile = new File(databasePath + DB_NAME);
    if (!dbFile.exists()) {
      // Opening first creates the databases directory and a file that the copy then overwrites.
      this.getReadableDatabase();
      this.close();
      try {
        copyFromAssets();
      } catch (IOException e) {
        // A failed copy surfaces from the constructor as an unchecked Error.
        throw new Error("ErrorCopyingDataBase");
      }
    }
  }

  @Override
  public final void onCreate(SQLiteDatabase db) {
  }

  @Override
  public final synchronized void close() {
    super.close();
  }

  public final void copyFromAssets() throws IOException {
    InputStream input = context.getAssets().open(DB_NAME);
    OutputStream output = new FileOutputStream(databasePath + DB_NAME);

    byte[] buffer = new byte[1024];
    int length;
    // read returns -1 at the end of the stream, which ends the loop.
    while ((length = input.read(buffer)) > 0) {
      output.write(buffer, 0, length);
    }

    output.flush();
    output.close();
    input.close();
  }

  public final void recopyOnUpgrade() throws IOException {
    if (upgradeNeeded) {
      final File dbFile = new File(databasePath + DB_NAME);
      if (dbFile.exists()) {
        dbFile.delete();
      }
      copyIfMissing();
      upgradeNeeded = false;
    }
  }

  @Override
  public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Only a higher version triggers the recopy, which the constructor runs once this open is over.
    if (newVersion > oldVersion) {
      upgradeNeeded = true;
    }
  }
}
