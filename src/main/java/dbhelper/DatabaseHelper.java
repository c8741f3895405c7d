package dbhelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.drameto.sky.view.sky.app.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * Creates the planet, moon and dwarf planet tables from res/raw/solar_system.txt: a line
 * "@table col|col|..." starts a table (an integer id column comes first), each following line
 * is one row, its values split on '|' and bound as parameters.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, "solar_system.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String insert = null;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.solar_system), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.isBlank()) continue;
                if (line.startsWith("@")) {
                    String[] head = line.substring(1).split(" ", 2);
                    String[] cols = head[1].split("\\|");
                    db.execSQL("CREATE TABLE " + head[0] + " (id INTEGER PRIMARY KEY, "
                            + String.join(" TEXT, ", cols) + " TEXT)");
                    insert = "INSERT INTO " + head[0] + " (" + String.join(", ", cols) + ") VALUES (?"
                            + ", ?".repeat(cols.length - 1) + ")";
                } else {
                    db.execSQL(insert, line.split("\\|", -1));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }
}
