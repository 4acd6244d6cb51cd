/*
 * Stores the chat app's data in a local SQLite file through Android's SQLiteOpenHelper, which
 * creates three tables (profiles, chats and grups) the first time the database is opened. Profiles
 * and chat messages are linked by the message's PID column, which holds the profile's ID. Callers
 * create and edit rows with the insert and update methods and read them back as lists of
 * column-name-to-string maps. Each public method opens the database, runs one statement (or, when
 * adding a message, two), then closes it, so no connection is held between calls.
 */
package com.zenrilia.fakeconversation.instafakechat.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Column names live in static strings so that the CREATE TABLE statements and every insert, update
 * and query use the same spelling; renaming a constant changes the column only in databases
 * created after the change.
 */
public class Fakechatdatabase extends SQLiteOpenHelper {

    /**
     * The profiles, chats and grups tables all use the same primary key name, ID.
     */
    private static String P_id="ID";

    private static String G_ID="ID";

    private static String C_ID="ID";
     /**
      * Links a message to its profile: holds the ID of a row in profiles and is used both to list
      * a profile's messages and to delete them with it.
      */
     private static String C_PROFILE_ID="PID";
    private static String C_PHOTO="Photo";
    private static String C_RECORD="Record";
    private static String C_MESSAGE="Message";
    private static String C_emozoi="emozisutun";

    private static String C_FROM="toFrom";
    private static String C_TYPE="Type";
    private static String C_TIME="SentTime";
    private static String C_STATUS="gonderilmedurumu";

    //GRUP
    private static String G_PROFILE_ID="GID";
    private static String G_name="gname";
    private static String G_picture="gpicture";
    private static String G_msg="mesaz";

    private static String G_emozi="gemozi";
    private static String G_type="gtype";
    private static String G_from="gfrom";
    private static String G_time="gtime";

    private static final String C_TABLE_NAME="chats";
    private static final String P_TABLE_NAME="profiles";


    private static String  P_name="Name";
    private static String P_pic="Pic";
    private static String  P_online="Online";
    private static String P_isGroup="IsGroup";
    private static String  p_aktifmidegilmi="aktifsutun";
    private static String P_chatcolor="Chatcolor";

    private static String  p_storystatus="storystun";

    private static String p_lastmessagedate="Lastmessagedate";

    private static  String P_consdate="sonmesazamani";

     private static String P_nerdenarkadas="pnerdensutun";
    private static String P_yeri="pyersutun";

    /**
     * p_status and P_status differ only in letter case in Java but name two separate columns,
     * Status and profilgorulmestund; check which one a method writes before editing it.
     */
    private static String p_status="Status";
    private static  String P_status="profilgorulmestund";

