/*
 * Checks that tapping each kind of chat row opens its screen or dialog. The test logs in,
 * befriends a peer, opens the chat and has the peer send one message of each of seven kinds. It
 * then taps a view inside each row through `tap(String, int, Class)`, which reads the shared
 * `chat` field, so that field must be set before the first tap. Finally it sends a message of its
 * own, taps its header, picks a menu entry on it and checks that the row's `tv_edit` puts the text
 * back into the editor.
 */
package com.qz.lockmsg;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.ui.chat.act.ChatActivity;
import com.qz.lockmsg.ui.chat.act.DownLoadFileActivity;
import com.qz.lockmsg.ui.chat.act.GoogleMapViewActivity;
import com.qz.lockmsg.ui.chat.act.MapViewActivity;
import com.qz.lockmsg.ui.chat.act.PicPreviewActivity;
import com.qz.lockmsg.ui.chat.act.PlayVideoActivity;
import com.qz.lockmsg.ui.friend.act.FriendDataActivity;
import com.qz.lockmsg.ui.main.act.MainActivity;
import com.qz.lockmsg.ui.main.act.WebViewActivity;
import com.qz.lockmsg.ui.my.act.PersonalDataActivity;
import com.qz.lockmsg.widget.RedPacketDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;

/** The message tap contract: each tap on a row reaches its action on the chat screen. */
public class MessageTapsTest extends ChatTestBase {

    /**
     * The chat screen under test. It stays null until `openChat` returns, and the three-argument
     * `tap` reads it.
     */
    ChatActivity chat;

    /**
     * Finds the view with that id inside the row that shows `content`, taps it and asserts that
     * the given activity was started. The content string doubles as the failure message.
     */
    void tap(String content, int view, Class<? extends Activity> opens) throws Exception {
        tap(inRow(chat, content, view));
        assertNotNull(content, waitForStart(chat, opens));
    }

    @Test
    public void eachTapReachesItsAction() throws Exception {
        MainActivity main = login();
        try (TestPeer peer = new TestPeer()) {
            befriend(main, peer);
            chat = openChat(main, peer);
            // Both URLs point at the test server's HTTP port on the loopback address, so the web
            // page and the image load from that server.
            String web = "http://127.0.0.1:" + server.httpPort() + "/web", img = "http://127.0.0.1:" + server.httpPort() + "/img/a.jpg";
            String link = "see " + web;
            String pic = new JSONObject().put("url", img).put("size", "10").toString();
            String place = new JSONObject().put("url", img).put("name", "Here").put("detailAddress", "Street 1")
                    .put("latitude", 22.5).put("longitude", 114.1).toString();
            String file = new JSONObject().put("url", img).put("size", "10").put("name", "a.pdf").put("type", "pdf").toString();
            String video = new JSONObject().put("videoUrl", img).put("imageUrl", img).put("duration", "5").toString();
            String share = new JSONObject().put("title", "T").put("detail", "D").put("detailUrl", web).put("imageUrl", "").toString();
            String packet = new JSONObject().put("money", "1").put("remark", "hi").toString();
            // Pairs of message type and body, sent in this order. The wait below checks only for
            // the red-packet body, which is sent last.
            String[][] sent = {{"text", link}, {"pic", pic}, {"location", place}, {"chatFile", file}, {"video", video}, {"share", share}, {"redpacket", packet}};
            for (String[] m : sent) peerSend(peer, me(), "normal_msg", m[0], m[1]);
            waitFor("all shown", () -> shows(chat, packet));

            tap(link, R.id.chat_item_content_text, WebViewActivity.class);
            tap(pic, R.id.chat_item_content_image, PicPreviewActivity.class);
            // The expected map screen follows the data manager's `useDomesticMap` setting, so the
            // test passes under either choice.
            tap(place, R.id.ll_location, LockMsgApp.getAppComponent().getDataManager().useDomesticMap()
                    ? MapViewActivity.class : GoogleMapViewActivity.class);
            tap(file, R.id.chat_item_file, DownLoadFileActivity.class);
            tap(video, R.id.chat_item_video, PlayVideoActivity.class);
            tap(share, R.id.chat_item_share, WebViewActivity.class);
            // A header in a row received from the peer opens the friend's data. A header in the
            // user's own row opens personal data instead (see below).
            tap(link, R.id.chat_item_header, FriendDataActivity.class);
            // The red packet opens a dialog rather than an activity, so it is checked through the
            // latest shown dialog.
            tap(inRow(chat, packet, R.id.chat_item_red_packet));
            assertTrue(ShadowDialog.getLatestDialog() instanceof RedPacketDialog);

            ((EditText) chat.findViewById(R.id.editText)).setText("mine");
            tap(chat.findViewById(R.id.emotion_send));
            waitFor("sent", () -> shows(chat, "mine"));
            tap("mine", R.id.chat_item_header, PersonalDataActivity.class);
            MessageActionsTest.menu(inRow(chat, "mine", R.id.chat_item_content_text), "撤回");
            EditText edit = chat.findViewById(R.id.editText);
            // The editor is cleared first, so the final assert proves that `tv_edit` restored
            // "mine" and the text was not simply left over from typing.
            edit.setText("");
            tap(inRow(chat, "mine", R.id.tv_edit));
            assertEquals("mine", edit.getText().toString());
        }
    }
}
