/*
 * Round-trips three peanut.db stores through their static helpers, each test on a fresh database.
 * DraftContacts keeps a single draft that a second insert replaces, FansContacts keeps one row per
 * fan's user id so re-inserting updates it, and RelationDao keeps one relation per user id string.
 * Each test writes, reads back and compares field by field, and the draft and relation tests end
 * by deleting.
 */
package com.midenix.dongxin.dao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.midenix.dongxin.model.bean.Draft;
import com.midenix.dongxin.model.bean.RelationBean;
import com.midenix.dongxin.model.response.FollowersResponse.FollowersBean.FollowUserViewBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** Drafts, fans and relations kept in peanut.db. */
@RunWith(RobolectricTestRunner.class)
public class DraftFansRelationsTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        TestSteps.freshDatabase();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void aDraftIsKeptUntilDeleted() {
        Draft draft = new Draft();
        draft.setPath("/sdcard/video.mp4");
        draft.setStep(2);
        draft.setTopicName("周末");
        draft.setWidth(720);
        draft.setHeight(1280);
        draft.setThumbList(new String[]{"a.jpg"});
        // insert reports success as a boolean, checked here.
        assertTrue(DraftContacts.insert(context, draft));

        Draft kept = DraftContacts.find(context);
        assertEquals("/sdcard/video.mp4", kept.getPath());
        assertEquals(2, kept.getStep());
        assertEquals("周末", kept.getTopicName());
        assertEquals(1280, kept.getHeight());
        assertArrayEquals(new String[]{"a.jpg"}, kept.getThumbList());

        draft.setPath("/sdcard/other.mp4");
        // A second insert replaces the kept draft instead of adding one, so find returns the new
        // path and delete later removes exactly one row.
        DraftContacts.insert(context, draft);
        assertEquals("/sdcard/other.mp4", DraftContacts.find(context).getPath());

        assertEquals(1, DraftContacts.delete(context));
        // After the delete the store is empty, so haveDraft is false.
        assertFalse(DraftContacts.haveDraft(context));
    }

    /**
     * Builds a minimal fan with the given id and nickname; sex and vip are always 1.
     */
    private static FollowUserViewBean fan(int userId, String nickName) {
        FollowUserViewBean fan = new FollowUserViewBean();
        fan.setUserId(userId);
        fan.setNickName(nickName);
        fan.setSex(1);
        fan.setVip(1);
        return fan;
    }

    @Test
    public void fansAreStoredAndReadBackOncePerUser() {
        assertTrue(FansContacts.bulkInsert(context, Arrays.asList(fan(10002, "小雨"), fan(10003, "晴天"))));
        // Re-inserting 10002 under a new nickname updates that fan: two fans remain, and 10002 has
        // the new name with vip 1.
        FansContacts.insert(context, fan(10002, "小雨2"));

        List<FollowUserViewBean> fans = FansContacts.findAll(context);
        assertEquals(2, fans.size());
        for (FollowUserViewBean f : fans) {
            if (f.getUserId() == 10002) {
                assertEquals("小雨2", f.getNickName());
                assertEquals(1, f.getVip());
            }
        }
        // A null list is refused with false instead of throwing.
        assertFalse(FansContacts.bulkInsert(context, null));
    }

    /** A fan's signature is still shown after the fans list is read back from the database. */
    @Test
    public void aFansSignatureIsStoredAndReadBack() {
        FollowUserViewBean fan = fan(10002, "小雨");
        fan.setSign("今天也要开心");
        // The one-element list goes through bulkInsert, so the sign is written by the bulk path.
        assertTrue(FansContacts.bulkInsert(context, Arrays.asList(fan)));

        assertEquals("今天也要开心", FansContacts.findAll(context).get(0).getSign());
    }

    @Test
    public void aRelationIsStoredReadBackAndDeleted() {
        RelationBean relation = new RelationBean();
        relation.setSource(900);
        relation.setFreeCount(3);
        assertTrue(RelationDao.save(context, "10002", relation));

        RelationBean kept = RelationDao.query(context, "10002");
        assertEquals(900, kept.getSource());
        assertEquals(3, kept.getFreeCount());
        // An id that was never saved reads back as null.
        assertNull(RelationDao.query(context, "10003"));

        // delete returns true for an existing row; afterwards the query gives null again.
        assertTrue(RelationDao.delete(context, "10002"));
        assertNull(RelationDao.query(context, "10002"));
    }
}
