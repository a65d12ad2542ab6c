/*
 * Drives the app under Robolectric through friend requests, user and global search, message
 * forwarding and public accounts, with TestPeer clients acting as other users over the server and
 * `post` reaching its HTTP endpoints. Each test logs in first, then moves from screen to screen by
 * tapping views, capturing the next started intent with waitForStart and launching it with start.
 * Assertions cover the UI, what the peers receive, and the local chat store reached through
 * GroupTest.dao(). Peers are opened in try-with-resources, so their connections close even when an
 * assertion fails. The statics imported from GroupTest supply the current user id, the store and
 * the hand-back of activity results.
 */
package com.qz.lockmsg;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.model.bean.QRCodeBean;
import com.qz.lockmsg.ui.chat.act.ChatActivity;
import com.qz.lockmsg.ui.friend.act.AddFriendActivithy;
import com.qz.lockmsg.ui.friend.act.AddFriendListActivity;
import com.qz.lockmsg.ui.friend.act.FriendDataActivity;
import com.qz.lockmsg.ui.main.act.MainActivity;
import com.qz.lockmsg.ui.my.act.UpdateInfoActivity;
import com.qz.lockmsg.ui.chat.act.PubDetailActivity;
import com.qz.lockmsg.ui.main.act.PubListActivity;
import com.qz.lockmsg.ui.main.act.WebViewActivity;
import com.qz.lockmsg.ui.search.act.SearchAllActivity;
import com.qz.lockmsg.ui.search.act.SearchChatRecordActivity;
import com.qz.lockmsg.ui.search.act.SearchContactsActivity;
import com.qz.lockmsg.ui.search.act.SearchPubActivity;
import com.qz.lockmsg.util.DESUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

import static com.qz.lockmsg.GroupTest.dao;
import static com.qz.lockmsg.GroupTest.me;
import static com.qz.lockmsg.GroupTest.returnResult;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Friends and friend requests, search, public accounts. */
public class FriendsTest extends AppTestBase {

    /** The peer's contact list as the server's getFriends gives it. */
    static String friendsOf(TestPeer p) throws Exception {
        // Returns the raw JSON text, so callers can only do substring checks on it; binlog is
        // always sent as 0.
        return post("getFriends", "userid=" + p.userId + "&binlog=0").toString();
    }

    /**
     * Builds the frame a peer sends to ask user `to` for friendship; the remark is the text the
     * request list shows, and every call gets a fresh random msgid.
     */
    static JSONObject friendAdd(String to, String remark) throws Exception {
        return new JSONObject().put("msgtag", "friend_add").put("msgid", UUID.randomUUID().toString()).put("friendid", to).put("remark", remark);
    }

    /**
     * Opens the profile screen directly rather than by tapping, pointing it at the loopback server
     * through the toip extra.
     */
    static FriendDataActivity friendData(TestPeer p) throws Exception {
        FriendDataActivity data = start(new Intent(app(), FriendDataActivity.class).putExtra("userid", p.userId).putExtra("toip", "127.0.0.1"));
        // The profile loads after the screen starts, so the test waits until the name view's text
        // equals the peer's user id; contentEquals compares against the CharSequence without
        // copying it.
        waitFor("user info", () -> p.userId.contentEquals(((TextView) data.findViewById(R.id.tv_name)).getText()));
        return data;
    }

