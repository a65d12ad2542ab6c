/*
 * Tests groups end to end under Robolectric: creating a group, messaging and mentions, adding and
 * removing members, the group list and search, rename, mute, pin, clear and dismiss, plus what
 * members who are not the owner may do. It also holds helpers the other test classes import: the
 * current user id and chat store, making peers friends, finding list rows by text, building
 * encrypted group frames, handing activity results back, and letting a peer create a group that
 * includes the app's user. Friendship and groups are set up through TestPeer frames to the server,
 * and the app's view of them is read from the store reached through dao(). Results between screens
 * do not flow on their own here and are passed with returnResult.
 */
package com.qz.lockmsg;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.db.RealmChatDao;
import com.qz.lockmsg.model.bean.ChatListBean;
import com.qz.lockmsg.model.bean.RetriveBean;
import com.qz.lockmsg.rxbus.RxBus;
import com.qz.lockmsg.ui.chat.act.ChatActivity;
import com.qz.lockmsg.ui.chat.act.ChatGroupDetailActivity;
import com.qz.lockmsg.ui.chat.act.CreateGroupActivity;
import com.qz.lockmsg.ui.chat.act.GroupListActivity;
import com.qz.lockmsg.ui.chat.act.SearchGroupActivity;
import com.qz.lockmsg.cache.AppCache;
import com.qz.lockmsg.ui.main.act.MainActivity;
import com.qz.lockmsg.ui.my.act.MessageRecallActivity;
import com.qz.lockmsg.ui.my.act.UpdateInfoActivity;
import com.qz.lockmsg.util.DESUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.UUID;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Groups, from the app's start with two other users. */
public class GroupTest extends AppTestBase {

    /**
     * Read from the prefs store on every call, so it gives whichever user the last login stored.
     */
    static String me() {
        return LockMsgApp.getAppComponent().getPrefsStore().getUserId();
    }

    static RealmChatDao dao() {
        return LockMsgApp.getAppComponent().getChatDao();
    }

    /** The peers write to the app's user without being friends: the server makes them friends. */
    static void befriend(MainActivity main, TestPeer... peers) throws Exception {
        for (TestPeer p : peers)
            p.send(new JSONObject().put("msgtag", "normal_msg_add").put("msgid", UUID.randomUUID().toString()).put("targetid", me()));
        for (TestPeer p : peers) p.await(m -> "friend_auto_add_update".equals(m.optString("msgtag")));
        befriendSync(main, peers);
    }

    /** Goes to the contacts tab (again) until the app's contact list holds the peers. */
    static void befriendSync(MainActivity main, TestPeer... peers) throws Exception {
        // For each peer the poll switches to tab 0 and back to tab 1 before reading the store; the
        // helper ends on tab 0 so callers start from the first tab.
        for (TestPeer p : peers)
            waitFor("friend synced", () -> {
                tab(main, 0);
                tab(main, 1);
                return dao().getSortList(me()).stream().anyMatch(f -> p.userId.equals(f.getUserid()));
            });
        tab(main, 0);
    }

    /** Clicks the row of a SortAdapter list whose title is the given name. */
    static void pick(RecyclerView list, String name) throws Exception {
        // The row is looked up again after the wait, so the tap goes to the view that is currently
        // bound.
        waitFor(name + " listed", () -> row(list, name) != null);
        tap(row(list, name).findViewById(R.id.item_content_layout));
    }

