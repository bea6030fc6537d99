/*
 * Persists reward notifications, each a HiBoyPush, in the SQLite table "rewards" keyed by hiBoyId,
 * and reads them back for the signed-in user. insert writes a row built by toContentValues and
 * notifies AUTHORITY_URI_INSERT only for items not marked read. updateReadStateForReward
 * overwrites a row on an AsyncTask and then calls the given callback. findRewardsByHiGirlId
 * returns up to 50 rows for one hiGirlId, and the two count methods count rows by read state,
 * where READ_NO_YES drops the read filter. All three queries keep only rows whose toUserId equals
 * the id from MyApplication's current user view, so that user must be available when they run.
 */
package com.midenix.dongxin.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.BaseColumns;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.dalmerel.common.utils.LogUtil;
import com.midenix.dongxin.application.MyApplication;
import com.midenix.dongxin.model.bean.HiBoyPush;
import com.midenix.dongxin.util.ToolsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 将打赏通知 持久化本地.
 * 
 */
public class RewardDao {

	private static final String className = RewardDao.class.getSimpleName();

	public static final String AUTHORITY = ToolsUtil.getCPAuthorities();

	public static final Uri AUTHORITY_URI_BASE = Uri.parse("content://" + AUTHORITY);
	// 有新的打赏
	public static final Uri AUTHORITY_URI_INSERT = Uri.withAppendedPath(AUTHORITY_URI_BASE, "/insert_reward");

	// 更新打赏状态
	public static final Uri AUTHORITY_URI_UPDATE = Uri.withAppendedPath(AUTHORITY_URI_BASE, "/update_reward");

	/**
	 * isRead is an INTEGER column; these strings are bound as arguments and SQLite converts them
	 * to numbers when comparing, so "0" matches 0. READ_NO_YES is never stored; it tells the count
	 * methods to count both states.
	 */
	public static final String READ_NO = "0";
	public static final String READ_YES = "1";
	public static final String READ_NO_YES = "2";

	/**
	 * Unread rows (isRead 0) come before read ones (1); sendTime is a CHAR column, so within each
	 * group it sorts as text, which matches numeric order when the values have equal length.
	 */
	private static String orderBy = Reward.isRead + " asc, " + Reward.sendTime + " desc";

	public abstract static class Reward implements BaseColumns {

		public static final String TABLE_NAME = "rewards";

		public static final String hiBoyId = "hiBoyId";

		public static final String hiGirlId = "hiGirlId";

		public static final String userId = "userId";

		public static final String toUserId = "toUserId";

		public static final String icon = "icon";

		public static final String nickName = "nickName";

		public static final String categoryId = "categoryId";

		public static final String type = "type";

		public static final String name = "name";

		public static final String imgUrl = "imgUrl";

		public static final String video = "video";

		public static final String audio = "audio";

		public static final String isRead = "isRead";

		public static final String sendTime = "sendTime";

		public static final String COMMON_SEP = ",";

		/**
		 * hiBoyId is the primary key, so a second row with the same hiBoyId cannot be inserted;
		 * the LONG columns get NUMERIC affinity and the CHAR columns TEXT affinity.
		 */
		public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" + hiBoyId + " CHAR PRIMARY KEY" + COMMON_SEP + hiGirlId + " CHAR" + COMMON_SEP + userId
				+ " LONG" + COMMON_SEP + toUserId + " LONG" + COMMON_SEP + icon + " CHAR" + COMMON_SEP + nickName + " CHAR" + COMMON_SEP + categoryId + " LONG" + COMMON_SEP + type + " INTEGER"
				+ COMMON_SEP + name + " CHAR" + COMMON_SEP + imgUrl + " CHAR" + COMMON_SEP + video + " CHAR" + COMMON_SEP + audio + " CHAR" + COMMON_SEP + sendTime + " CHAR" + COMMON_SEP + isRead
				+ " INTEGER)";

		public static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
	}