    private static final String DATABASE_NAME = "sqlite_db_1";
    /**
     * onUpgrade is empty, so raising this number would let the helper open an existing database
     * without changing its tables.
     */
    private static final int DATABASE_VERSION = 1;
    public Fakechatdatabase(Context context) {
        super(context,DATABASE_NAME,null,DATABASE_VERSION);

    }
    /**
     * Runs only when the database file does not yet exist; the column order written here fixes the
     * indexes that Get_profile_id reads by position (ID at 0, Name at 1, up to profilgorulmestund
     * at 13).
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        //  CREATE PROFİLES
        String PROFİLES = "CREATE TABLE " + P_TABLE_NAME + "("
                +P_id
                + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                P_name + " TEXT," +
                P_pic+ " TEXT," +
                P_online+ " TEXT," +
                P_isGroup+ " INTEGER," +
                P_chatcolor+ " INTEGER,"+
                p_lastmessagedate+ " TEXT,"+
                p_status+ " INTEGER,"+
                p_aktifmidegilmi+ " INTEGER,"+
                p_storystatus+ " INTEGER,"+
                P_consdate+ " TEXT,"+
                P_nerdenarkadas+ " TEXT,"+
                P_yeri+ " TEXT,"+
                P_status+ " INTEGER" +
                ")";
        ///profiles TABLOSU BİTTİ

        //  CREATE MESAJLARR

        String MESAJLAR = "CREATE TABLE " + C_TABLE_NAME + "("+C_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                +C_PROFILE_ID + " INTEGER,"
                +C_PHOTO + " TEXT,"
                +C_RECORD + " TEXT,"
                +C_MESSAGE + " TEXT,"
                +C_emozoi + " TEXT,"

                +C_TYPE + " INTEGER,"
                +C_TIME + " TEXT,"
                +C_STATUS + " INTEGER,"
                +C_FROM + " INTEGER)";
        //MESAJLAR TABLOSU BİTTİ

        //  GRUPLAR
        String Gruplar = "CREATE TABLE grups(" +
                G_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + G_PROFILE_ID + " INTEGER,"
                +G_name + " TEXT," +
                G_picture+ " TEXT," +
                G_msg+ " TEXT," +
                G_emozi+ " TEXT," +
                G_type+ " INTEGER," +
                G_from+ " INTEGER," +
                G_time+ " TEXT" +
                ")";
        //bitti Gruplar

        String[] allTables={PROFİLES,MESAJLAR,Gruplar};

        // Runs the three CREATE TABLE statements in array order on the database passed in by the
        // helper.
        for(int i=0;i<allTables.length;i++){
            db.execSQL(allTables[i]);
        }
        // Logs the full SQL text of all three tables.
        Log.i("dbhelper",

                "profil tablosu"+PROFİLES
                        +" \n chat tablosu"+MESAJLAR
                        +"\n grup tablosu"+Gruplar
        );

    }

    /**
     * Does nothing, so a version bump keeps existing tables and rows exactly as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    //PROFİLELER TABLOSUNRB AJAN METODLAR
    public void Add_ProfitemtDefault(String name,String pic,String online,int ngroup,int chatcolor,String Lastmessagedate,int status,int aktifmidegilmi,int storystatus,String cons,String nerdenarkadas,String yeri,int p_status){
        // Inserts one profile row; ID is assigned by AUTOINCREMENT, and each parameter fills the
        // column of the same position in the put calls below.
        SQLiteDatabase db=this.getWritableDatabase();

        ContentValues values=new ContentValues();
        values.put(P_name,name);
        values.put(P_pic,pic);
        values.put(P_online,online);
        values.put(P_isGroup,ngroup);
        values.put(P_chatcolor,chatcolor);
        values.put(p_lastmessagedate,Lastmessagedate);
        values.put(Fakechatdatabase.p_status,status);
        values.put(p_aktifmidegilmi,aktifmidegilmi);
        values.put(p_storystatus,storystatus);
        values.put(P_consdate,cons);
        values.put(P_nerdenarkadas,nerdenarkadas);
        values.put(P_yeri,yeri);
        values.put(P_status,p_status);

        // The row ID that insert returns is discarded, so callers that need the new profile's ID
        // must look it up with a query.
        db.insert(P_TABLE_NAME,null,values);
        db.close();
    }

      /**
       * Returns every profile, newest Lastmessagedate first; since the column is TEXT, SQLite
       * compares the values character by character, so they sort in time order only when they
       * share one fixed-width format.
       */
      public ArrayList<HashMap<String,String>>    All_Profil_Tarih_Sıralı_list(){
          SQLiteDatabase db=this.getReadableDatabase();

          String query ="SELECT * FROM " + P_TABLE_NAME+" order by "+p_lastmessagedate+" DESC";

        // The cursor starts before the first row, so moveToFirst both positions it and reports
        // whether any rows exist.
        Cursor c=db.rawQuery(query,null);// imleç secilen yere geldi



        ArrayList<HashMap<String,String>> wordList = new ArrayList<HashMap<String,String>>();

        // An empty table skips the loop and returns an empty list, never null.
        if (c.moveToFirst()) {
            do {
                HashMap<String, String> map = new HashMap<>();
                // Copies every column into the map under its own name; getString turns integers
                // into decimal text, such as 1 into "1", and a NULL cell into a null value.
                for(int i=0;i<c.getColumnCount();i++){
                    map.put(c.getColumnName(i),c.getString(i));
                }
                wordList.add(map);
            } while (c.moveToNext());
        }

        c.close();

        db.close();

        return wordList;
    }