    /**
     * Only attached child views are scanned, so rows not laid out cannot be found; the title must
     * match exactly.
     */
    static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.item_list_title);
            if (t != null && name.contentEquals(t.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /** The row whose text view (id) contains the text. */
    static View named(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null && t.getText().toString().contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Chat list rows are keyed by the group id followed by the user id; null means the group is no
     * longer listed, which several tests wait for.
     */
    static ChatListBean chatRow(String groupId) {
        for (ChatListBean b : dao().getChatList()) if ((groupId + me()).equals(b.getUniqueid())) return b;
        return null;
    }

    /**
     * The content is DES-encrypted with the sending peer's token and marked raw "des"; an empty
     * remind string mentions nobody.
     */
    static JSONObject groupMsg(TestPeer p, String groupId, String text, String remind) throws Exception {
        return new JSONObject().put("msgtag", "group_msg").put("msgid", UUID.randomUUID().toString()).put("targetid", groupId)
                .put("userid", p.userId).put("msgtype", "text").put("content", DESUtil.encrypt(text, p.token)).put("raw", "des")
                .put("remindtargetids", remind);
    }

    /** Hands the result of a finished screen back to the one that started it for a result. */
    static void returnResult(Activity from, Activity to) {
        // Takes the next start-for-result recorded on `to` and delivers `from`'s result code and
        // intent to it.
        Intent started = shadowOf(to).getNextStartedActivityForResult().intent;
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Creates a group with b from the + menu; returns the group chat screen. */
    static ChatActivity createGroup(MainActivity main, TestPeer b) throws Exception {
        // The + button opens a popup window whose group-chat entry starts the member picker.
        tap(main.findViewById(R.id.rl_add));
        tap(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_group_chat));
        CreateGroupActivity create = start(waitForStart(main, CreateGroupActivity.class));
        pick(create.findViewById(R.id.recyclerView), b.userId);
        tap(create.findViewById(R.id.tvConfirm));
        return start(waitForStart(create, ChatActivity.class));
    }

    /**
     * Creates a group with b, exchanges messages, adds c, mentions c, checks that c's reply is
     * shown once across a reload, and then removes c.
     */
    @Test
    public void createChatMentionAddAndKick() throws Exception {
        MainActivity main = login();
        try (TestPeer b = new TestPeer(); TestPeer c = new TestPeer()) {
            befriend(main, b, c);
            ChatActivity chat = createGroup(main, b);
            // The group id is only known from b's create result.
            String gid = b.await(m -> "group_create_result".equals(m.optString("msgtag"))).getString("groupid");
            // The chat list row starts with the fixed creation line.
            waitFor("group in chat list", () -> chatRow(gid) != null && "你创建了群聊".equals(chatRow(gid).getContent()));
            AppLaunchTest.show("group-chat", chat);

            EditText input = chat.findViewById(R.id.editText);
            input.setText("hello group");
            tap(chat.findViewById(R.id.emotion_send));
            JSONObject got = b.await(m -> "group_msg".equals(m.optString("msgtag")));
            // Group messages from the app are decrypted with a fixed key string, not with b's
            // token.
            assertEquals("hello group", DESUtil.decrypt(got.getString("content"), "GROUP_MSG_DES_KEY"));
            b.send(groupMsg(b, gid, "hi all", ""));
            // The stored preview puts a sender prefix before ":hi all", hence the endsWith match.
            waitFor("b's message stored", () -> chatRow(gid).getContent().endsWith(":hi all"));

            tap(chat.findViewById(R.id.rl_chat_detail));
            ChatGroupDetailActivity detail = start(waitForStart(chat, ChatGroupDetailActivity.class));
            RecyclerView grid = detail.findViewById(R.id.rlv_member);
            // Two members plus the add and remove tiles make four children.
            waitFor("members, add and remove", () -> grid.getChildCount() == 4);
            AppLaunchTest.show("group-detail", detail);
            tap(ChatTestBase.find(grid.getChildAt(3), "添加"));
            CreateGroupActivity add = start(waitForStart(detail, CreateGroupActivity.class));
            pick(add.findViewById(R.id.recyclerView), c.userId);
            tap(add.findViewById(R.id.tvConfirm));
            c.await(m -> "group_apply_batch_result".equals(m.optString("msgtag")));
            // The preview becomes the fixed add line followed by a comma and c's id.
            waitFor("add line", () -> chatRow(gid).getContent().equals("添加了群成员," + c.userId));

            // Typing "@" opens the member picker; once its result is handed back, the input holds
            // "@" plus c's id and a space.
            input.append("@");
            MessageRecallActivity mention = start(waitForStart(chat, MessageRecallActivity.class));
            pick(mention.findViewById(R.id.recyclerView), c.userId);
            returnResult(mention, chat);
            assertEquals("@" + c.userId + " ", input.getText().toString());
            input.append("look");
            tap(chat.findViewById(R.id.emotion_send));
            // The mention must name c alone in remindtargetids.
            assertEquals(c.userId, c.await(m -> "group_msg".equals(m.optString("msgtag"))).getString("remindtargetids"));
            // The test treats sendState 5 as the server's ack of the mention message.
            waitFor("acked", () -> dao().getMessageList(gid + me()).stream().anyMatch(m -> m.getContent().endsWith("look") && m.getSendState() == 5));
            // c answers; the chat reloads from the store (as an ack or a recall makes it) after the
            // answer is stored and before it is announced.
            c.send(groupMsg(c, gid, "@" + me() + " are you coming", me()));
            // Polls the store every 5 ms for up to 30 s on the test thread without idling the
            // looper, so the reload below runs between the storing and the announcing of the
            // answer.
            for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end
                    && dao().getMessageList(gid + me()).stream().noneMatch(m -> m.getContent().endsWith("are you coming")); ) Thread.sleep(5);
            // Posting a RetriveBean on the bus triggers the chat's reload from the store.
            RxBus.getInstance().post(new RetriveBean());
            waitFor("c's reply announced", () -> chatRow(gid).getContent().endsWith("are you coming"));
            ContactsTest.idle();
            // The reply must be shown exactly once even though both the reload and the
            // announcement bring it in.
            assertEquals(1, ChatTestBase.shown(chat).stream().filter(m -> m.getContent().endsWith("are you coming")).count());

            Instrumentation screens = ShadowInstrumentation.getInstrumentation();
            // Pausing and resuming the detail screen makes it load the members again, now three
            // plus the two tiles.
            screens.callActivityOnPause(detail);
            screens.callActivityOnResume(detail);
            waitFor("three members", () -> grid.getChildCount() == 5);
            tap(ChatTestBase.find(grid.getChildAt(3), "删除"));
            CreateGroupActivity kick = start(waitForStart(detail, CreateGroupActivity.class));
            pick(kick.findViewById(R.id.recyclerView), c.userId);
            tap(kick.findViewById(R.id.tvConfirm));
            c.await(m -> "group_kick_batch_result".equals(m.optString("msgtag")));
            waitFor("kick line", () -> chatRow(gid).getContent().equals("删除了群成员," + c.userId));

        }
    }

    @Test
    public void theContactTappedInASearchIsTheOneAdded() throws Exception {
        MainActivity main = login();
        try (TestPeer b = new TestPeer(); TestPeer c = new TestPeer()) {
            befriend(main, b, c);
            tap(main.findViewById(R.id.rl_add));
            tap(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_group_chat));
            CreateGroupActivity create = start(waitForStart(main, CreateGroupActivity.class));
            RecyclerView list = create.findViewById(R.id.recyclerView);
            waitFor("both listed", () -> row(list, b.userId) != null && row(list, c.userId) != null);
            // The one listed lower, so that the search shows it in another row.
            TestPeer later = list.indexOfChild(row(list, b.userId)) > list.indexOfChild(row(list, c.userId)) ? b : c;
            ((EditText) create.findViewById(R.id.etSearch)).setText(later.userId);
            // Setting the search text filters the picker down to one row.
            waitFor("only it found", () -> list.getChildCount() == 1);
            pick(list, later.userId);
            tap(create.findViewById(R.id.tvConfirm));
            later.await(m -> "group_create_result".equals(m.optString("msgtag")));
        }
    }

    @Test
    public void detailsListSearchAndDismiss() throws Exception {
        MainActivity main = login();
        try (TestPeer b = new TestPeer()) {
            befriend(main, b);
            ChatActivity chat = createGroup(main, b);
            String gid = b.await(m -> "group_create_result".equals(m.optString("msgtag"))).getString("groupid");
            Intent toList = new Intent(main, GroupListActivity.class);
            GroupListActivity list = start(toList);
            RecyclerView rows = list.findViewById(R.id.rv);
            // The group appears in the list under a name containing b's id.
            waitFor("group listed", () -> named(rows, R.id.tv_name, b.userId) != null);
            AppLaunchTest.show("group-list", list);
            tap(named(rows, R.id.tv_name, b.userId).findViewById(R.id.rl_container));
            assertEquals(gid, start(waitForStart(list, ChatActivity.class)).getIntent().getStringExtra("targetid"));
            tap(list.findViewById(R.id.rl_search));
            SearchGroupActivity search = start(waitForStart(list, SearchGroupActivity.class));
            ((EditText) search.findViewById(R.id.et_search)).setText(b.userId);
            RecyclerView found = search.findViewById(R.id.recyclerview);
            waitFor("group found", () -> found.getChildCount() == 1 && named(found, R.id.tv_name, b.userId) != null);
            ((EditText) search.findViewById(R.id.et_search)).setText("no such group");
            // A query matching nothing must empty the search results.
            waitFor("nothing found", () -> found.getChildCount() == 0);

            tap(chat.findViewById(R.id.rl_chat_detail));
            ChatGroupDetailActivity detail = start(waitForStart(chat, ChatGroupDetailActivity.class));
            tap(detail.findViewById(R.id.rl_group_name));
            UpdateInfoActivity rename = start(waitForStart(detail, UpdateInfoActivity.class));
            ((EditText) rename.findViewById(R.id.et_msg)).setText("Team");
            tap(rename.findViewById(R.id.tv_confirm));
            assertEquals("Team", b.await(m -> "group_update_result".equals(m.optString("msgtag"))).getString("groupname"));
            // Both the screen closing and the stored chat row name are waited for, as the rename
            // comes back from the server.
            waitFor("renamed", () -> rename.isFinishing() && chatRow(gid).getNick().equals("Team"));
            returnResult(rename, detail);
            assertEquals("Team", ((TextView) detail.findViewById(R.id.tv_group_name)).getText().toString());

            tap(detail.findViewById(R.id.tv_no_disturb));
            // Muting is checked in the store as status 1 for the group under the group_msg tag.
            waitFor("muted", () -> dao().getDisturbStatus(gid, "group_msg") == 1);
            tap(detail.findViewById(R.id.sBtn));
            // The switch puts the group id in the app cache's pinned list right away, with no
            // wait.
            assertTrue(AppCache.getInstance().getRoofPlacementList().contains(gid));
            tap(detail.findViewById(R.id.tv_clear_chat_data));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
            // Clearing needs the confirm dialog and empties the stored messages right away.
            assertTrue(dao().getMessageList(gid + me()).isEmpty());
            AppLaunchTest.show("group-detail", detail);

            // The owner's delete button dismisses the whole group: b gets the dismiss result and
            // the row goes away.
            tap(detail.findViewById(R.id.btn_del));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
            b.await(m -> "group_dismiss_result".equals(m.optString("msgtag")));
            waitFor("group gone", () -> chatRow(gid) == null);
        }
    }

    /** b creates a group with the app's user and the others; returns the group id once the app lists it. */
    static String peerGroup(TestPeer owner, TestPeer... others) throws Exception {
        StringBuilder members = new StringBuilder(":" + me() + ":127.0.0.1");
        for (TestPeer p : others) members.append("|:").append(p.userId).append(":127.0.0.1");
        owner.send(new JSONObject().put("msgtag", "group_create").put("msgid", UUID.randomUUID().toString())
                .put("groupname", "G" + owner.userId).put("members", members));
        String gid = owner.await(m -> "group_create_result".equals(m.optString("msgtag"))).getString("groupid");
        // Returns only after the app has the fixed joined line as the row's preview.
        waitFor("joined line", () -> chatRow(gid) != null && "你加入了群聊".equals(chatRow(gid).getContent()));
        return gid;
    }

    @Test
    public void aGroupTooLargeForTheGridShowsTheAllMembersLine() throws Exception {
        login();
        // Thirteen peers are opened by hand, so finally closes each one created, even when a
        // constructor fails partway through.
        TestPeer[] peers = new TestPeer[13];
        try {
            for (int i = 0; i < peers.length; i++) peers[i] = new TestPeer();
            String gid = peerGroup(peers[0], Arrays.copyOfRange(peers, 1, peers.length));
            ChatGroupDetailActivity detail = start(new Intent(app(), ChatGroupDetailActivity.class).putExtra("groupid", gid)
                    .putExtra("groupip", "127.0.0.1").putExtra("owner", peers[0].userId));
            RecyclerView grid = detail.findViewById(R.id.rlv_member);
            // The grid adapter must hold 13 items, and the all-members line below it must be shown
            // with a nonzero height.
            waitFor("members shown", () -> grid.getAdapter().getItemCount() == 13);
            View line = detail.findViewById(R.id.tv_all_members);
            assertTrue(line.isShown() && line.getHeight() > 0);
        } finally {
            for (TestPeer p : peers) if (p != null) p.close();
        }
    }

    @Test
    public void nonOwnerCannotDismissOrKick() throws Exception {
        login();
        try (TestPeer b = new TestPeer(); TestPeer c = new TestPeer()) {
            String gid = peerGroup(b, c);
            c.send(new JSONObject().put("msgtag", "group_kick_batch").put("msgid", "k1").put("groupid", gid).put("members", ":" + b.userId + ":127.0.0.1"));
            // c does not own the group, so both the kick and the dismiss come back with errcode
            // "1".
            assertEquals("1", c.await(m -> "group_kick_batch_result".equals(m.optString("msgtag"))).getString("errcode"));
            c.send(new JSONObject().put("msgtag", "group_dismiss").put("msgid", "d1").put("groupid", gid));
            assertEquals("1", c.await(m -> "group_dismiss_result".equals(m.optString("msgtag"))).getString("errcode"));

            Intent open = new Intent(app(), ChatGroupDetailActivity.class).putExtra("groupid", gid).putExtra("groupip", "127.0.0.1").putExtra("owner", b.userId);
            ChatGroupDetailActivity detail = start(open);
            RecyclerView grid = detail.findViewById(R.id.rlv_member);
            // Without the owner's rights the grid holds three members and only the add tile.
            waitFor("three members and add, no remove", () -> grid.getChildCount() == 4);
            tap(detail.findViewById(R.id.btn_del));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
            // Either result is accepted here so that a wrong dismiss fails on the assertion below
            // instead of hanging the await.
            JSONObject exit = b.await(m -> m.optString("msgtag").matches("group_(exit|dismiss)_result"));
            assertEquals("group_exit_result", exit.getString("msgtag"));
            assertEquals(me(), exit.getString("exituser"));
            waitFor("group left", () -> chatRow(gid) == null);
            waitFor("details closed", () -> detail.isFinishing());
        }
    }

    @Test
    public void removedMemberGetsNoMoreMessages() throws Exception {
        login();
        try (TestPeer b = new TestPeer(); TestPeer c = new TestPeer()) {
            String gid = peerGroup(b, c);
            // b removes the app's user, so the group row must leave the chat list.
            b.send(new JSONObject().put("msgtag", "group_kick_batch").put("msgid", "k2").put("groupid", gid).put("members", ":" + me() + ":127.0.0.1"));
            waitFor("group removed from the chat list", () -> chatRow(gid) == null);
            b.send(groupMsg(b, gid, "after you left", ""));
            // c receiving the message shows b's group message was sent out to the members still
            // left.
            c.await(m -> "group_msg".equals(m.optString("msgtag")));
            b.send(new JSONObject().put("msgtag", "normal_msg").put("msgid", UUID.randomUUID().toString()).put("targetid", me())
                    .put("msgtype", "text").put("content", DESUtil.encrypt("marker", b.token)).put("raw", "des"));
            // The direct marker gives a point to check after: once it is stored, the group must
            // still be absent and hold none of b's later text.
            waitFor("later message", () -> !dao().getMessageList(b.userId + me()).isEmpty());
            assertNull(chatRow(gid));
            assertTrue(dao().getMessageList(gid + me()).stream().noneMatch(m -> "after you left".equals(m.getContent())));
        }
    }

    @Test
    public void mentionRemindsOnlyTheOneMentioned() throws Exception {
        login();
        try (TestPeer b = new TestPeer(); TestPeer c = new TestPeer()) {
            String gid = peerGroup(b, c);
            // A mention of c alone must not set the remind flag on the app's row; a mention of the
            // app's user must.
            b.send(groupMsg(b, gid, "@" + c.userId + " for you", c.userId));
            waitFor("message for c", () -> chatRow(gid).getContent().endsWith("for you"));
            assertFalse(chatRow(gid).isRemind());
            b.send(groupMsg(b, gid, "@" + me() + " for me", me()));
            waitFor("message for me", () -> chatRow(gid).getContent().endsWith("for me"));
            assertTrue(chatRow(gid).isRemind());
        }
    }
}
