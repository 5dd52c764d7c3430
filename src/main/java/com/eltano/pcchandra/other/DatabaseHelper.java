/*
 * Keeps a local SQLite store of wishlist entries, cart lines, saved search picks, and shipping and
 * billing addresses keyed by user_id. Each table has small insert, exists-check, count, list,
 * update and delete methods. Every method opens the database through SQLiteOpenHelper on the
 * calling thread and binds values as ? arguments; only table names are joined into the SQL text.
 * No column except ID is unique, so inserting the same product or user twice stores two rows, and
 * the exists-check methods are the only guard against that. Rows saved with an empty user_id can
 * later be claimed by updatewishliatcartdatafirsttime.
 */
package com.eltano.pcchandra.other;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.eltano.pcchandra.model.CartListSetGet;
import com.eltano.pcchandra.model.ProductListSetGet;
import com.eltano.pcchandra.model.SearchCategorySetGet;
import com.eltano.pcchandra.model.ShippingAddressSetGet;

import java.util.ArrayList;

/**
 * One helper serves all five tables in a single database file. SQLiteOpenHelper caches the open
 * connection between get calls.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * This is the file name under the app's database directory. Changing it opens a new, empty
     * store instead of moving the old rows.
     */
    public static final String DATABASE_NAME = "PCChandra.db";
    /**
     * The table names are public, so any of them can be passed as the tablename argument of
     * updatewishliatcartdatafirsttime.
     */
    public static final String WISHLIST_TABLE = "WishList_Table";
    public static final String CART_TABLE = "Cart_Table";
    public static final String FILTER_TABLE = "Filter_Table";
    public static final String SHIPPINGADDRESS_TABLE = "Shippingaddress_Table";
    public static final String BILLINGADDRESS_TABLE = "Billingaddress_Table";

    public DatabaseHelper(Context context) {
        // Schema version 1 is handed to SQLiteOpenHelper. Raising it makes the framework call
        // onUpgrade, which drops every table and loses all stored rows.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every text column is NOT NULL with a default of '', so a column left out of an insert
        // reads back as '' and not null. Putting an explicit null for one of them makes insert
        // fail and return -1.
        db.execSQL("Create table " + WISHLIST_TABLE + " (ID INTEGER PRIMARY KEY AUTOINCREMENT,user_id TEXT NOT NULL DEFAULT '',pro_id TEXT NOT NULL DEFAULT '',pro_name TEXT NOT NULL DEFAULT '',pro_code TEXT NOT NULL DEFAULT '',price TEXT NOT NULL DEFAULT '',image TEXT NOT NULL DEFAULT '',wishlistval INTEGER DEFAULT 0 NOT NULL)");
        // quantity is stored as TEXT, so any comparison or sort on it inside SQL would be by text,
        // not by number.
        db.execSQL("Create table " + CART_TABLE + " (ID INTEGER PRIMARY KEY AUTOINCREMENT,user_id TEXT NOT NULL DEFAULT '',pro_id TEXT NOT NULL DEFAULT '',pro_name TEXT NOT NULL DEFAULT '',pro_code TEXT NOT NULL DEFAULT '',price TEXT NOT NULL DEFAULT '',image TEXT NOT NULL DEFAULT '',quantity TEXT NOT NULL DEFAULT '')");
        // Holds pairs of pro_id and pro_name per user. getfilterdata reads them back as category
        // id and name.
        db.execSQL("Create table " + FILTER_TABLE + " (ID INTEGER PRIMARY KEY AUTOINCREMENT,user_id TEXT NOT NULL DEFAULT '',pro_id TEXT NOT NULL DEFAULT '',pro_name TEXT NOT NULL DEFAULT '')");
        // There is no unique constraint on user_id, so one user can hold several address rows.
        // checkIfsaddressRecordExist is what decides between insert and update.
        db.execSQL("Create table " + SHIPPINGADDRESS_TABLE + " (ID INTEGER PRIMARY KEY AUTOINCREMENT,user_id TEXT NOT NULL DEFAULT '',user_sname TEXT NOT NULL DEFAULT '',user_semail TEXT NOT NULL DEFAULT '',user_sphoneno TEXT NOT NULL DEFAULT '',user_spincode TEXT NOT NULL DEFAULT '',user_saddress TEXT NOT NULL DEFAULT '',user_scity TEXT NOT NULL DEFAULT '',user_sstate TEXT NOT NULL DEFAULT '',user_scountry TEXT NOT NULL DEFAULT '')");
        db.execSQL("Create table " + BILLINGADDRESS_TABLE + " (ID INTEGER PRIMARY KEY AUTOINCREMENT,user_id TEXT NOT NULL DEFAULT '',user_bname TEXT NOT NULL DEFAULT '',user_bemail TEXT NOT NULL DEFAULT '',user_bphoneno TEXT NOT NULL DEFAULT '',user_bpincode TEXT NOT NULL DEFAULT '',user_baddress TEXT NOT NULL DEFAULT '',user_bcity TEXT NOT NULL DEFAULT '',user_bstate TEXT NOT NULL DEFAULT '',user_bcountry TEXT NOT NULL DEFAULT '')");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The tables have no foreign keys, so the drop order does not matter.
        db.execSQL("DROP TABLE IF EXISTS " + CART_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + WISHLIST_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + FILTER_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + SHIPPINGADDRESS_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + BILLINGADDRESS_TABLE);
        // Rebuilds all five tables empty. No rows are carried over to the new version.
        onCreate(db);
    }

    /**
     * Stores only the product id and user id. Name, code, price and image fall back to '' and
     * wishlistval to 0. Returns false only when SQLite rejects the row, for example a null
     * argument breaking NOT NULL. A repeated pair is accepted as a new row.
     */
    public boolean insertData(String pro_id, String user_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("pro_id", pro_id);
        contentValues.put("user_id", user_id);
        long result = db.insert(WISHLIST_TABLE, null, contentValues);
        // SQLiteDatabase.insert returns the new row id, or -1 on failure.
        if (result == -1)
            return false;
        else
            return true;
    }

    /**
     * Matches on pro_id alone, across all users. A product saved by any user, including rows with
     * an empty user_id, gives true. Any exception is logged and reported as false. The database is
     * closed before returning; the next get call on the helper opens it again.
     */
    public boolean wishlistcheckIfRecordExist(String pro_id) {

        try {
            SQLiteDatabase database = this.getReadableDatabase();
            // String.valueOf turns a null pro_id into the text "null", so the query runs and
            // simply finds no row, instead of rawQuery rejecting a null bind argument.
            Cursor cursor = database.rawQuery("SELECT * FROM " + WISHLIST_TABLE + " WHERE pro_id =?", new String[]{String.valueOf(pro_id)});
            // moveToFirst succeeds exactly when the query returned at least one row.
            if (cursor.moveToFirst()) {
                cursor.close();
                database.close();
                Log.d("Record  Already Exists", "Table is:" + WISHLIST_TABLE + " ColumnName:" + pro_id);
                return true;
            } else {
                Log.d("New Record  ", "Table is:" + WISHLIST_TABLE + " ColumnName:pro_id Column Value:" + pro_id);
                cursor.close();
                database.close();
            }
        } catch (Exception e) {
            Log.d("Exception occured", "Exception occured " + e);
        }
        return false;
    }

    /**
     * Adds a cart line with product, quantity text and user. Name, code, price and image stay ''.
     * A second call for the same product and user adds a second line rather than raising the
     * quantity; updatecarttval is the method that changes quantity.
     */
    public boolean insertcartData(String pro_id, String quantity, String user_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put("pro_id", pro_id);
        contentValues.put("quantity", quantity);
        contentValues.put("user_id", user_id);

        long result = db.insert(CART_TABLE, null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }

    /**
     * Saves a search pick for a user. The pair is not checked for duplicates here;
     * checkexistssearchdata does that.
     */
    public boolean insertsearchdata(String pro_id, String pro_name, String user_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put("pro_id", pro_id);
        contentValues.put("pro_name", pro_name);
        contentValues.put("pro_name", pro_name);
        contentValues.put("user_id", user_id);

        long result = db.insert(FILTER_TABLE, null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }

    /**
     * Stores all eight billing fields as a new row. A second call for the same user adds another
     * row, and getbillingaddressdata would then return both.
     */
    public boolean insertbillingaddressData(String user_id, String user_bname, String user_bemail, String user_bphoneno, String user_bpincode, String user_baddress,String user_bcity, String user_bstate, String user_bcountry) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put("user_id", user_id);
        contentValues.put("user_bname", user_bname);
        contentValues.put("user_bemail", user_bemail);
        contentValues.put("user_bphoneno", user_bphoneno);
        contentValues.put("user_bpincode", user_bpincode);
        contentValues.put("user_baddress", user_baddress);
        contentValues.put("user_bcity", user_bcity);
        contentValues.put("user_bstate", user_bstate);
        contentValues.put("user_bcountry", user_bcountry);

        long result = db.insert(BILLINGADDRESS_TABLE, null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }

    /**
     * Same as the billing insert, but for the shipping table and its user_s columns.
     */
    public boolean insertshippingaddressData(String user_id, String user_sname, String user_semail, String user_sphoneno, String user_spincode, String user_saddress,String user_scity, String user_sstate, String user_scountry) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put("user_id", user_id);
        contentValues.put("user_sname", user_sname);
        contentValues.put("user_semail", user_semail);
        contentValues.put("user_sphoneno", user_sphoneno);
        contentValues.put("user_spincode", user_spincode);
        contentValues.put("user_saddress", user_saddress);
        contentValues.put("user_scity", user_scity);
        contentValues.put("user_sstate", user_sstate);
        contentValues.put("user_scountry", user_scountry);

        long result = db.insert(SHIPPINGADDRESS_TABLE, null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }

    /**
     * Unlike the wishlist check, this matches both product and user, so it is per user. A true
     * result means updatecarttval and deleteproductfromcart will find a row to act on.
     */
    public boolean checkIfRecordExist(String pro_id, String user_id) {

        try {
            SQLiteDatabase database = this.getReadableDatabase();
            Cursor cursor = database.rawQuery("SELECT * FROM " + CART_TABLE + " WHERE pro_id =? AND user_id=?", new String[]{String.valueOf(pro_id), String.valueOf(user_id)});
            if (cursor.moveToFirst()) {
                cursor.close();
                database.close();
                Log.d("Record  Already Exists", "Table is:" + CART_TABLE + " ColumnName:" + pro_id);
                return true;
            } else {
                Log.d("New Record  ", "Table is:" + CART_TABLE + " ColumnName:pro_id Column Value:" + pro_id);
                cursor.close();
                database.close();
            }
        } catch (Exception e) {
            Log.d("Exception occured", "Exception occured " + e);
        }
        return false;
    }
    /**
     * Returns true when the user already has at least one billing row, which is when
     * updatebaddress has something to change.
     */
    public boolean checkIfbaddressRecordExist(String user_id) {

        try {
            SQLiteDatabase database = this.getReadableDatabase();
            Cursor cursor = database.rawQuery("SELECT * FROM " + BILLINGADDRESS_TABLE + " WHERE user_id =?", new String[]{String.valueOf(user_id)});
            if (cursor.moveToFirst()) {
                cursor.close();
                database.close();
                Log.d("Record  Already Exists", "Table is:" + BILLINGADDRESS_TABLE + " ColumnName:" + user_id);
                return true;
            } else {
                Log.d("New Record  ", "Table is:" + BILLINGADDRESS_TABLE + " ColumnName:user_id Column Value:" + user_id);
                cursor.close();
                database.close();
            }
        } catch (Exception e) {
            Log.d("Exception occured", "Exception occured " + e);
        }
        return false;
    }
    /**
     * Same check for shipping rows. Exceptions are logged and return false, which reads the same
     * as "no address".
     */
    public boolean checkIfsaddressRecordExist(String user_id) {

        try {
            SQLiteDatabase database = this.getReadableDatabase();
            Cursor cursor = database.rawQuery("SELECT * FROM " + SHIPPINGADDRESS_TABLE + " WHERE user_id =?", new String[]{String.valueOf(user_id)});
            if (cursor.moveToFirst()) {
                cursor.close();
                database.close();
                Log.d("Record  Already Exists", "Table is:" + SHIPPINGADDRESS_TABLE + " ColumnName:" + user_id);
                return true;
            } else {
                Log.d("New Record  ", "Table is:" + SHIPPINGADDRESS_TABLE + " ColumnName:pro_id Column Value:" + user_id);
                cursor.close();
                database.close();
            }
        } catch (Exception e) {
            Log.d("Exception occured", "Exception occured " + e);
        }
        return false;
    }

    /**
     * The parameters come in the order user_id, pro_id, reversed from the other pair checks.
     * Swapped arguments just find no row and return false.
     */
    public boolean checkexistssearchdata(String user_id, String pro_id) {

        try {
            SQLiteDatabase database = this.getReadableDatabase();
            Cursor cursor = database.rawQuery("SELECT * FROM " + FILTER_TABLE + " WHERE user_id =? AND pro_id=?", new String[]{String.valueOf(user_id), String.valueOf(pro_id)});
            if (cursor.moveToFirst()) {
                cursor.close();
                database.close();
                Log.d("Record  Already Exists", "Table is:" + FILTER_TABLE + " ColumnName:" + user_id);
                return true;
            } else {
                Log.d("New Record  ", "Table is:" + FILTER_TABLE + " ColumnName:user_id Column Value:" + user_id);
                cursor.close();
                database.close();
            }
        } catch (Exception e) {
            Log.d("Exception occured", "Exception occured " + e);
        }
        return false;
    }

    /**
     * Counts cart rows, not units. For example, a user with two lines of quantity "3" and "1" gets
     * 2.
     */
    public int cartitemcount(String user_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        String GET_ALL_ITEM = "Select * from " + CART_TABLE + " WHERE user_id=?";
        ArrayList<CartListSetGet> data = new ArrayList<CartListSetGet>();

        Cursor c = db.rawQuery(GET_ALL_ITEM, new String[]{String.valueOf(user_id)});

        // getCount runs the query to the end to count the rows; the cursor is then closed without
        // reading any values.
        int count = c.getCount();
        c.close();
        return count;
    }

    /**
     * Counts the user's wishlist rows, duplicates included.
     */
    public int wishlistitemcount(String user_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        String GET_ALL_ITEM = "Select * from " + WISHLIST_TABLE + " WHERE user_id=?";
        ArrayList<CartListSetGet> data = new ArrayList<CartListSetGet>();

        Cursor c = db.rawQuery(GET_ALL_ITEM, new String[]{String.valueOf(user_id)});

        int count = c.getCount();
        c.close();
        return count;
    }

    /**
     * Returns true when at least one wishlist row matches both product and user, and false
     * otherwise.
     */
    public boolean getwishlistval(String pro_id, String user_id) {

        Cursor cursor;
        ProductListSetGet data_result = new ProductListSetGet();

        SQLiteDatabase database = this.getWritableDatabase();
        String sql = "Select * from " + WISHLIST_TABLE + " WHERE pro_id=? AND user_id=?";
        cursor = database.rawQuery(sql, new String[]{String.valueOf(pro_id), String.valueOf(user_id)});

        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                try {
                    String wishlistvaldb = cursor.getString(cursor.getColumnIndex("wishlistval"));
                    if (wishlistvaldb.equals("1")) {
                        data_result.setChecked(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            cursor.close();
            return true;
        } else {
            data_result.setChecked(false);
            cursor.close();
        }

        return false;
    }

    /**
     * Fills each CartListSetGet with only pro_id and quantity. Returns an empty list, never null,
     * when the user has no rows. A row that throws while being read is printed and skipped, so the
     * list can be shorter than the row count.
     */
    public ArrayList<CartListSetGet> getallcartdata(String user_id) {

        Cursor cursor;
        ArrayList<CartListSetGet> cartListSetGets = new ArrayList<CartListSetGet>();

        SQLiteDatabase database = this.getWritableDatabase();
        String sql = "Select * from " + CART_TABLE + " WHERE user_id=?";
        cursor = database.rawQuery(sql, new String[]{String.valueOf(user_id)});

        // A new cursor sits before the first row, so the first moveToNext lands on row one and the
        // loop stops after the last row.
        while (cursor.moveToNext()) {
            try {
                CartListSetGet data_result = new CartListSetGet();

                data_result.setPro_id(cursor.getString(cursor.getColumnIndex("pro_id")));
                data_result.setQuantity(cursor.getString(cursor.getColumnIndex("quantity")));

                cartListSetGets.add(data_result);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The cursor is closed here but the database is left open, because the helper keeps its
        // connection for later calls.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return cartListSetGets;
    }

    /**
     * Reuses the cart model for wishlist rows and fills only pro_id, so callers should not read
     * quantity from these items.
     */
    public ArrayList<CartListSetGet> getallwishlistval(String user_id) {

        Cursor cursor;
        ArrayList<CartListSetGet> cartListSetGets = new ArrayList<CartListSetGet>();

        SQLiteDatabase database = this.getWritableDatabase();
        String sql = "Select * from " + WISHLIST_TABLE + " WHERE user_id=?";
        cursor = database.rawQuery(sql, new String[]{String.valueOf(user_id)});

        while (cursor.moveToNext()) {
            try {
                CartListSetGet data_result = new CartListSetGet();

                data_result.setPro_id(cursor.getString(cursor.getColumnIndex("pro_id")));
                cartListSetGets.add(data_result);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return cartListSetGets;
    }

    /**
     * Maps pro_id to cat_id and pro_name to cat_name. A pick stored through insertsearchdata
     * returns as a category entry.
     */
    public ArrayList<SearchCategorySetGet> getfilterdata(String user_id) {

        Cursor cursor;
        ArrayList<SearchCategorySetGet> searchCategorySetGets = new ArrayList<SearchCategorySetGet>();

        SQLiteDatabase database = this.getWritableDatabase();
        String sql = "Select * from " + FILTER_TABLE + " WHERE user_id=?";
        cursor = database.rawQuery(sql, new String[]{String.valueOf(user_id)});

        while (cursor.moveToNext()) {
            try {
                SearchCategorySetGet data_result = new SearchCategorySetGet();

                data_result.setCat_id(cursor.getString(cursor.getColumnIndex("pro_id")));
                data_result.setCat_name(cursor.getString(cursor.getColumnIndex("pro_name")));

                searchCategorySetGets.add(data_result);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return searchCategorySetGets;
    }

    /**
     * Reads billing columns into the shipping model's setters, so both address kinds share one
     * type. The list has one element per stored row, in the order SQLite returns them.
     */
    public ArrayList<ShippingAddressSetGet> getbillingaddressdata(String user_id) {

        Cursor cursor;
        ArrayList<ShippingAddressSetGet> shippingAddressSetGets = new ArrayList<ShippingAddressSetGet>();

        SQLiteDatabase database = this.getWritableDatabase();
        String sql = "Select * from " + BILLINGADDRESS_TABLE + " WHERE user_id=?";
        cursor = database.rawQuery(sql, new String[]{String.valueOf(user_id)});

        while (cursor.moveToNext()) {
            try {
                ShippingAddressSetGet data_result = new ShippingAddressSetGet();

                data_result.setShippingFName(cursor.getString(cursor.getColumnIndex("user_bname")));
                data_result.setShippingEmail(cursor.getString(cursor.getColumnIndex("user_bemail")));
                data_result.setShippingMNumber(cursor.getString(cursor.getColumnIndex("user_bphoneno")));
                data_result.setShippingPinCode(cursor.getString(cursor.getColumnIndex("user_bpincode")));
                data_result.setShippingAddress(cursor.getString(cursor.getColumnIndex("user_baddress")));
                data_result.setShippingCity(cursor.getString(cursor.getColumnIndex("user_bcity")));
                data_result.setShippingState(cursor.getString(cursor.getColumnIndex("user_bstate")));
                data_result.setShippingCountry(cursor.getString(cursor.getColumnIndex("user_bcountry")));

                shippingAddressSetGets.add(data_result);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return shippingAddressSetGets;
    }

    /**
     * Same mapping as the billing read, taken from the user_s columns.
     */
    public ArrayList<ShippingAddressSetGet> getshippingaddressdata(String user_id) {

        Cursor cursor;
        ArrayList<ShippingAddressSetGet> shippingAddressSetGets = new ArrayList<ShippingAddressSetGet>();

        SQLiteDatabase database = this.getWritableDatabase();
        String sql = "Select * from " + SHIPPINGADDRESS_TABLE + " WHERE user_id=?";
        cursor = database.rawQuery(sql, new String[]{String.valueOf(user_id)});

        while (cursor.moveToNext()) {
            try {
                ShippingAddressSetGet data_result = new ShippingAddressSetGet();

                data_result.setShippingFName(cursor.getString(cursor.getColumnIndex("user_sname")));
                data_result.setShippingEmail(cursor.getString(cursor.getColumnIndex("user_semail")));
                data_result.setShippingMNumber(cursor.getString(cursor.getColumnIndex("user_sphoneno")));
                data_result.setShippingPinCode(cursor.getString(cursor.getColumnIndex("user_spincode")));
                data_result.setShippingAddress(cursor.getString(cursor.getColumnIndex("user_saddress")));
                data_result.setShippingCity(cursor.getString(cursor.getColumnIndex("user_scity")));
                data_result.setShippingState(cursor.getString(cursor.getColumnIndex("user_sstate")));
                data_result.setShippingCountry(cursor.getString(cursor.getColumnIndex("user_scountry")));

                shippingAddressSetGets.add(data_result);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return shippingAddressSetGets;
    }

    /**
     * Gives every row in the named table whose user_id is '' to the id passed in, for example
     * wishlist or cart rows saved before sign-in. Rows that already belong to someone stay
     * untouched. Every table here has a user_id column, so any of the five constants works. A
     * second run changes only rows added with an empty user_id since the first.
     */
    public void updatewishliatcartdatafirsttime(String id, String tablename) {
        SQLiteDatabase database = this.getWritableDatabase();
        String updateQuery = "update " + tablename + " SET user_id =? WHERE user_id=''";
        database.execSQL(updateQuery, new Object[]{String.valueOf(id)});
    }

    /**
     * Overwrites quantity on every row matching the product and user. It returns true whatever the
     * number of changed rows, including zero, so a missing line is not reported.
     */
    public boolean updatecarttval(String pro_id, String quantity, String user_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("quantity", quantity);
        db.update(CART_TABLE, contentValues, "pro_id=? AND user_id=?", new String[]{pro_id, user_id});
        return true;
    }

    /**
     * Rewrites all eight billing fields on every row of the user. No row is created when none
     * exists. String.valueOf stores a null field as the text "null" instead of failing NOT NULL.
     */
    public void updatebaddress(String user_id, String name, String email, String phone,String pin,String address,String city,String state,String country) {
        SQLiteDatabase database = this.getWritableDatabase();
        String updateQuery = "update " + BILLINGADDRESS_TABLE + " set user_bname =?, user_bemail=?, user_bphoneno=?, user_bpincode=?, user_baddress=?, user_bcity=?, user_bstate=?, user_bcountry=? WHERE user_id=?";
        database.execSQL(updateQuery, new Object[]{String.valueOf(name), String.valueOf(email), String.valueOf(phone), String.valueOf(pin), String.valueOf(address), String.valueOf(city), String.valueOf(state), String.valueOf(country), String.valueOf(user_id)});
    }

    /**
     * Same as updatebaddress, but for the shipping table.
     */
    public void updatesaddress(String user_id, String name, String email, String phone,String pin,String address,String city,String state,String country) {
        SQLiteDatabase database = this.getWritableDatabase();
        String updateQuery = "update " + SHIPPINGADDRESS_TABLE + " set user_sname =?, user_semail=?, user_sphoneno=?, user_spincode=?, user_saddress=?, user_scity=?, user_sstate=?, user_scountry=? WHERE user_id=?";
        database.execSQL(updateQuery, new Object[]{String.valueOf(name), String.valueOf(email), String.valueOf(phone), String.valueOf(pin), String.valueOf(address), String.valueOf(city), String.valueOf(state), String.valueOf(country), String.valueOf(user_id)});
    }

    /**
     * Removes every cart line matching the pair, duplicates included, and returns true even when
     * nothing was deleted.
     */
    public boolean deleteproductfromcart(String pro_id, String user_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        db.delete(CART_TABLE, "pro_id=? AND user_id=?", new String[]{pro_id, user_id});
        return true;
    }

    /**
     * Removes all matching search picks for the pair. The result is always true.
     */
    public boolean deletesearchdata(String pro_id, String user_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        db.delete(FILTER_TABLE, "pro_id=? AND user_id=?", new String[]{pro_id, user_id});
        return true;
    }

    /**
     * Removes all matching wishlist rows for this product and user. Rows of other users are kept.
     */
    public boolean deletewishlist(String pro_id, String user_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        db.delete(WISHLIST_TABLE, "pro_id=? AND user_id=?", new String[]{pro_id, user_id});
        return true;
    }

    /**
     * Clears the user's whole cart. Passing '' removes the rows that have no owner yet.
     */
    public void deletecartdata(String user_id) {
        SQLiteDatabase database = this.getWritableDatabase();
        database.execSQL("DELETE FROM " + CART_TABLE + " WHERE user_id=?", new Object[]{String.valueOf(user_id)});
    }

}
