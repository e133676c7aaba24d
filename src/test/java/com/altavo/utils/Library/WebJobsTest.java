/*
 * Runs SimpleUrlConnector, the static WebUtils request helpers and WebUtilsCookieSet against a
 * local TestHttpServer under Robolectric. The server's handler answers by path, ignoring the
 * query, with fixed bodies, status codes and cookie headers. For any other path it echoes the
 * method, target and body, so tests can read exactly what was sent. Callback events collect in a
 * thread-safe list, and tests idle the main looper until the expected count arrives. tearDown
 * closes the server and removes the cookie singleton, so no cookie state carries over between
 * tests.
 */
package com.altavo.utils.Library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Looper;
import android.webkit.CookieManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {

    @Rule
    public final TemporaryFolder mFolder = new TemporaryFolder();
    /**
     * Events are added from both the main thread and background threads, hence a copy-on-write
     * list.
     */
    private final List<String> mEvents = new CopyOnWriteArrayList<>();
    private Activity mActivity;
    private TestHttpServer mServer;

    @Before
    public void setUp() throws Exception {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        mServer = new TestHttpServer(request -> {
            // Routing uses only the path. The default branch echoes the full target, query
            // included.
            String path = request.target.split("\\?")[0];
            switch (path) {
                case "/login": return new TestHttpServer.Response(200, "{\"login\":true}").header("set-cookie", "SID=abc123; Path=/");
                case "/exist": return new TestHttpServer.Response(200, "[1,2]").header("exist-cookie", "KEEP=1");
                case "/missing": return new TestHttpServer.Response(404, "no page");
                case "/broken": return new TestHttpServer.Response(500, "{\"error\":1}");
                case "/file": return new TestHttpServer.Response(200, "line one\nline two\n");
                default: return new TestHttpServer.Response(200, "echo " + request.method + " " + request.target + " " + request.bodyText());
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        mServer.close();
        WebUtilsCookieSet.remove();
    }

    private SimpleUrlConnector connector(String path) {
        // Every connector in these tests is built here, so every callback appends to mEvents in
        // the order the events arrive.
        return new SimpleUrlConnector(mActivity).setOptionContentUrlTxt(mServer.url(path)).setOnCallBackReturnResult(new SimpleUrlConnector.CallBackReturnResult() {
            public ProgressDialog catchLoadingAlertCustomOption(ProgressDialog dialog) { mEvents.add("custom"); return null; }
            // Used only when a test enables catching the background step. It stands in for the
            // network result, and its third slot becomes the completed contents.
            public Object[] doInBackground(String... params) { return new Object[]{200, "", "caught", null}; }
            public void ready() { mEvents.add("ready"); }
            public void complete(String contents) { mEvents.add("complete " + contents); }
            public void error(int returnCode, String returnMessage) {
                // Marks calls that arrive off the main looper. The assertions therefore prove
                // errors are delivered on the main thread.
                mEvents.add("error " + returnCode + " " + returnMessage + (Looper.myLooper() == Looper.getMainLooper() ? "" : " off main"));
            }
        });
    }

    @Test
    public void simpleUrlConnectorGetAndPostWithLoadingDialog() throws Exception {
        SimpleUrlConnector get = connector("/list").setOptionContentParameterKeyTxtList("page", "q")
                .setOptionContentParameterValueTxtList("1", "a b").setOptionEnableDelayAlert().setOptionLoadingAlertCommentTxt("로딩");
        // open(false) shows the delay dialog at once, with the configured comment as its message.
        get.open(false);
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("로딩", shadowOf(dialog).getMessage().toString());
        assertTrue(get.isRunning());
        // Waits for ready and complete. The echoed query shows keys and values paired in order,
        // with the space sent as a plus.
        TestHttpServer.idleMainUntil(() -> mEvents.size() == 2);
        assertEquals(List.of("ready", "complete echo GET /list?page=1&q=a+b "), mEvents);
        assertFalse(dialog.isShowing());
        // The connector still counts as running after completion. It clears only after the 800 ms
        // idle below lets its finish wait run out.
        assertTrue(get.isRunning());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertFalse(get.isRunning());

        connector("/save").setOptionEnableProtocalPost().setOptionContentParameterKeyTxtList("name")
                .setOptionContentParameterValueTxtList("홍길동").open(false);
        TestHttpServer.idleMainUntil(() -> mEvents.size() == 4);
        // POST puts the pairs in the body, with the value sent as percent-encoded UTF-8 bytes.
        assertEquals("complete echo POST /save name=%ED%99%8D%EA%B8%B8%EB%8F%99", mEvents.get(3));
    }

    @Test
    public void simpleUrlConnectorErrorsCustomDialogAndCaughtBackground() throws Exception {
        SimpleUrlConnector broken = connector("/broken");
        broken.open(false);
        TestHttpServer.idleMainUntil(() -> mEvents.size() == 2);
        // A 500 answer is reported as code 999 with a fixed message, not as the server's own
        // status.
        assertEquals("error 999 return complete null", mEvents.get(1));
        // a connector runs once: opened again it waits out the finish wait, then reports 999
        broken.open(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        broken.open(false);
        assertEquals(List.of("ready", "error 999 return complete null", "error 999 fail open : already executed, use a new SimpleUrlConnector"), mEvents);

        mEvents.clear();
        // An unusable URL never reaches the server. After ready, the connector reports a
        // processing error.
        connector("/x").setOptionContentUrlTxt("no url").open(false);
        TestHttpServer.idleMainUntil(() -> mEvents.size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ready", "error 999 fail process, check !!"), mEvents);

        mEvents.clear();
        // The custom dialog hook runs before ready. With catching enabled, complete receives the
        // contents from doInBackground instead of a server answer.
        connector("/any").setOptionEnableDelayAlertCustomView().setOptionEnableCatchDoInBackground().open(false);
        TestHttpServer.idleMainUntil(() -> mEvents.size() == 3);
        assertEquals(List.of("custom", "ready", "complete caught"), mEvents);
        // The server saw only the /broken request, so the no-url connector and the caught
        // connector sent nothing.
        assertEquals(1, mServer.requests.size());
    }

    @Test
    public void requestProcessSendsParametersAndHeadersOnGetAndPost() throws Exception {
        // A pair with a null key or a null value is dropped, so only a=1 is sent. The header pair
        // with an empty key is dropped as well.
        Object[] get = WebUtils.requestProcess("목록", mServer.url("/list"), new String[]{"a", "b", null}, new String[]{"1", null, "x"},
                WebUtils.REQUEST_TYPE.GET, WebUtils.REQUEST_COOKIE.DISABLE, new String[]{"X-Token", "", "Content-Type"}, new String[]{"t1", "v", "application/json"});
        assertEquals(200, get[WebUtils.RESULT_TYPE.CODE.GET()]);
        // Result slots are read by their RESULT_TYPE index: the code, a three-line message of
        // code, status text and description, the body text, and the JSON kind of the body.
        assertEquals("코드값 : 200\n메세지 : OK\n설명 : 정상", get[WebUtils.RESULT_TYPE.MESSAGE.GET()]);
        assertEquals("echo GET /list?a=1 ", get[WebUtils.RESULT_TYPE.CONTENTS.GET()]);
        assertNull(get[WebUtils.RESULT_TYPE.JSON.GET()]);
        TestHttpServer.Request request = mServer.requests.get(0);
        assertEquals("t1", request.header("x-token"));
        // The caller's Content-Type is not what arrives. The request carries text/plain;
        // charset=utf-8 instead.
        assertEquals("text/plain; charset=utf-8", request.header("content-type"));
        // With cookies disabled, no Cookie header is sent.
        assertNull(request.header("cookie"));

        Object[] post = WebUtils.requestProcess("저장", mServer.url("/save"), new String[]{"name"}, new String[]{"김"},
                WebUtils.REQUEST_TYPE.POST, WebUtils.REQUEST_COOKIE.DISABLE, new String[]{"X-Token"}, new String[]{"t2"});
        assertEquals("echo POST /save name=%EA%B9%80", post[WebUtils.RESULT_TYPE.CONTENTS.GET()]);
        assertEquals("t2", mServer.requests.get(1).header("x-token"));
    }

    @Test
    public void responseCodesMessagesAndJsonTypes() throws Exception {
        Object[] missing = WebUtils.requestProcess("", mServer.url("/missing"), null, null, WebUtils.REQUEST_TYPE.GET, WebUtils.REQUEST_COOKIE.DISABLE, null, null);
        // For a 404 the body is not returned: the contents are empty and the JSON kind is null.
        assertArrayEquals(new Object[]{404, "코드값 : 404\n메세지 : Not Found\n설명 : 해당 문서를 찾을 수 없습니다. url 경로를 확인 해주세요.", "", null}, missing);
        Object[] broken = WebUtils.requestProcessLogin("", mServer.url("/broken"), null, null, WebUtils.REQUEST_TYPE.POST, WebUtils.REQUEST_COOKIE.DISABLE, null, null);
        assertEquals(500, broken[0]);
        assertEquals("", broken[2]);

        Object[] object = WebUtils.requestProcess("", mServer.url("/login"), null, null, WebUtils.REQUEST_TYPE.GET, WebUtils.REQUEST_COOKIE.DISABLE, null, null);
        // A body that is a JSON object is typed JSONObject, a JSON array is typed JSONArray, and
        // plain text gets null.
        assertEquals(WebUtils.RETURN_JSON_TYPE.JSONObject, object[3]);
        Object[] array = WebUtils.requestProcessLogin("", mServer.url("/exist"), null, null, WebUtils.REQUEST_TYPE.GET, WebUtils.REQUEST_COOKIE.DISABLE, null, null);
        assertEquals(WebUtils.RETURN_JSON_TYPE.JSONArray, array[3]);
        assertEquals("[1,2]", array[2]);
        Object[] text = WebUtils.requestProcess("", mServer.url("/file"), null, null, WebUtils.REQUEST_TYPE.GET, WebUtils.REQUEST_COOKIE.DISABLE, null, null);
        // The body comes back with its line breaks removed, so the two lines run together.
        assertEquals("line oneline two", text[2]);
        assertNull(text[3]);
    }

    @Test
    public void loginStoresTheServersCookieAndLaterRequestsSendIt() throws Exception {
        String root = mServer.url("");
        WebUtilsCookieSet.create(mActivity, root);
        WebUtilsCookieSet.getInstance().cookieSyncON();

        // With cookies enabled, the login call stores the set-cookie value. Only the name and
        // value are kept, not the Path attribute.
        Object[] login = WebUtils.requestProcessLogin("로그인", mServer.url("/login"), new String[]{"id"}, new String[]{"user"},
                WebUtils.REQUEST_TYPE.POST, WebUtils.REQUEST_COOKIE.ENABLE, null, null);
        assertEquals("{\"login\":true}", login[2]);
        assertEquals("SID=abc123", WebUtilsCookieSet.getInstance().getCookieManager().getCookie(root));

        WebUtils.requestProcess("", mServer.url("/me"), null, null, WebUtils.REQUEST_TYPE.GET, WebUtils.REQUEST_COOKIE.ENABLE, null, null);
        // Even when the caller passes its own Cookie header, the stored cookie is what arrives, as
        // requests.get(2) shows.
        WebUtils.requestProcess("", mServer.url("/me"), null, null, WebUtils.REQUEST_TYPE.POST, WebUtils.REQUEST_COOKIE.ENABLE, new String[]{"Cookie"}, new String[]{"other=1"});
        WebUtils.requestProcess("", mServer.url("/me"), null, null, WebUtils.REQUEST_TYPE.GET, WebUtils.REQUEST_COOKIE.DISABLE, null, null);
        assertEquals("SID=abc123", mServer.requests.get(1).header("cookie"));
        assertEquals("SID=abc123", mServer.requests.get(2).header("cookie"));
        assertNull(mServer.requests.get(3).header("cookie"));

        // requestProcessLogin also reads the exist-cookie header and adds KEEP=1 to the stored
        // cookies for the root.
        WebUtils.requestProcessLogin("", mServer.url("/exist"), null, null, WebUtils.REQUEST_TYPE.GET, WebUtils.REQUEST_COOKIE.ENABLE, null, null);
        assertEquals("SID=abc123; KEEP=1", CookieManager.getInstance().getCookie(root));
    }

    @Test
    public void multipartUploadSendsFieldsAndFileBytes() throws Exception {
        byte[] bytes = new byte[2500];
        // The letters cycle from a to z, so comparing the body as ASCII text checks every byte and
        // its order.
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) ('a' + i % 26);
        File file = mFolder.newFile("photo.bin");
        Files.write(file.toPath(), bytes);

        // The second file entry has an empty field name and a missing path. It is left out of the
        // body entirely, and the call still returns 200.
        Object[] result = WebUtils.requestProcessForUploadFile("업로드", mServer.url("/upload"), new String[]{"title"}, new String[]{"사진"},
                new String[]{"photo", ""}, new String[]{"photo.bin", "skip.bin"}, new String[]{file.getPath(), "/no/such"},
                WebUtils.REQUEST_COOKIE.DISABLE, new String[]{"X-App"}, new String[]{"1"});
        assertEquals(200, result[0]);
        TestHttpServer.Request request = mServer.requests.get(0);
        assertEquals("multipart/form-data;boundary=*****", request.header("content-type"));
        assertEquals("1", request.header("x-app"));
        // Each part opens with CRLF, two dashes and the boundary. File parts add a filename and an
        // octet-stream type, and the body ends with the boundary followed by two dashes.
        assertEquals("\r\n--*****\r\nContent-Disposition: form-data; name=\"title\"\r\n\r\n사진"
                + "\r\n--*****\r\nContent-Disposition: form-data; name=\"photo\";filename=\"photo.bin\"\r\n"
                + "Content-Type: application/octet-stream\r\n\r\n" + new String(bytes, StandardCharsets.US_ASCII)
                + "\r\n--*****--\r\n", request.bodyText());
    }

    @Test
    public void downloadWritesTheBodyToAFile() throws Exception {
        File storage = mFolder.newFolder("storage");
        // An existing file with the same name is overwritten, not appended to.
        Files.write(new File(storage, "a.txt").toPath(), "old".getBytes());
        Object[] result = WebUtils.requestProcessForDownload("받기", mServer.url("/file"), new String[]{"v"}, new String[]{"2"},
                WebUtils.REQUEST_TYPE.GET, WebUtils.REQUEST_COOKIE.DISABLE, null, null, mActivity, WebUtils.DOWNLOAD_TYPE.LOCAL_STORAGE, "a.txt", storage.getPath());
        // A download returns no body text. The last slot reports which storage type was used.
        assertArrayEquals(new Object[]{200, "코드값 : 200\n메세지 : OK\n설명 : 정상", null, WebUtils.DOWNLOAD_TYPE.LOCAL_STORAGE}, result);
        assertEquals("line one\nline two\n", new String(Files.readAllBytes(new File(storage, "a.txt").toPath()), StandardCharsets.UTF_8));

        File dataDir = new File(mActivity.getFilesDir(), "down");
        // The down directory does not exist yet. For LOCAL_DATA it is created before the file is
        // written.
        WebUtils.requestProcessForDownload("", mServer.url("/file"), null, null, WebUtils.REQUEST_TYPE.POST, WebUtils.REQUEST_COOKIE.DISABLE,
                null, null, mActivity, WebUtils.DOWNLOAD_TYPE.LOCAL_DATA, "b.txt", dataDir.getPath());
        assertEquals("line one\nline two\n", new String(Files.readAllBytes(new File(dataDir, "b.txt").toPath()), StandardCharsets.UTF_8));

        Object[] missing = WebUtils.requestProcessForDownload("", mServer.url("/missing"), null, null, WebUtils.REQUEST_TYPE.GET,
                WebUtils.REQUEST_COOKIE.DISABLE, null, null, mActivity, WebUtils.DOWNLOAD_TYPE.LOCAL_STORAGE, "c.txt", storage.getPath());
        assertEquals(404, missing[0]);
        // An error status writes no file.
        assertFalse(new File(storage, "c.txt").exists());

        Object[] unsaved = WebUtils.requestProcessForDownload("", mServer.url("/file"), null, null, WebUtils.REQUEST_TYPE.GET,
                WebUtils.REQUEST_COOKIE.DISABLE, null, null, mActivity, WebUtils.DOWNLOAD_TYPE.LOCAL_STORAGE, "d.txt", new File(storage, "no/such").getPath());
        // Under LOCAL_STORAGE a missing target directory is not created, and the call reports 999.
        assertEquals(999, unsaved[0]);
    }

    @Test
    public void cookieStoreSyncOffClearsCookiesAndClearDropsTheManager() {
        String root = mServer.url("");
        WebUtilsCookieSet.create(mActivity, root);
        WebUtilsCookieSet cookieSet = WebUtilsCookieSet.getInstance();
        cookieSet.cookieSyncON();
        // After cookieSyncON, the store hands out the shared CookieManager instance.
        assertTrue(cookieSet.getCookieManager() == CookieManager.getInstance());
        cookieSet.getCookieManager().setCookie(root, "SID=1");
        cookieSet.pause();
        // Pausing and resuming the store keeps the cookies it holds.
        cookieSet.resume();
        assertEquals("SID=1", cookieSet.getCookieManager().getCookie(root));

        cookieSet.cookieSyncOFF();
        // cookieSyncOFF removes the cookies stored for the root.
        assertNull(CookieManager.getInstance().getCookie(root));

        cookieSet.clearCookie();
        // clearCookie empties the root domain and drops the manager reference.
        assertEquals("", cookieSet.getCookieManagerForRootDomain());
        assertNull(cookieSet.getCookieManager());
    }
}