    /**
     * b asks to be friends and the app accepts; the app sets a remark and opens a chat; then the
     * app asks c, and c accepts by sending the answer frame itself.
     */
    @Test
    public void friendRequestsBothWaysThenRemarkAndChat() throws Exception {
        MainActivity main = login();
        try (TestPeer b = new TestPeer(); TestPeer c = new TestPeer()) {
            // Resetting the tab index to 0 means the later change to 1 can only come from b's
            // incoming request.
            LockMsgApp.getAppComponent().getPrefsStore().setTabIndex(0);
            b.send(friendAdd(me(), "hello from b"));
            assertEquals("0", b.await(m -> "friend_add_result".equals(m.optString("msgtag"))).getString("errcode"));
            // The request raises the new-friend mark, which this test observes as the stored tab
            // index becoming 1.
            waitFor("new-friend mark", () -> LockMsgApp.getAppComponent().getPrefsStore().getTabIndex() == 1);

            AddFriendListActivity requests = start(new Intent(main, AddFriendListActivity.class));
            RecyclerView rows = requests.findViewById(R.id.recyclerview);
            // Exactly one row is expected, so a leftover request from another peer would fail
            // here.
            waitFor("b's request listed", () -> rows.getChildCount() == 1);
            assertEquals("hello from b", ((TextView) rows.getChildAt(0).findViewById(R.id.text_remark_item_friend_req)).getText().toString());
            AppLaunchTest.show("friend-requests", requests);
            tap(rows.getChildAt(0).findViewById(R.id.btn_item_friend_req));
            AddFriendActivithy accept = start(waitForStart(requests, AddFriendActivithy.class));
            tap(accept.findViewById(R.id.btn_addfriend));
            // b is told of the acceptance with errcode "0" before the screen is checked as
            // finished.
            assertEquals("0", b.await(m -> "friend_add_req_res".equals(m.optString("msgtag"))).getString("errcode"));
            waitFor("accepted", () -> accept.isFinishing());
            // The accept screen must finish with result code 25, the value its caller receives.
            assertEquals(25, shadowOf(accept).getResultCode());
            // The server has made them friends; the app's contact list only follows once the
            // contacts tab is revisited.
            GroupTest.befriendSync(main, b);
            // The substring match expects the server to write "userid":"<id>" with no space after
            // the colon.
            assertTrue(friendsOf(b).contains("\"userid\":\"" + me() + "\""));

            FriendDataActivity data = friendData(b);
            // For an existing friend the add button is hidden.
            assertEquals(View.GONE, data.findViewById(R.id.tv_add_friend).getVisibility());
            tap(data.findViewById(R.id.rl_note_nick));
            UpdateInfoActivity note = start(waitForStart(data, UpdateInfoActivity.class));
            ((EditText) note.findViewById(R.id.et_msg)).setText("Bob");
            tap(note.findViewById(R.id.tv_done));
            // Both conditions are needed: the screen closing alone does not show the remark
            // reached the store.
            waitFor("remark saved", () -> note.isFinishing() && "Bob".equals(dao().getNoteNick(b.userId)));
            // Robolectric does not deliver activity results by itself, so the remark view only
            // updates after this hand-back.
            returnResult(note, data);
            assertEquals("Bob", ((TextView) data.findViewById(R.id.tv_note_nick)).getText().toString());
            tap(data.findViewById(R.id.tv_sendMsg));
            assertEquals(b.userId, waitForStart(data, ChatActivity.class).getStringExtra("targetid"));

            // c was never befriended, so its profile shows the add button.
            FriendDataActivity stranger = friendData(c);
            assertEquals(View.VISIBLE, stranger.findViewById(R.id.tv_add_friend).getVisibility());
            tap(stranger.findViewById(R.id.tv_add_friend));
            AddFriendActivithy ask = start(waitForStart(stranger, AddFriendActivithy.class));
            ((EditText) ask.findViewById(R.id.et_remark)).setText("hi c");
            tap(ask.findViewById(R.id.btn_addfriend));
            // The remark typed on the app's screen must reach c inside the friend_add_request
            // frame.
            JSONObject req = c.await(m -> "friend_add_request".equals(m.optString("msgtag")));
            assertEquals("hi c", req.getString("remark"));
            waitFor("request sent", () -> ask.isFinishing());
            // c answers as if it had accepted, addressing the answer to the app's user.
            c.send(new JSONObject().put("msgtag", "friend_add_req_res").put("msgid", "r1").put("friendid", me()).put("errcode", "0"));
            // The acceptance shows up as a message in c's conversation, whose key is c's id
            // followed by the app user's id; the test matches the fixed text it starts with.
            waitFor("c accepted", () -> dao().getMessageList(c.userId + me()).stream().anyMatch(m -> m.getContent().startsWith("我通过了你的朋友验证请求")));
            GroupTest.befriendSync(main, c);
        }
    }