    /**
     * Same as the ordered list but with no ORDER BY, so rows come back in whatever order SQLite
     * returns them.
     */
    public ArrayList<HashMap<String,String>>    All_Profil_duz_list(){
        SQLiteDatabase db=this.getReadableDatabase();

        String query ="SELECT * FROM " + P_TABLE_NAME;

        Cursor c=db.rawQuery(query,null);// imleç secilen yere geldi



        ArrayList<HashMap<String,String>> wordList = new ArrayList<HashMap<String,String>>();

        if (c.moveToFirst()) {
            do {
                HashMap<String, String> map = new HashMap<>();
                for(int i=0;i<c.getColumnCount();i++){
                    map.put(c.getColumnName(i),c.getString(i));
                }
                wordList.add(map);
            } while (c.moveToNext());
        }

        c.close();

        db.close();

        return wordList;
    }






     /**
      * Rewrites the first ten profile fields of the row with this ID; pnerdensutun, pyersutun and
      * profilgorulmestund keep their values, and an ID with no row updates nothing.
      */
     public void Profil_Update_id(int id,String name,String pic,String online,int ngroup,int chatcolor,String Lastmessagedate,int status,int aktifmidegilmi,int storystatus,String cons){
        SQLiteDatabase db=this.getWritableDatabase();

        ContentValues values=new ContentValues();
        values.put(P_name,name);
        values.put(P_pic,pic);
        values.put(P_online,online);
        values.put(P_isGroup,ngroup);
        values.put(P_chatcolor,chatcolor);
        values.put(p_lastmessagedate,Lastmessagedate);
        values.put(p_status,status);
        values.put(p_aktifmidegilmi,aktifmidegilmi);
        values.put(p_storystatus,storystatus);
        values.put(P_consdate,cons);

        String selection=P_id+" =?";
        String[] selectargs={String.valueOf(id)};

        db.update(P_TABLE_NAME,values,selection,selectargs);
        db.close();
    }

    /**
     * Changes only the two columns pnerdensutun and pyersutun, leaving the rest of the profile
     * untouched.
     */
    public void proflivesin_Update(int id,String nerdenarkadas,String yeri){
        SQLiteDatabase db=this.getWritableDatabase();

        ContentValues values=new ContentValues();
        values.put(P_nerdenarkadas,nerdenarkadas);
        values.put(P_yeri,yeri);
        String selection=P_id+" =?";
        String[] selectargs={String.valueOf(id)};

        db.update(P_TABLE_NAME,values,selection,selectargs);
        db.close();
    }
    /**
     * Edits the name, picture, active flag, chat colour and online text, and writes gorulmestatus
     * to profilgorulmestund rather than to the Status column.
     */
    public void profil_Update(int id,String name,String pic,int aktif,int chatcolor,String online,int gorulmestatus){
        SQLiteDatabase db=this.getWritableDatabase();

        ContentValues values=new ContentValues();
        values.put(P_name,name);
        values.put(P_pic,pic);
        values.put(p_aktifmidegilmi,aktif);
        values.put(P_chatcolor,chatcolor);
        values.put(P_online,online);
        values.put(P_status,gorulmestatus);
        String selection=P_id+" =?";
        String[] selectargs={String.valueOf(id)};

        db.update(P_TABLE_NAME,values,selection,selectargs);
        db.close();
    }

    //PROFİLELER TABLOSUNDAKİ AJANLAR BİTTİ



    //MESAJLAR TABLOSUNDAKİ AJANLAR
    public void message_Update_txt(int id,String mesaj,int from,int status){
        // Each message_Update method changes only the columns it puts and matches a single message
        // by its ID through a ? placeholder.
        SQLiteDatabase db=this.getWritableDatabase();

        ContentValues values=new ContentValues();
         values.put(C_MESSAGE,mesaj);
        values.put(C_FROM,from);
        values.put(C_STATUS,status);
        String selection=C_ID+" =?";
        String[] selectargs={String.valueOf(id)};
        db.update(C_TABLE_NAME,values,selection,selectargs);
        db.close();
    }


