package com.zennolio.android.message.db;

/**
 * Database, table and column names. The column prefix names the owning table: BLESS_ columns
 * belong to TABLE_BLESS, FESTIVAL_ to TABLE_FESTIVAL, FUNNY_ to TABLE_FUNNY.
 */
public class DBInfo {

	/****** database **********/
	public static final String DATABASE_NAME = "msg.db";
	/**
	 * Passed to SQLiteOpenHelper. Raising it makes DBHelper copy the asset again over any local
	 * data, before the file is opened.
	 */
	public static final int DATABASE_VERSION = 2;

	/************* 表名 ***********/
	public static final String TABLE_BLESS = "bless";
	public static final String TABLE_FESTIVAL = "festival";
	public static final String TABLE_FUNNY = "funny";

	/*********** 字段name **************/
	public static final String BLESS_KANGFU = "kangfu";
	public static final String BLESS_SHENGRI = "shengri";
	public static final String BLESS_LIANGYUAN = "liangyuan";
	public static final String BLESS_GUANHUAI = "guanhuai";
	public static final String BLESS_WENXIN = "wenxin";
	public static final String FESTIVAL_YUANDAN = "yuandan";
	public static final String FESTIVAL_CHUNJIE = "chunjie";
	public static final String FESTIVAL_ZHONGQIUJIE = "zhongqiujie";

	public static final String FESTIVAL_YUANXIAOJIE = "yuanxiaojie";
	public static final String FESTIVAL_QINGRENJIE = "qingrenjie";
	public static final String FESTIVAL_ERTONGJIE = "ertongjie";
	public static final String FESTIVAL_FUNVJIE = "funvjie";
	public static final String FESTIVAL_YURENJIE = "yurenjie";
	public static final String FUNNY_GAOXIAO = "gaoxiao";
	public static final String FUNNY_XINYU = "xinyu";
	public static final String FUNNY_ZHUANJIA = "zhuanjia";
	public static final String FUNNY_TONGYAN = "tongyan";
	public static final String FUNNY_GAOBAI = "gaobai";

	public static enum FieldType {
	};

	public static enum TableType {
	};

}