    /**
     * Every search screen used in this file names its box et_search, so this one helper serves
     * them all.
     */
    static void type(android.app.Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.et_search)).setText(text);
    }

    /** Types the text (again, as a user would while lists load) until the results show. */
    static void search(android.app.Activity screen, String text, java.util.concurrent.Callable<Boolean> shown) throws Exception {
        // Each poll checks first; if nothing shows yet it types the text again and advances the
        // main looper 300 ms so the answer to that typing can be handled before checking again.
        waitFor("results for " + text, () -> {
            if (shown.call()) return true;
            type(screen, text);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
            return shown.call();
        });
        // The answers to each typing have come, so the rows shown stay.
        long settled = System.currentTimeMillis() + 500;
        waitFor("answers to the typing", () -> System.currentTimeMillis() > settled);
    }

    /**
     * Covers searching a stranger and chatting with them, the global search over contacts, groups,
     * records and accounts, forwarding a message, and search within one group chat.
     */
    @Test
    public void searchUsersContactsGroupsRecordsAndForward() throws Exception {
        MainActivity main = login();
        try (TestPeer c = new TestPeer(); TestPeer d = new TestPeer()) {
            // d owns the group, so its name is "G" plus d's id, which the group search below
            // relies on.
            String gid = GroupTest.peerGroup(d);
            d.send(GroupTest.groupMsg(d, gid, "picnic on sunday", ""));
            waitFor("group message", () -> GroupTest.chatRow(gid).getContent().endsWith("picnic on sunday"));
            // Subscribes the app's user to account 3 over HTTP, the account that later answers the
            // "Tech" search and opens with targetid "3".
            post("subPubById", "userid=" + me() + "&pubsubid=3");

            SearchContactsActivity users = start(new Intent(main, SearchContactsActivity.class));
            RecyclerView found = users.findViewById(R.id.rlv_contact);
            search(users, c.userId, () -> GroupTest.named(found, R.id.tv_name, c.userId) != null);
            tap(GroupTest.named(found, R.id.tv_name, c.userId).findViewById(R.id.item_layout));
            // Tapping a stranger found by the user search makes the server send c
            // friend_auto_add_update, and the stranger then appears in the local contact list.
            c.await(m -> "friend_auto_add_update".equals(m.optString("msgtag")));
            assertEquals(c.userId, waitForStart(users, ChatActivity.class).getStringExtra("targetid"));
            waitFor("contact added", () -> dao().getSortList(me()).stream().anyMatch(f -> c.userId.equals(f.getUserid())));

            tap(main.findViewById(R.id.ll_search));
            SearchAllActivity all = start(waitForStart(main, SearchAllActivity.class));
            RecyclerView contacts = all.findViewById(R.id.rlv_contact);
            search(all, c.userId, () -> GroupTest.named(contacts, R.id.tv_name, c.userId) != null);
            RecyclerView groups = all.findViewById(R.id.rlv_group_chat);
            // One search screen serves every category; each search replaces the text, and only the
            // list being checked is asserted on.
            search(all, "G" + d.userId, () -> groups.getChildCount() == 1);
            RecyclerView records = all.findViewById(R.id.rlv_chat_record);
            search(all, "picnic", () -> records.getChildCount() == 1);
            tap(records.getChildAt(0).findViewById(R.id.rl_item_search_chat_record));
            assertEquals(gid, waitForStart(all, ChatActivity.class).getStringExtra("targetid"));
            RecyclerView pubs = all.findViewById(R.id.rlv_pub);
            search(all, "Tech", () -> pubs.getChildCount() == 1);
            AppLaunchTest.show("search-all", all);
            tap(pubs.getChildAt(0));
            Intent pubChat = waitForStart(all, ChatActivity.class);
            assertEquals("3", pubChat.getStringExtra("targetid"));
            // A public-account chat from this search carries chatType 1, where the in-group search
            // below passes 2.
            assertEquals(1, pubChat.getIntExtra("chatType", 0));

            // Type 1 with content and msgtype extras starts the screen in forward mode: tapping a
            // contact opens a confirm dialog instead of a chat.
            SearchAllActivity forward = start(new Intent(main, SearchAllActivity.class).putExtra("type", 1)
                    .putExtra("content", "forwarded text").putExtra("msgtype", "text"));
            RecyclerView to = forward.findViewById(R.id.rlv_contact);
            search(forward, c.userId, () -> GroupTest.named(to, R.id.tv_name, c.userId) != null);
            tap(GroupTest.named(to, R.id.tv_name, c.userId).findViewById(R.id.item_layout));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
            JSONObject sent = c.await(m -> "normal_msg".equals(m.optString("msgtag")));
            // The forwarded frame's content is encrypted with c's token as the DES key, so only
            // decrypting with that token gives the text back.
            assertEquals("forwarded text", DESUtil.decrypt(sent.getString("content"), c.token));

            // This search is scoped to one conversation through the targetid extra, so only the
            // group's record "picnic on sunday" can match.
            SearchChatRecordActivity inChat = start(new Intent(main, SearchChatRecordActivity.class).putExtra("targetid", gid)
                    .putExtra("chatType", 2).putExtra("toip", "127.0.0.1"));
            RecyclerView hits = inChat.findViewById(R.id.recyclerview);
            search(inChat, "sunday", () -> hits.getChildCount() == 1);
            tap(hits.getChildAt(0));
            assertEquals(gid, waitForStart(inChat, ChatActivity.class).getStringExtra("targetid"));
        }
    }

    /** Opens an account's detail screen from the list of all accounts. */
    static PubDetailActivity pubDetail(PubListActivity list, String name) throws Exception {
        // Each poll taps tv_concern and then tv_unconcern, leaving the second one selected, then
        // idles the looper 300 ms before looking for the name.
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(name + " listed", () -> {
            tap(list.findViewById(R.id.tv_concern));
            tap(list.findViewById(R.id.tv_unconcern));
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
            return GroupTest.named(rows, R.id.tv_pub_name, name) != null;
        });
        // Only the row's pub_sort_container opens the detail screen; the name check below waits
        // for the account's data to load.
        tap(GroupTest.named(rows, R.id.tv_pub_name, name).findViewById(R.id.pub_sort_container));
        PubDetailActivity detail = start(waitForStart(list, PubDetailActivity.class));
        waitFor("details", () -> name.contentEquals(((TextView) detail.findViewById(R.id.tv_name)).getText()));
        return detail;
    }

    /**
     * Returns the view's text as a String so callers can compare it with equals.
     */
    static String label(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Follows an account, checks its pushed articles, menu and article links, finds it through the
     * account search, then unfollows it from the same detail screen.
     */
    @Test
    public void publicAccountFollowMenuArticlesSearchUnfollow() throws Exception {
        MainActivity main = login();
        PubListActivity list = start(new Intent(main, PubListActivity.class));
        PubDetailActivity detail = pubDetail(list, "LockMsg News");
        // The label starts as the not-followed text and flips to the other text once the follow
        // succeeds.
        assertEquals("关注公众号", label(detail, R.id.tv_sub));
        tap(detail.findViewById(R.id.tv_sub));
        waitFor("followed", () -> "取消关注".equals(label(detail, R.id.tv_sub)));
        // The pushed articles land in the conversation keyed "1" plus the user id; "1" is this
        // account's id, as the targetid asserted after the search shows.
        waitFor("articles pushed", () -> dao().getMessageList("1" + me()).stream().anyMatch(m -> m.getType() == 7));
        AppLaunchTest.show("pub-detail", detail);

        tap(detail.findViewById(R.id.tv_enter_publc));
        ChatActivity chat = start(waitForStart(detail, ChatActivity.class));
        RecyclerView menu = chat.findViewById(R.id.rv_menu);
        // Two menu entries are expected; the first one links to a URL ending in /pub/1/1.
        waitFor("menu", () -> menu.getChildCount() == 2);
        AppLaunchTest.show("pub-chat", chat);
        tap(menu.getChildAt(0).findViewById(R.id.menu_container_rl));
        assertTrue(waitForStart(chat, WebViewActivity.class).getStringExtra("url").endsWith("/pub/1/1"));
        RecyclerView articles = chat.findViewById(R.id.chat_pub_list);
        // The list view was looked up once before the wait, so the null check covers a chat layout
        // without it; the second of three articles links to /pub/1/2.
        waitFor("articles shown", () -> articles != null && articles.getChildCount() == 3);
        tap(articles.getChildAt(1));
        assertTrue(waitForStart(chat, WebViewActivity.class).getStringExtra("url").endsWith("/pub/1/2"));

        // The list screen is still alive under the chat, so its views can be tapped to reach the
        // account search.
        tap(list.findViewById(R.id.tv_concern));
        tap(list.findViewById(R.id.ll_search));
        SearchPubActivity search = start(waitForStart(list, SearchPubActivity.class));
        RecyclerView found = search.findViewById(R.id.recyclerview);
        search(search, "News", () -> found.getChildCount() == 1);
        tap(found.getChildAt(0));
        assertEquals("1", waitForStart(search, ChatActivity.class).getStringExtra("targetid"));

        // The detail screen from the start is reused, so its label must flip back.
        tap(detail.findViewById(R.id.tv_sub));
        waitFor("unfollowed", () -> "关注公众号".equals(label(detail, R.id.tv_sub)));
    }

    /**
     * Opening the add screen with a QR result for someone already a friend must give a toast and
     * keep the screen open.
     */
    @Test
    public void requestToAnExistingFriendIsRefused() throws Exception {
        MainActivity main = login();
        try (TestPeer b = new TestPeer()) {
            GroupTest.befriend(main, b);
            assertEquals(View.GONE, friendData(b).findViewById(R.id.tv_add_friend).getVisibility());
            AddFriendActivithy ask = start(new Intent(main, AddFriendActivithy.class).putExtra("msgtag", "friend_add")
                    .putExtra("result", new QRCodeBean(b.userId, "127.0.0.1", b.userId)));
            tap(ask.findViewById(R.id.btn_addfriend));
            waitFor("refused", () -> "already friends".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(ask.isFinishing());
            // b asks the server for its pending requests; the empty list shows the refused request
            // was never stored.
            b.send(new JSONObject().put("msgtag", "friend_req_list").put("msgid", "l1"));
            assertEquals(0, b.await(m -> "friend_req_list".equals(m.optString("msgtag"))).getJSONArray("data").length());
        }
    }

    /**
     * After b deletes the app's user, the contact sync done by adding c through search must drop b
     * from the local contact list.
     */
    @Test
    public void aFriendWhoLeftIsDroppedWhenTheSearchScreenSyncs() throws Exception {
        MainActivity main = login();
        try (TestPeer b = new TestPeer(); TestPeer c = new TestPeer()) {
            CallTest.befriend(main, b);
            b.send(new JSONObject().put("msgtag", "friend_del").put("msgid", "d1").put("friendid", me()));
            // An empty conversation for b is the sign that the delete frame was handled.
            waitFor("b's chat gone", () -> dao().getMessageList(b.userId + me()).isEmpty());
            SearchContactsActivity users = start(new Intent(main, SearchContactsActivity.class));
            RecyclerView found = users.findViewById(R.id.rlv_contact);
            search(users, c.userId, () -> GroupTest.named(found, R.id.tv_name, c.userId) != null);
            tap(GroupTest.named(found, R.id.tv_name, c.userId).findViewById(R.id.item_layout));
            waitFor("c added", () -> dao().getSortList(me()).stream().anyMatch(f -> c.userId.equals(f.getUserid())));
            assertTrue(dao().getSortList(me()).stream().noneMatch(f -> b.userId.equals(f.getUserid())));
        }
    }

    @Test
    public void searchWithNoMatchShowsNothing() throws Exception {
        MainActivity main = login();
        try (TestPeer c = new TestPeer()) {
            SearchContactsActivity users = start(new Intent(main, SearchContactsActivity.class));
            RecyclerView found = users.findViewById(R.id.rlv_contact);
            // A query that first matches is replaced by one that cannot, so the list must go from
            // one row to none.
            search(users, c.userId, () -> found.getChildCount() == 1);
            search(users, "nobody-" + c.userId, () -> found.getChildCount() == 0);

            post("subPubById", "userid=" + me() + "&pubsubid=3");
            SearchAllActivity all = start(new Intent(main, SearchAllActivity.class));
            // The account heading is visible only while there are account hits, which is why an
            // account is subscribed first.
            search(all, "Tech", () -> all.findViewById(R.id.tv_pub_tag).getVisibility() == View.VISIBLE);
            search(all, "nobody-" + c.userId, () -> all.findViewById(R.id.tv_pub_tag).getVisibility() == View.GONE);
            // Adapter counts are checked rather than child counts so that rows not laid out still
            // count.
            for (int id : new int[]{R.id.rlv_contact, R.id.rlv_group_chat, R.id.rlv_chat_record, R.id.rlv_pub})
                assertEquals(0, ((RecyclerView) all.findViewById(id)).getAdapter().getItemCount());

            // The "all" type lets the account search find accounts that are not followed, such as
            // "Travel Tips" here.
            SearchPubActivity pubs = start(new Intent(main, SearchPubActivity.class).putExtra("type", "all"));
            RecyclerView accounts = pubs.findViewById(R.id.recyclerview);
            search(pubs, "Travel", () -> accounts.getChildCount() == 1);
            search(pubs, "nobody-" + c.userId, () -> accounts.getChildCount() == 0);
        }
    }

    /**
     * Two taps in a row on the follow button must still end unfollowed, with the follower count
     * lowered once.
     */
    @Test
    public void unfollowTwiceLeavesTheAccountUnfollowed() throws Exception {
        MainActivity main = login();
        PubListActivity list = start(new Intent(main, PubListActivity.class));
        PubDetailActivity detail = pubDetail(list, "Travel Tips");
        // Follows first only if needed, so the test starts from the followed state whatever an
        // earlier run left.
        if ("关注公众号".equals(label(detail, R.id.tv_sub))) tap(detail.findViewById(R.id.tv_sub));
        waitFor("followed", () -> "取消关注".equals(label(detail, R.id.tv_sub)));
        // Reads the count after following, so the expected value after unfollowing is this minus
        // one.
        int followers = Integer.parseInt(label(detail, R.id.tv_concern));
        tap(detail.findViewById(R.id.tv_sub));
        tap(detail.findViewById(R.id.tv_sub));
        waitFor("unfollowed", () -> "关注公众号".equals(label(detail, R.id.tv_sub)));
        // An extra second of looper time lets any answer to the second tap land before the final
        // checks.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("关注公众号", label(detail, R.id.tv_sub));
        assertEquals(followers - 1, Integer.parseInt(label(detail, R.id.tv_concern)));
        // The server's list of the user's accounts must no longer contain the account.
        assertFalse(post("getPublistByUserid", "userid=" + me()).toString().contains("Travel Tips"));
    }
}