    public void message_Update_photo(int id,String photo,int from,int status){
        SQLiteDatabase db=this.getWritableDatabase();

        ContentValues values=new ContentValues();
        values.put(C_PHOTO,photo);
        values.put(C_FROM,from);
        values.put(C_STATUS,status);
        String selection=C_ID+" =?";
        String[] selectargs={String.valueOf(id)};
        db.update(C_TABLE_NAME,values,selection,selectargs);
        db.close();
    }


    /**
     * Writes only toFrom and the status; the message text, photo, record and emoji columns keep
     * their stored values.
     */
    public void message_Update_removemessage(int id,int from,int status){
        SQLiteDatabase db=this.getWritableDatabase();

        ContentValues values=new ContentValues();

        values.put(C_FROM,from);
        values.put(C_STATUS,status);
        String selection=C_ID+" =?";
        String[] selectargs={String.valueOf(id)};
        db.update(C_TABLE_NAME,values,selection,selectargs);
        db.close();
    }
    public void message_Update_smile(int id,String emo,int from,int status){
        SQLiteDatabase db=this.getWritableDatabase();

        ContentValues values=new ContentValues();
        values.put(C_emozoi,emo);
        values.put(C_FROM,from);
        values.put(C_STATUS,status);
        String selection=C_ID+" =?";
        String[] selectargs={String.valueOf(id)};
        db.update(C_TABLE_NAME,values,selection,selectargs);
        db.close();
    }
    public void message_Update_sound(int id,String yol,int from,int status){
        SQLiteDatabase db=this.getWritableDatabase();

        ContentValues values=new ContentValues();
        values.put(C_RECORD,yol);
        values.put(C_FROM,from);
        values.put(C_STATUS,status);
        String selection=C_ID+" =?";
        String[] selectargs={String.valueOf(id)};
        db.update(C_TABLE_NAME,values,selection,selectargs);
        db.close();
    }



    /**
     * Changes only the Type column of one message.
     */
    public void message_Update_type(int id,int ty){
        SQLiteDatabase db=this.getWritableDatabase();

        ContentValues values=new ContentValues();
        values.put(C_TYPE,ty);
        String selection=C_ID+" =?";
        String[] selectargs={String.valueOf(id)};
        db.update(C_TABLE_NAME,values,selection,selectargs);
        db.close();
    }
    //MESAJLAR TABLOSUNDAKİ AJANLAR



