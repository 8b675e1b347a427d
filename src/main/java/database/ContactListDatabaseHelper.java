/*
 * Gives access to a prebuilt SQLite database that ships in the assets. copyDatabase streams the
 * asset file byte for byte into the app's database path, and rawQuery and query run SQL against
 * the static database field. Callers must assign that field before any query, since rawQuery reads
 * it directly. onCreate and onUpgrade do nothing because the tables arrive with the copied file.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the bundled database contactlistdatabase (tables isdcodes, stdcodes, mobileNumberfinder),
 * which copyDatabase copies from the app's assets to the app's database folder.
 */
public class ContactListDatabaseHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "contactlistdatabase";

    public static ContactListDatabaseHelper instance;
    public static SQLiteDatabase database;

    public ContactListDatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    public static void copyDatabase(Context context) throws IOException {
        File target = context.getDatabasePath(DB_NAME);
        // Creates the databases folder when it does not exist yet; otherwise opening the
        // FileOutputStream on the target path would fail.
        target.getParentFile().mkdirs();
        InputStream in = context.getAssets().open(DB_NAME);
        OutputStream out = new FileOutputStream(target);
        byte[] buffer = new byte[8192];
        int length;
        // read returns -1 at the end of the asset, which ends the loop, and only the length bytes
        // filled by each read are written.
        while ((length = in.read(buffer)) > 0) {
            out.write(buffer, 0, length);
        }
        out.close();
        in.close();
    }

    public static Cursor rawQuery(String sql) {
        return database.rawQuery(sql, null);
    }

    /**
     * Same result as rawQuery: the SQL runs with no selection arguments.
     */
    public static Cursor query(String sql) {
        return rawQuery(sql);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables come with the bundled copy.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
