package com.apps.zayn.hafalquran;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a prebuilt SQLite file that is copied from assets rather than created by SQL, so onCreate
 * and onUpgrade are left empty.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	//The helper's own database folder, set from the context in the constructor.
	private static String databasePath = "/data/data/com.apps.zayn.hafalquran/databases/";
	private static String databaseName = "hafalquran2.db";
	
	private SQLiteDatabase database; 
	private Context context;
		
	@SuppressLint("NewApi") public DatabaseHelper(Context context)
	{ 
		// Version 4 only matters to SQLiteOpenHelper; onUpgrade does nothing, and prepareDatabase
		// copies only when the file is absent or cannot be opened, so an existing file is kept.
		super(context, databaseName, null, 4);
	    this.context = context;
		databasePath = context.getDatabasePath(databaseName).getParent() + "/";
	}

	/**
	 * Copies the database from the local assets-folder to the just created empty database in the
	 * system folder, from where it can be accessed and handled.
	 * This is done by transferring bytestream.
	 */
	public void copyDatabaseFromAssets() throws IOException{
		//Open your local db as the input stream
		InputStream inputStream = this.context.getAssets().open(DatabaseHelper.databaseName);
		// Path to the just created empty db
		String outFileName = DatabaseHelper.databasePath + DatabaseHelper.databaseName;
		//Open the empty db as the output stream
		OutputStream outputStream = new FileOutputStream(outFileName);
		//transfer bytes from the inputstream to the outputstream
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, which ends the loop.
		while ((length = inputStream.read(buffer))>0){
			outputStream.write(buffer, 0, length);
		}
		//Close the streams
		outputStream.flush();
		outputStream.close();
		inputStream.close();
	}



	public void prepareDatabase() throws IOException {
		boolean dbExist = checkDatabase();

		if(dbExist){
			//do nothing - database already exist
		}else{
			//By calling this method an empty database will be created into the default system path
			// of your application so we are going to be able to overwrite that database with our database.
			this.getReadableDatabase();
			this.close();
			try {
				copyDatabaseFromAssets();
			} catch (IOException e) {
				// Error is unchecked, so a failed copy stops the app here instead of leaving an
				// empty database in use.
				throw new Error("Error copy the database");
			}
		}
	}

	/**
	 * Check if the database already exist to avoid re-copying the file each time you open the application.
	 * @return true if it exists, false if it doesn't
	 */
	public boolean checkDatabase(){
		SQLiteDatabase sqLiteDatabase = null;
		try {
					String dbPath = DatabaseHelper.databasePath + DatabaseHelper.databaseName;
					File file = new File(dbPath);
			// A missing file or a directory at that path counts as "no database", so
			// prepareDatabase will copy.
			if (!file.exists() || file.isDirectory()) {
				Log.d("path eror", "-------");
				return false;
			} else {
				// NO_LOCALIZED_COLLATORS means the copied file need not carry a locale metadata
				// table.
				sqLiteDatabase = SQLiteDatabase.openDatabase(dbPath, null,SQLiteDatabase.NO_LOCALIZED_COLLATORS);
			}

			if(sqLiteDatabase != null){
				sqLiteDatabase.close();
			}

		} catch(SQLiteException e){
			Log.d("------------", "database does't exist yet.");
			e.printStackTrace();
			return false;

		}
		return sqLiteDatabase != null ? true : false;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}


	@Override
	public synchronized void close() {
		// Closes the handle from openDatabase before the helper's own connection; the two are
		// opened separately.
		if(database != null) {
			database.close();
		}
		super.close();}


	public void openDatabase() {
		String dbPath = DatabaseHelper.databasePath + DatabaseHelper.databaseName;
		this.database= SQLiteDatabase.openDatabase(dbPath, null,SQLiteDatabase.NO_LOCALIZED_COLLATORS);
	}

}