    public  ArrayList<HashMap<String,String>> ALL_MEssageLİST(int profil_id){
        SQLiteDatabase db=this.getReadableDatabase();
        // profil_id is an int, so the concatenated WHERE clause holds only digits; messages with
        // equal SentTime text keep insertion order because ID is the second sort key. For example,
        // two rows with the same time and IDs 7 and 9 come out 7 then 9.
        String query="SELECT * FROM "+C_TABLE_NAME+ " WHERE "+C_PROFILE_ID+"="+profil_id+" ORDER BY "+C_TIME+" ASC, "+C_ID+" ASC";
        Cursor c=db.rawQuery(query,null);// imleç secilen yere geldi

        ArrayList<HashMap<String,String>> wordList = new ArrayList<>();

        if (c.moveToFirst()) {
            do {
                HashMap<String, String> map = new HashMap<>();
                for(int i=0;i<c.getColumnCount();i++){
                 map.put(c.getColumnName(i),c.getString(i));
                }
                wordList.add(map);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
         return wordList;
    }


// id ye gore Profiles listesini verıver
public HashMap<String ,String> Get_profile_id(int profile_id){
         HashMap<String ,String> itemmap=new HashMap<>();
        // The column is named "id" here while the table declares "ID"; SQLite matches column names
        // without regard to case, so both refer to the primary key.
        String query="SELECT * FROM "+P_TABLE_NAME+ " WHERE id="+profile_id;
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor c=db.rawQuery(query,null);// imleç secilen yere geldi
        // If no row matches, moveToFirst returns false and the getCount check below keeps the
        // cursor from being read.
        c.moveToFirst();
        if(c.getCount()>0){
            // Reads by position from 1 upward, skipping ID at index 0, so the returned map has no
            // ID entry and the indexes must follow the column order in onCreate.
            itemmap.put(P_name,c.getString(1));

            itemmap.put(P_pic,c.getString(2));
            itemmap.put(P_online,c.getString(3));
            itemmap.put(P_isGroup,c.getString(4));
            itemmap.put(P_chatcolor,c.getString(5));
            itemmap.put(p_lastmessagedate,c.getString(6));
            itemmap.put(p_status,c.getString(7));
            itemmap.put(p_aktifmidegilmi,c.getString(8));
            itemmap.put(p_storystatus,c.getString(9));
            itemmap.put(P_consdate,c.getString(10));
            itemmap.put(P_nerdenarkadas,c.getString(11));
            itemmap.put(P_yeri,c.getString(12));
            itemmap.put(P_status,c.getString(13));



        }
        c.close();


        db.close();

                       // An unknown profile_id yields an empty map rather than null.
                       return itemmap;
}






 /**
  * Stores one message for profileid and then records its time as that profile's sonmesazamani, the
  * column Get_profile_id returns under P_consdate.
  */
 public void Add_Messageitem(int profileid,String photo,String r,String mesaj,String em,int tip,int from,String time,int status){
     SQLiteDatabase db=this.getWritableDatabase();

    ContentValues values=new ContentValues();
    values.put(C_PROFILE_ID,profileid);
     values.put(C_PHOTO,photo);
     values.put(C_RECORD,r);
    values.put(C_MESSAGE,mesaj);
    values.put(C_emozoi,em);
     values.put(C_TYPE,tip);
    values.put(C_FROM,from);
    values.put(C_TIME,time);
    values.put(C_STATUS,status);
    // ContentValues stores a null String argument as NULL, so the unused content columns of a
    // message can be passed as null.
    db.insert(C_TABLE_NAME,null,values);
    db.close();


    //PROFIL TABLOSUNDAKİ KONUSMA SAATİ UPDATE edildi

     SQLiteDatabase db1 = this.getWritableDatabase();
     // This is a second, separate write after the insert has been committed, so if it fails the
     // message stays saved; a profileid with no profile row makes the update change zero rows.
     ContentValues values1 = new ContentValues();
     values1.put(P_consdate,time);
     // Lastmessagedate, which orders All_Profil_Tarih_Sıralı_list, is not changed here; only
     // sonmesazamani is.
     String selection = P_id+ " =?";
     String[] selectArgs = {String.valueOf(profileid)};
     db1.update(P_TABLE_NAME,values1,selection,selectArgs);
     db1.close();
}






    /**
     * Removes one message by its ID and logs how many rows were deleted, 0 when the ID does not
     * exist.
     */
    public void deletemessage(int msid){


//id sine gore eleman silme fonksiyonu

        SQLiteDatabase db = this.getWritableDatabase();
        // If delete throws, the exception is logged and the close call inside the try is not
        // reached.
        try{
            int sonuc =db.delete(C_TABLE_NAME,C_ID+" = ?",new String[]{String.valueOf(msid)});
            Log.i("slmkm",String.valueOf((sonuc)));
            db.close();}
        catch (Exception e){
            Log.i("bilgim",e.toString());
        }

    } //delete mesage




    /**
     * Deletes the profile row and then every message whose PID equals it, so a profile's chats go
     * with it.
     */
    public void deleteprofile(int profile_id){
        SQLiteDatabase db=this.getWritableDatabase();
        try{
            // The logged count covers only the profile row, 1 or 0, not the messages removed on
            // the next line.
            int sonuc=db.delete(P_TABLE_NAME,P_id+" = ?",new String[]{String.valueOf(profile_id)});
            db.delete(C_TABLE_NAME,C_PROFILE_ID+" =?",new String[]{String.valueOf(profile_id)});
            db.close();
            // Any exception from either delete is caught and discarded without logging, and
            // db.close is then skipped.
            Log.i("stkm",String.valueOf(sonuc)+"\n profi id="+String.valueOf(profile_id));
        }catch (Exception e){  }  } //delete profil





}