	@NonNull
	public static Boolean insert(Context context, HiBoyPush scar) {
		// Opened outside the try, so an error here reaches the caller.
		SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getWritableDatabase();
		try {
			if (db.isOpen()) {
				// The row id from insert is not checked: a duplicate hiBoyId makes the insert
				// return -1, and true is still returned.
				db.insert(Reward.TABLE_NAME, null, toContentValues(scar));
				LogUtil.e("有人应撩了：", scar.toString());
				// Any isRead value other than 1, such as 0, triggers the notification.
				if (scar.getIsRead() != 1) {
					context.getContentResolver().notifyChange(AUTHORITY_URI_INSERT, null);
				}
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	
	public static void updateReadStateForReward(final Context context,HiBoyPush scar,final RewardCommonCallBack callback) {
		// The database and the values are taken on the calling thread; only the update runs in the
		// background.
		final SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getWritableDatabase();
		final ContentValues values = toContentValues(scar);
		final String[] whereArgs = {scar.getHiBoyId()};
		new AsyncTask() {
			@Override
			protected Object doInBackground(Object[] params) {
				// Every column is rewritten from scar, not only isRead, in the row whose hiBoyId
				// matches.
				int rows = db.update(Reward.TABLE_NAME, values, Reward.hiBoyId + "=?", whereArgs);
				context.getContentResolver().notifyChange(AUTHORITY_URI_UPDATE, null);
				boolean success = rows > 0;
				return success;
			};

			@Override
			protected void onPostExecute(Object result) {
				// The boolean from doInBackground is not read, so the callback runs on the main
				// thread even when no row matched.
				callback.onOperateSuccess();
				super.onPostExecute(result);
			}

		}.execute();
	}

	/**
	 * Copies each HiBoyPush field into the column of the same name. Video and audio are stored as
	 * their raw strings; findRewardsByHiGirlId rebuilds the VideoBean and AudioBean from them.
	 */
	private static ContentValues toContentValues(HiBoyPush scar) {
		ContentValues values = new ContentValues();
		values.put(Reward.hiBoyId, scar.getHiBoyId());
		values.put(Reward.hiGirlId, scar.getHiGirlId());
		values.put(Reward.userId, scar.getUserId());
		values.put(Reward.toUserId, scar.getToUserId());
		values.put(Reward.icon, scar.getIcon());
		values.put(Reward.nickName, scar.getNickName());
		values.put(Reward.categoryId, scar.getCategoryId());
		values.put(Reward.type, scar.getType());
		values.put(Reward.name, scar.getName());
		values.put(Reward.imgUrl, scar.getImgUrl());
		values.put(Reward.video, scar.getVideo());
		values.put(Reward.audio, scar.getAudio());
		values.put(Reward.isRead, scar.getIsRead());
		values.put(Reward.sendTime, scar.getSendTime());
		return values;
	}

	/**
	 * 根据hiGirlId查询该妹子下的所有打赏
	 *
	 * @param context
	 * @return List<HiBoyPush>
	 */
	public static List<HiBoyPush> findRewardsByHiGirlId(Context context, String hiGirlId) {
		List<HiBoyPush> list = new ArrayList<HiBoyPush>();
		Cursor cursor = null;
		SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getWritableDatabase();
		try {
			StringBuffer sb=new StringBuffer();
			// Gives "(toUserId= <id> and hiGirlId=?)" with the current user's id.
			sb.append("(" + Reward.toUserId + "= " + MyApplication.getInstance().getUserView().getUserId()).append(" and ").append(Reward.hiGirlId).append("=?)");
			// hiGirlId is bound, while the user id is written into the SQL text.
			String[] mSelectionArgs={hiGirlId};
			// At most 50 rows in orderBy order; the null column list selects every column.
			cursor = db.query(Reward.TABLE_NAME, null, sb.toString(), mSelectionArgs, null, null, orderBy, "50");
			while (cursor.moveToNext()) {
				HiBoyPush scar = new HiBoyPush();
				scar.setHiBoyId(cursor.getString(cursor.getColumnIndex(Reward.hiBoyId)));
				scar.setHiGirlId(cursor.getString(cursor.getColumnIndex(Reward.hiGirlId)));
				scar.setUserId(cursor.getLong(cursor.getColumnIndex(Reward.userId)));
				scar.setToUserId(cursor.getLong(cursor.getColumnIndex(Reward.toUserId)));
				scar.setIcon(cursor.getString(cursor.getColumnIndex(Reward.icon)));
				scar.setNickName(cursor.getString(cursor.getColumnIndex(Reward.nickName)));
				scar.setCategoryId(cursor.getLong(cursor.getColumnIndex(Reward.categoryId)));
				scar.setName(cursor.getString(cursor.getColumnIndex(Reward.name)));
				scar.setType(cursor.getInt(cursor.getColumnIndex(Reward.type)));
				scar.setImgUrl(cursor.getString(cursor.getColumnIndex(Reward.imgUrl)));
				scar.setVideo(cursor.getString(cursor.getColumnIndex(Reward.video)));
				scar.setAudio(cursor.getString(cursor.getColumnIndex(Reward.audio)));

				scar.setIsRead(cursor.getInt(cursor.getColumnIndex(Reward.isRead)));
				scar.setSendTime(cursor.getString(cursor.getColumnIndex(Reward.sendTime)));
				// The beans are parsed from the strings just read from the video and audio
				// columns.
				scar.setVideoBean(JSON.parseObject(scar.getVideo(), HiBoyPush.VideoBean.class));
				scar.setAudioBean(JSON.parseObject(scar.getAudio(), HiBoyPush.AudioBean.class));
				list.add(scar);
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		// Any exception is swallowed: rows read before it stay in the list, and a failure before
		// the first row gives an empty list.
		return list;
	}

	public static long findRewardCountByReadState(Context context, String readState, String hiGirlId) {
		long count = 0;
		SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getWritableDatabase();
		StringBuffer sb = new StringBuffer();
		sb.append("select count(*) from " + Reward.TABLE_NAME);
		sb.append(" where " + Reward.toUserId + "=" + MyApplication.getInstance().getUserView().getUserId());
		// The argument array must match the placeholders: readState "0" gives {"0", hiGirlId},
		// while "2" drops the isRead clause and gives {hiGirlId}.
		if (!READ_NO_YES.equals(readState)) {
			sb.append(" and " + Reward.isRead + " =? ");
		}
		sb.append(" and " + Reward.hiGirlId + " =? ");
		String[] selectionArgs = READ_NO_YES.equals(readState) ? new String[] {hiGirlId} : new String[] {readState, hiGirlId};
		Cursor cursor = db.rawQuery(sb.toString(), selectionArgs);
		if (cursor != null) {
			// count(*) always returns one row, so with no matching reward getLong(0) yields 0.
			cursor.moveToFirst();
			count = cursor.getLong(0);
		}
		return count;
	}

	/**
	 * Same count as the method above, but across every hiGirlId of the current user.
	 */
	public static long findAllRewardCountByReadState(Context context, String readState) {
		long count = 0;
		SQLiteDatabase db = PeanutOpenHelper.getInstance(context).getWritableDatabase();
		StringBuffer sb = new StringBuffer();
		sb.append("select count(*) from " + Reward.TABLE_NAME);
		sb.append(" where " + Reward.toUserId + "=" + MyApplication.getInstance().getUserView().getUserId());
		if (!READ_NO_YES.equals(readState)) {
			sb.append(" and " + Reward.isRead + " =? ");
		}
		// With READ_NO_YES the SQL has no placeholder, so an empty array is passed.
		String[] selectionArgs = READ_NO_YES.equals(readState) ? new String[0] : new String[] {readState};
		Cursor cursor = db.rawQuery(sb.toString(), selectionArgs);
		if (cursor != null) {
			cursor.moveToFirst();
			count = cursor.getLong(0);
		}
		return count;
	}
	
	
	/**
	 * 查询打赏通知数状态通用回调
	 */
	public interface RewardCommonCallBack{
		/**
		 * Called from onPostExecute, so on the main thread, after the update and its change
		 * notification.
		 */
		public void onOperateSuccess();
	}
	
}
