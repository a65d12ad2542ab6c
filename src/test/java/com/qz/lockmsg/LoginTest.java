package com.qz.lockmsg;

import com.qz.lockmsg.app.LockMsgApp;
import com.qz.lockmsg.ui.main.act.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 3: log in by server address over TCP; the user is created on the server and saved. */
public class LoginTest extends AppTestBase {

    @Test
    public void loginByAddressCreatesTheUserAndOpensMain() throws Exception {
        MainActivity main = login();
        assertNotNull(main);
        String userId = LockMsgApp.getAppComponent().getPrefsStore().getUserId();
        assertFalse(userId.isEmpty());
        assertTrue(LockMsgApp.getAppComponent().getPrefsStore().isLoggedIn());
        AppLaunchTest.show("main", main);
    }
}
