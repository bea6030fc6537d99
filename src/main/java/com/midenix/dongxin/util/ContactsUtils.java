/*
 * Clears chat contacts by time on the long-running thread pool, then deletes the messages of each
 * affected user. It shows the total number of deleted messages as a toast 200 ms later.
 */
package com.midenix.dongxin.util;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.dongxin.dao.ContactsDao;
import com.midenix.dongxin.dao.MessageDao;
import com.midenix.dongxin.model.bean.MessageInboxBean;

import java.util.List;

public class ContactsUtils {

    public static void deleteByTime(final long time, final boolean deleteFlag) {
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                long deletedCount = 0;
                // Queries the matching inbox entries before deleting them, because their user ids
                // are needed afterward to remove each user's messages.
                List<MessageInboxBean> deleteList = ContactsDao.query(time);
                if (CollectionUtils.hasData(deleteList)) {
                    ContactsDao.deleteByTime(time, deleteFlag);
                    for (MessageInboxBean messageInboxBean : deleteList) {
                        // Adds up the count returned for each user. If nothing matches, the loop
                        // is skipped and the toast reports 0.
                        deletedCount += MessageDao.deleteByUserId(messageInboxBean.getUserId(), false);
                    }
                }
                // A final copy lets the anonymous Runnable capture the total.
                final long finalDeletedCount = deletedCount;
                UIUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        UIUtils.showToast("为你清理" + finalDeletedCount + "条聊天记录");
                    }
                }, 200);
            }
        });
    }

}
