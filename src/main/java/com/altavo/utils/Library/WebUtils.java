/*
 * Static helpers that send one HTTP request over HttpURLConnection and return the outcome as a
 * four-slot Object array whose slots are named by RESULT_TYPE. There are four variants:
 * requestProcessLogin stores the response cookies, requestProcess sends the stored cookies,
 * requestProcessForUploadFile posts multipart form data, and requestProcessForDownload writes the
 * body to a file. Each one encodes the parameters, opens the connection, applies the caller's
 * headers, sets the method, timeout and cookies, and reads the status. The three later variants
 * use paringConnectedMessage to turn the status into a readable message. The cookie state is
 * shared through the WebUtilsCookieSet singleton, so the login call must have filled its cookie
 * manager before another call can send a session cookie.
 */
package com.altavo.utils.Library;

import android.content.Context;
import android.webkit.CookieSyncManager;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * CookieSyncManager and the Apache URLEncodedUtils and NameValuePair classes are deprecated on
 * Android, and this annotation silences the warnings they raise.
 */
@SuppressWarnings("deprecation")
public class WebUtils {
    /**
     * Selects the branch that builds the connection. With POST the encoded pairs are written as
     * the request body; with GET they are appended to the URL after '?'.
     */
    public static enum REQUEST_TYPE {
        POST, GET
    }

    /**
     * Records which JSON shape the response body parsed as. The result slot stays null when the
     * body is neither a JSON object nor a JSON array.
     */
    public static enum RETURN_JSON_TYPE {
        JSONObject, JSONArray
    }

    /**
     * With LOCAL_DATA the download first creates the target directory if it is missing; with
     * LOCAL_STORAGE it writes into the directory as given.
     */
    public static enum DOWNLOAD_TYPE {
        LOCAL_DATA, LOCAL_STORAGE
    }

    /**
     * With ENABLE, requestProcessLogin stores the cookies from the response and the other methods
     * attach the stored cookies. With DISABLE nothing happens but a log line. The argument must
     * not be null, because the DISABLE branch calls name() on it.
     */
    public static enum REQUEST_COOKIE {
        DISABLE, ENABLE
    }

    /**
     * Each key is an index into the Object array that every request method returns: 0 holds the
     * Integer status code, 1 the text from paringConnectedMessage, 2 the body and 3 the
     * RETURN_JSON_TYPE (the DOWNLOAD_TYPE for downloads). For example,
     * result[RESULT_TYPE.CONTENTS.GET()] gives the body string.
     */
    public static enum RESULT_TYPE {
        CODE(0), MESSAGE(1), CONTENTS(2), JSON(3);

        private int key;

        RESULT_TYPE(int key) {
            this.key = key;
        }

        /**
         * Returns the array index. Callers use it so they do not hard-code slot numbers.
         */
        public int GET() {
            return key;
        }
    }

    // 로그인 요청: 응답 헤더의 쿠키를 공용 쿠키 매니저에 저장한다.
    public static Object[] requestProcessLogin(String requestComment, String domain, String[] parametersKey, String[] parameters, REQUEST_TYPE requestType, REQUEST_COOKIE requestCookie, String[] addHeadersKey, String[] addHeadersValue) throws ConnectException, Exception {

        // Holds the response body. It stays "" whenever the status is not 200 or no connection was
        // made.
        String document = "";
        String querystring = "";
        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

        // *******데이터들을 첨가한다. POST, GET 두곳에서 쓰인다.
        if (parametersKey != null) {
            // The same index i reads both arrays, so parameters must be at least as long as
            // parametersKey. A pair whose key or value is null is dropped, so keys {"id","pw"}
            // with values {"kim", null} send only id.
            for (int i = 0; i < parametersKey.length; i++) {
                if (parametersKey[i] != null) {
                    if (parameters[i] != null) {
                        nameValuePairs.add(new BasicNameValuePair(parametersKey[i], parameters[i]));
                    }
                }
            }
            // URLEncodedUtils.format form-encodes the pairs and joins them with '&', so {"q"="a
            // b","page"="2"} becomes "q=a+b&page=2". When parametersKey is null, querystring stays
            // "": a GET URL then ends in a bare '?' and a POST has an empty body.
            querystring = URLEncodedUtils.format(nameValuePairs, "utf-8");
        }
        LogManager.printRed("[ 호출 URL설명 ] " + requestComment, new Exception());
        LogManager.printGreen("[ 호출 URL ] " + domain, new Exception());
        LogManager.printBlue("[ 파라미터 값 ] " + querystring, new Exception());
        LogManager.printBlue("[ 요청 타입 ] " + requestType, new Exception());

        URL url = null;
        HttpURLConnection conn = null;

        // Unlike the other methods, this login variant never attaches stored cookies to the
        // request; it only collects the cookies that come back.
        if (requestType == REQUEST_TYPE.POST) {
            // *****접속할 URL 정의.
            url = new URL(domain);

            // HttpsURLConnection extends HttpURLConnection, so both branches leave conn with the
            // same static type. The https cast only fails if the URL scheme and the connection
            // class disagree.
            if (domain.startsWith("https://")) {
                HttpsURLConnection httpsconn = (HttpsURLConnection) url.openConnection();
                conn = httpsconn;
            } else {
                conn = (HttpURLConnection) url.openConnection();
            }

            // 추가 헤더 설정
            if (addHeadersKey != null) {
                // Caller headers are applied before any request-specific header, so a later
                // setRequestProperty with the same key replaces them. addHeadersValue must be at
                // least as long as addHeadersKey. Keys that are null or empty are skipped, and so
                // are pairs whose value is null.
                for (int i = 0; i < addHeadersKey.length; i++) {
                    if (addHeadersKey[i] != null) {
                        if (addHeadersKey[i].length() != 0) {
                            if (addHeadersValue[i] != null) {
                                conn.setRequestProperty(addHeadersKey[i], addHeadersValue[i]);
                            }
                        }
                    }
                }
            }

            // 접속타임아웃 설정
            conn.setConnectTimeout(5000);
            // 캐쉬설정
            conn.setUseCaches(false);
            // 전송방식 설정
            conn.setRequestMethod("POST");
            // 입출력스트림 설정
            conn.setDoOutput(true);
            // 파라미터 입력
            DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
            // The query string is already percent-encoded ASCII, so writeBytes, which keeps only
            // the low byte of each char, loses nothing. The body must be written and closed before
            // the status is read below.
            wr.writeBytes(querystring);
            wr.flush();
            wr.close();

        } else if (requestType == REQUEST_TYPE.GET) {
            // The parameters travel only in the URL. With no parameters the URL still gets the
            // trailing '?'.
            url = new URL(domain + "?" + querystring);
            LogManager.printOrange("[ 조합 URL ]" + domain + "?" + querystring, new Exception());

            if (domain.startsWith("https://")) {
                HttpsURLConnection httpsconn = (HttpsURLConnection) url.openConnection();
                conn = httpsconn;
            } else {
                conn = (HttpURLConnection) url.openConnection();
            }
            // 추가 헤더 설정
            if (addHeadersKey != null) {
                for (int i = 0; i < addHeadersKey.length; i++) {
                    if (addHeadersKey[i] != null) {
                        if (addHeadersKey[i].length() != 0) {
                            if (addHeadersValue[i] != null) {
                                conn.setRequestProperty(addHeadersKey[i], addHeadersValue[i]);
                            }
                        }
                    }
                }
            }
            // Set after the caller headers, so it replaces a caller header with the same key.
            conn.setRequestProperty("content-type", "text/plain; charset=utf-8");
            // 접속타임아웃 설정
            conn.setConnectTimeout(5000);
            // 캐쉬설정
            conn.setUseCaches(false);
            // 전송방식 설정
            conn.setRequestMethod("GET");
        } else {
            // This branch is reached only when requestType is null, because the enum has just two
            // constants. conn stays null and the method returns {0, "", "", null}.
            LogManager.printRed("[ ERROR ] check request type", new Exception());
        }
        // ****응답코드 체크
        int responseCode = 0;
        String responseMessage = "";
        String responseParsingMessage = "";
        RETURN_JSON_TYPE responseJsontype = null;

        if (conn != null) {
            // Both getters send the request if it has not gone out yet. The readable message is
            // built from the numeric code, which getResponseCode passes as a decimal string.
            responseMessage = conn.getResponseMessage();
            responseCode = conn.getResponseCode();
            responseParsingMessage = paringConnectedMessage(responseMessage, conn.getResponseCode() + "");
            LogManager.printBlue("[ 호출 상태 ] " + responseMessage + " , " + responseCode, new Exception());
            // reqeust 값들을 String으로 받아온다.
            if (responseCode == 200) {
                // Cookie 동기화: 서버 response header의 set-cookie(또는 exist-cookie) 값을 저장
                if (requestCookie == REQUEST_COOKIE.ENABLE) {
                    // Without WebUtilsCookieSet.create the cookies are only logged as missing, but
                    // the body is still read and returned as normal.
                    if (WebUtilsCookieSet.getInstance() == null) {
                        LogManager.printBlue("[알림] 세션(쿠키)를 사용하려면 WebUtilsCookieSet.create 를 선언해야합니다.", new Exception());
                    } else {
                        Map<String, List<String>> headerFields = conn.getHeaderFields();
                        LogManager.printBlue("[ 세션(쿠키) 추출 ][ HeaderInfo ] " + headerFields.keySet().toString(), new Exception());
                        List<String> cookiesHeader = null;
                        // set-cookie takes precedence. The exist-cookie list is used only when
                        // set-cookie is absent, and the two lists are never merged.
                        List<String> cookiesHeaderSet = headerFields.get("set-cookie");
                        List<String> cookiesHeaderExist = headerFields.get("exist-cookie");
                        LogManager.printBlue("[ 세션(쿠키) 추출 ][ RootDomain ][ " + WebUtilsCookieSet.getInstance().getCookieManagerForRootDomain() + " ] ", new Exception());
                        if (cookiesHeaderSet != null) {
                            cookiesHeader = cookiesHeaderSet;
                            LogManager.printBlue("[ 세션(쿠키) 추출 ][ set-cookie ] ", new Exception());
                        } else if (cookiesHeaderExist != null) {
                            cookiesHeader = cookiesHeaderExist;
                            LogManager.printBlue("[ 세션(쿠키) 추출 ][ exist-cookie ] ", new Exception());
                        }
                        if (cookiesHeader != null) {
                            for (String cookie : cookiesHeader) {
                                // Each cookie string is stored under the root domain held by
                                // WebUtilsCookieSet. requestProcess and the other methods later
                                // read that domain with getCookie to build their Cookie header.
                                // CookieSyncManager.getInstance requires an earlier
                                // CookieSyncManager.createInstance, and sync runs once per cookie.
                                WebUtilsCookieSet.getInstance().getCookieManager().setCookie(WebUtilsCookieSet.getInstance().getCookieManagerForRootDomain(), cookie);
                                CookieSyncManager.getInstance().sync();
                            }
                        } else {
                            LogManager.printBlue("[ 세션(쿠키) 추출 ][unknown-cookie] 쿠키정보가 헤더에 없습니다.", new Exception());
                        }
                    }
                } else {
                    LogManager.printBlue("[ 세션(쿠키) 정보 ] 사용안함 ( " + requestCookie.name() + " )", new Exception());
                }

                // **********************************************************************Cookie
                // 끝
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "utf-8"));

                while (true) {
                    String line = br.readLine();
                    // 라인이 없으면 멈춤.
                    if (line == null) {
                        br.close();
                        break;
                    }
                    // readLine strips the line terminators, so a body of "a\nb" is stored as "ab".
                    document += line;
                }
            }
            conn.disconnect();
        }
        // The body is classified by trying a JSONObject first and a JSONArray second; the indented
        // toString(4) output feeds only the log. For example, "[1,2]" gives JSONArray, while "" or
        // plain text leaves responseJsontype null.
        try {
            LogManager.printGreen("[ 호출 결과 ] " + (new JSONObject(document)).toString(4), new Exception());
            responseJsontype = RETURN_JSON_TYPE.JSONObject;
        } catch (Exception e) {
            try {
                LogManager.printGreen("[ 호출 결과 ] " + (new JSONArray(document)).toString(4), new Exception());
                responseJsontype = RETURN_JSON_TYPE.JSONArray;
            } catch (Exception ee) {
                LogManager.printGreen("[ 호출 결과 ] " + document, new Exception());
            }
        }
        // The slot order matches RESULT_TYPE: code, readable message, body, JSON shape.
        return new Object[]{responseCode, responseParsingMessage, document, responseJsontype};
    }

    /**
     * Does the same request as requestProcessLogin, with the same parameter filtering, URL
     * building and result array. The difference lies in cookies: it sends the cookies that the
     * login call stored and does not store the ones the response returns.
     */
    public static Object[] requestProcess(String requestComment, String domain, String[] parametersKey, String[] parameters, REQUEST_TYPE requestType, REQUEST_COOKIE requestCookie, String[] addHeadersKey, String[] addHeadersValue) throws ConnectException, Exception {
        String document = "";
        String querystring = "";
        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

        // *******데이터들을 첨가한다. POST, GET 두곳에서 쓰인다.
        if (parametersKey != null) {
            // Keys or values that are null are skipped, and parameters must be at least as long as
            // parametersKey.
            for (int i = 0; i < parametersKey.length; i++) {
                if (parametersKey[i] != null) {
                    if (parameters[i] != null) {
                        nameValuePairs.add(new BasicNameValuePair(parametersKey[i], parameters[i]));
                    }
                }
            }
            // The pairs are form-encoded and joined with '&'. If parametersKey is null the string
            // stays "", which leaves an empty POST body or a URL ending in '?'.
            querystring = URLEncodedUtils.format(nameValuePairs, "utf-8");
        }
        LogManager.printRed("[ 호출 URL설명 ] " + requestComment, new Exception());
        LogManager.printGreen("[ 호출 URL ] " + domain, new Exception());
        LogManager.printBlue("[ 파라미터 값 ] " + querystring, new Exception());
        LogManager.printBlue("[ 요청 타입 ] " + requestType, new Exception());

        URL url = null;
        HttpURLConnection conn = null;

        if (requestType == REQUEST_TYPE.POST) {
            // *****접속할 URL 정의.
            url = new URL(domain);

            if (domain.startsWith("https://")) {
                HttpsURLConnection httpsconn = (HttpsURLConnection) url.openConnection();
                conn = httpsconn;
            } else {
                conn = (HttpURLConnection) url.openConnection();
            }

            // 추가 헤더 설정
            if (addHeadersKey != null) {
                // Entries with a null or empty key, or a null value, are skipped. The value array
                // must cover every key index.
                for (int i = 0; i < addHeadersKey.length; i++) {
                    if (addHeadersKey[i] != null) {
                        if (addHeadersKey[i].length() != 0) {
                            if (addHeadersValue[i] != null) {
                                conn.setRequestProperty(addHeadersKey[i], addHeadersValue[i]);
                            }
                        }
                    }
                }
            }
            // 접속타임아웃 설정
            conn.setConnectTimeout(5000);
            // 캐쉬설정
            conn.setUseCaches(false);
            // Cookie
            if (requestCookie == REQUEST_COOKIE.ENABLE) {
                // The Cookie header is set after the caller headers, so it replaces any Cookie the
                // caller passed. If the instance exists but has no cookie manager, the request
                // goes out with no cookies.
                if (WebUtilsCookieSet.getInstance() == null) {
                    LogManager.printBlue("[알림] 세션(쿠키)를 사용하려면 WebUtilsCookieSet.create 를 선언해야 합니다.", new Exception());
                } else {
                    if (WebUtilsCookieSet.getInstance().getCookieManager() != null) {
                        // The value is whatever the cookie manager holds for the root domain,
                        // which is normally what requestProcessLogin stored there from an earlier
                        // response.
                        conn.setRequestProperty("Cookie", WebUtilsCookieSet.getInstance().getCookieManager().getCookie(WebUtilsCookieSet.getInstance().getCookieManagerForRootDomain()));
                        LogManager.printBlue("[ 세션(쿠키) 정보 ] 적용", new Exception());
                    } else {
                        LogManager.printBlue("[알림] 세션(쿠키)를 사용하려면 WebUtilsCookieSet.cookieSyncON 를 선언해야 합니다.", new Exception());
                    }
                }
            } else {
                LogManager.printBlue("[ 세션(쿠키) 정보 ] 사용안함 ( " + requestCookie.name() + " )", new Exception());
            }
            // 전송방식 설정
            conn.setRequestMethod("POST");
            // 입출력스트림 설정
            conn.setDoOutput(true);
            // 파라미터 입력
            DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
            // The encoded pairs are the POST body. The stream must be closed before
            // getResponseMessage asks for the status.
            wr.writeBytes(querystring);
            wr.flush();
            wr.close();

        } else if (requestType == REQUEST_TYPE.GET) {
            // With no parameters the URL becomes the domain followed by a bare '?'.
            url = new URL(domain + "?" + querystring);
            LogManager.printOrange("[ 조합 URL ]" + domain + "?" + querystring, new Exception());

            if (domain.startsWith("https://")) {
                HttpsURLConnection httpsconn = (HttpsURLConnection) url.openConnection();
                conn = httpsconn;
            } else {
                conn = (HttpURLConnection) url.openConnection();
            }
            // 추가 헤더 설정
            if (addHeadersKey != null) {
                for (int i = 0; i < addHeadersKey.length; i++) {
                    if (addHeadersKey[i] != null) {
                        if (addHeadersKey[i].length() != 0) {
                            if (addHeadersValue[i] != null) {
                                conn.setRequestProperty(addHeadersKey[i], addHeadersValue[i]);
                            }
                        }
                    }
                }
            }

            // Written after the caller headers, so it overrides a caller's header with the same
            // key.
            conn.setRequestProperty("content-type", "text/plain; charset=utf-8");
            // 접속타임아웃 설정
            conn.setConnectTimeout(5000);
            // 캐쉬설정
            conn.setUseCaches(false);
            // Cookie
            if (requestCookie == REQUEST_COOKIE.ENABLE) {
                if (WebUtilsCookieSet.getInstance() == null) {
                    LogManager.printBlue("[알림] 세션(쿠키)를 사용하려면 WebUtilsCookieSet.create 를 선언해야합니다.", new Exception());
                } else {
                    if (WebUtilsCookieSet.getInstance().getCookieManager() != null) {
                        // GET takes the same cookie header as POST. It is read fresh from the
                        // cookie manager on each call, so a login that ran in between shows up
                        // here.
                        conn.setRequestProperty("Cookie", WebUtilsCookieSet.getInstance().getCookieManager().getCookie(WebUtilsCookieSet.getInstance().getCookieManagerForRootDomain()));
                        LogManager.printBlue("[ 세션(쿠키) 정보 ] 적용", new Exception());
                    } else {
                        LogManager.printBlue("[알림] 세션(쿠키)를 사용하려면 WebUtilsCookieSet.cookieSyncON 를 선언해야 합니다.", new Exception());
                    }
                }
            } else {
                LogManager.printBlue("[ 세션(쿠키) 정보 ] 사용안함 ( " + requestCookie.name() + " )", new Exception());
            }

            // 전송방식 설정
            conn.setRequestMethod("GET");
        } else {
            // Reached only when requestType is null. No connection is made, and the result is {0,
            // "", "", null}.
            LogManager.printRed("[ ERROR ] check request type", new Exception());
        }
        // ****응답코드 체크
        int responseCode = 0;
        String responseMessage = "";
        String responseParsingMessage = "";
        RETURN_JSON_TYPE responseJsontype = null;

        if (conn != null) {
            responseMessage = conn.getResponseMessage();
            responseCode = conn.getResponseCode();
            // The code is passed as a decimal string, such as "404", which selects the matching
            // description.
            responseParsingMessage = paringConnectedMessage(responseMessage, conn.getResponseCode() + "");
            LogManager.printBlue("[ 호출 상태 ] " + responseMessage + " , " + responseCode, new Exception());
            // reqeust 값들을 String으로 받아온다.
            if (responseCode == 200) {
                // Any status other than 200 leaves document as "", though the code and the message
                // still report the outcome.
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "utf-8"));
                while (true) {
                    String line = br.readLine();
                    // 라인이 없으면 멈춤.
                    if (line == null) {
                        br.close();
                        break;
                    }
                    // readLine drops the newlines, so the lines are joined with no separator.
                    document += line;
                }
            }
            conn.disconnect();
        }
        // A JSONObject parse is tried first, then a JSONArray; an empty body fails both and leaves
        // the type null.
        try {
            LogManager.printGreen("[ 호출 결과 ] " + (new JSONObject(document)).toString(4), new Exception());
            responseJsontype = RETURN_JSON_TYPE.JSONObject;
        } catch (Exception e) {
            try {
                LogManager.printGreen("[ 호출 결과 ] " + (new JSONArray(document)).toString(4), new Exception());
                responseJsontype = RETURN_JSON_TYPE.JSONArray;
            } catch (Exception ee) {
                LogManager.printGreen("[ 호출 결과 ] " + document, new Exception());
            }
        }
        // The layout is the same as in the other methods: the slots are indexed by RESULT_TYPE.
        return new Object[]{responseCode, responseParsingMessage, document, responseJsontype};
    }

    // multipart/form-data 방식으로 파라미터와 파일을 업로드한다.
    public static Object[] requestProcessForUploadFile(String requestComment, String domain, String[] parametersKey, String[] parameters, String[] uploadfile_parametersKey, String[] uploadfile_name_parameters, String[] uploadfile_path_parameters, REQUEST_COOKIE requestCookie, String[] addHeadersKey, String[] addHeadersValue) throws ConnectException, Exception {
        // Holds the response body. Only a status of 200 fills it.
        String document = "";
        StringBuffer querystring = new StringBuffer();
        String lineEnd = "\r\n";
        String twoHyphens = "--";
        // The same boundary string appears in the Content-Type header and in each part delimiter:
        // each part opens with "--*****" and the body ends with "--*****--".
        String boundary = "*****";

        // Always a POST to the bare domain. No query string is built, because every field travels
        // in the multipart body.
        URL url = new URL(domain);
        HttpURLConnection conn = null;
        if (domain.startsWith("https://")) {
            HttpsURLConnection httpsconn = (HttpsURLConnection) url.openConnection();
            conn = httpsconn;
        } else {
            conn = (HttpURLConnection) url.openConnection();
        }

        // 추가 헤더 설정
        if (addHeadersKey != null) {
            // The caller headers go first, so the Content-Type and Cookie set below replace any
            // caller value under those keys. Keys that are null or empty, and values that are
            // null, are skipped.
            for (int i = 0; i < addHeadersKey.length; i++) {
                if (addHeadersKey[i] != null) {
                    if (addHeadersKey[i].length() != 0) {
                        if (addHeadersValue[i] != null) {
                            conn.setRequestProperty(addHeadersKey[i], addHeadersValue[i]);
                        }
                    }
                }
            }
        }
        // multipart 전송을 위한 헤더 및 전송방식 설정
        conn.setRequestProperty("Connection", "Keep-Alive");
        // The server splits the body into parts using this boundary value. If it differed from the
        // boundary string written into the body, the parts would not be found.
        conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
        conn.setRequestMethod("POST");
        // Cookie
        if (requestCookie == REQUEST_COOKIE.ENABLE) {
            // Sends the cookie manager's cookies for the root domain when both the instance and
            // its manager exist; otherwise the upload goes out without cookies.
            if (WebUtilsCookieSet.getInstance() == null) {
                LogManager.printBlue("[알림] 세션(쿠키)를 사용하려면 WebUtilsCookieSet.create 를 선언해야합니다.", new Exception());
            } else {
                if (WebUtilsCookieSet.getInstance().getCookieManager() != null) {
                    conn.setRequestProperty("Cookie", WebUtilsCookieSet.getInstance().getCookieManager().getCookie(WebUtilsCookieSet.getInstance().getCookieManagerForRootDomain()));
                    LogManager.printBlue("[ 세션(쿠키) 정보 ] 적용", new Exception());
                } else {
                    LogManager.printBlue("[알림] 세션(쿠키)를 사용하려면 WebUtilsCookieSet.cookieSyncON 를 선언해야 합니다.", new Exception());
                }
            }
        } else {
            LogManager.printBlue("[ 세션(쿠키) 정보 ] 사용안함 ( " + requestCookie.name() + " )", new Exception());
        }
        // 접속타임아웃 설정
        conn.setConnectTimeout(5000);
        conn.setDoOutput(true);
        conn.setUseCaches(false);
        // Every header, the method and the flags must be set before connect(), since
        // HttpURLConnection rejects request properties once it is connected.
        conn.connect();

        DataOutputStream dos = new DataOutputStream(conn.getOutputStream());

        // 서버 전송을 위한 매개변수 설정 작업
        if (parameters != null && parametersKey != null) {
            // Fields are written only when both arrays are non-null, and parameters must be at
            // least as long as parametersKey. Unlike requestProcess, a null value is not skipped:
            // getBytes on it throws a NullPointerException.
            for (int i = 0; i < parametersKey.length; i++) {
                // The CRLF before each boundary ends the previous part's content. Before the first
                // part it forms a preamble, which multipart parsers ignore.
                dos.writeBytes(lineEnd);
                dos.writeBytes(twoHyphens + boundary + lineEnd);
                // writeBytes keeps only the low 8 bits of each char, so field names must be ASCII.
                // Values go through getBytes("utf-8") and keep non-ASCII text.
                dos.writeBytes("Content-Disposition: form-data; name=\"" + parametersKey[i] + "\"");
                dos.writeBytes(lineEnd);
                dos.writeBytes(lineEnd);
                dos.write(parameters[i].getBytes("utf-8"));

                // Used only for the log line below. Two fields give for example "id:7,name:kim,".
                querystring.append(parametersKey[i] + ":" + parameters[i] + ",");
            }
        }
        // These log lines run after the field parts are written, so a failure while writing them
        // happens before anything is logged.
        LogManager.printRed("[ 호출 URL설명 ] " + requestComment, new Exception());
        LogManager.printGreen("[ 호출 URL ] " + domain, new Exception());
        LogManager.printBlue("[ 파라미터 값 ] " + querystring.toString(), new Exception());
        LogManager.printBlue("[ 요청 타입 ] " + "POST", new Exception());

        FileInputStream fis = null;
        FileInputStream fisresize = null;

        // Files are copied in chunks of at most 1024 bytes.
        int maxBuffer = 1 * 1024;
        int bytesAvailable = 0;
        int bufferSize = 0;
        int bytesRead = 0;

        byte[] buffer = null;
        // uploadfile_parametersKey must not be null, and the name and path arrays must be at least
        // as long. A file whose key is null or empty is skipped.
        for (int i = 0; i < uploadfile_parametersKey.length; i++) {
            if (uploadfile_parametersKey[i] != null) {
                if (uploadfile_parametersKey[i].length() != 0) {
                    LogManager.printGreen("[ 파일전송 시작 ] : " + uploadfile_name_parameters[i], new Exception());
                    // If the path cannot be opened, FileNotFoundException propagates out of the
                    // method before this part's header is written.
                    fis = new FileInputStream(new File(uploadfile_path_parameters[i]));
                    // 파일 이름 전송
                    dos.writeBytes(lineEnd);
                    dos.writeBytes(twoHyphens + boundary + lineEnd);
                    dos.writeBytes("Content-Disposition: form-data; name=\"" + uploadfile_parametersKey[i] + "\";filename=\"" + uploadfile_name_parameters[i] + "\"");
                    dos.writeBytes(lineEnd);
                    // The blank line after Content-Type ends the part headers, and the raw file
                    // bytes follow directly.
                    dos.writeBytes("Content-Type: application/octet-stream" + "\r\n\r\n");
                    if (fis != null) {
                        // The chunk size follows available(). For a 2500-byte file the loop copies
                        // 1024, 1024 and then 452 bytes; after that available() is 0, the read
                        // asks for 0 bytes and returns 0, and the loop stops.
                        bytesAvailable = fis.available();
                        bufferSize = Math.min(bytesAvailable, maxBuffer);
                        buffer = new byte[bufferSize];
                        // Read file
                        bytesRead = fis.read(buffer, 0, bufferSize);
                        while (bytesRead > 0) {
                            // Each wrapper writes to the same connection output stream as dos, so
                            // the chunk lands in the body right after the part header.
                            DataOutputStream dataWrite = new DataOutputStream(conn.getOutputStream());
                            dataWrite.write(buffer, 0, bufferSize);
                            bytesAvailable = fis.available();
                            bufferSize = Math.min(bytesAvailable, maxBuffer);
                            bytesRead = fis.read(buffer, 0, bufferSize);
                        }
                        buffer = null;
                        fis.close();
                        fis = null;
                    }
                    LogManager.printGreen("[파일전송 완료] ", new Exception());
                }
            }
        }
        // The closing delimiter "--*****--" tells the server there are no more parts.
        dos.writeBytes(lineEnd);
        dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);
        // The stream is flushed but not closed. Reading the status below completes the request.
        dos.flush();

        // ****응답코드 체크
        int responseCode = 0;
        String responseMessage = "";
        String responseParsingMessage = "";
        RETURN_JSON_TYPE responseJsontype = null;

        if (conn != null) {
            responseMessage = conn.getResponseMessage();
            responseCode = conn.getResponseCode();
            // The code is passed as a decimal string to select its description.
            responseParsingMessage = paringConnectedMessage(responseMessage, conn.getResponseCode() + "");
            LogManager.printBlue("[ 호출 상태 ] " + responseMessage + " , " + responseCode, new Exception());
            // reqeust 값들을 String으로 받아온다.
            if (responseCode == 200) {
                // On 200 the body is read as UTF-8, with the lines joined without newlines.
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "utf-8"));
                while (true) {
                    String line = br.readLine();
                    // 라인이 없으면 멈춤.
                    if (line == null) {
                        br.close();
                        break;
                    }
                    document += line;
                }
            }
            conn.disconnect();
        }
        // A JSONObject parse is tried first, then a JSONArray; on failure the type slot stays
        // null.
        try {
            LogManager.printGreen("[ 호출 결과 ] " + (new JSONObject(document)).toString(4), new Exception());
            responseJsontype = RETURN_JSON_TYPE.JSONObject;
        } catch (Exception e) {
            try {
                LogManager.printGreen("[ 호출 결과 ] " + (new JSONArray(document)).toString(4), new Exception());
                responseJsontype = RETURN_JSON_TYPE.JSONArray;
            } catch (Exception ee) {
                LogManager.printGreen("[ 호출 결과 ] " + document, new Exception());
            }
        }

        // Same layout as the other request methods, indexed by RESULT_TYPE.
        return new Object[]{responseCode, responseParsingMessage, document, responseJsontype};
    }

    // 파일다운로드 메소드
    public static Object[] requestProcessForDownload(String requestComment, String domain, String[] parametersKey, String[] parameters, REQUEST_TYPE requestType, REQUEST_COOKIE requestCookie, String[] addHeadersKey, String[] addHeadersValue, Context context, DOWNLOAD_TYPE mDOWNLOAD_TYPE, String savefilename, String savefilepath) throws ConnectException, Exception {
        // Gathers a text report of the download steps, not the file contents, and is used only for
        // the final log line.
        StringBuffer document = new StringBuffer();
        String querystring = "";
        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

        // *******데이터들을 첨가한다. POST, GET 두곳에서 쓰인다.
        if (parametersKey != null) {
            // Unlike the other methods, null keys and values are not filtered out here, and
            // parameters must be at least as long as parametersKey.
            for (int i = 0; i < parametersKey.length; i++) {
                nameValuePairs.add(new BasicNameValuePair(parametersKey[i], parameters[i]));
            }
            // The pairs are form-encoded and joined with '&'. Without keys the string stays "".
            querystring = URLEncodedUtils.format(nameValuePairs, "utf-8");
        }
        LogManager.printRed("[ 호출 URL설명 ] " + requestComment, new Exception());
        LogManager.printGreen("[ 호출 URL ] " + domain, new Exception());
        LogManager.printBlue("[ 파라미터 값 ] " + querystring, new Exception());
        LogManager.printBlue("[ 요청 타입 ] " + requestType, new Exception());

        URL url = null;
        HttpURLConnection conn = null;

        if (requestType == REQUEST_TYPE.POST) {
            // *****접속할 URL 정의.
            url = new URL(domain);
            if (domain.startsWith("https://")) {
                HttpsURLConnection httpsconn = (HttpsURLConnection) url.openConnection();
                conn = httpsconn;
            } else {
                conn = (HttpURLConnection) url.openConnection();
            }
            // 추가 헤더 설정
            if (addHeadersKey != null) {
                // Entries with a null or empty key, or a null value, are skipped, and the value
                // array must cover every key index.
                for (int i = 0; i < addHeadersKey.length; i++) {
                    if (addHeadersKey[i] != null) {
                        if (addHeadersKey[i].length() != 0) {
                            if (addHeadersValue[i] != null) {
                                conn.setRequestProperty(addHeadersKey[i], addHeadersValue[i]);
                            }
                        }
                    }
                }
            }
            // 접속타임아웃 설정
            conn.setConnectTimeout(5000);
            // 캐쉬설정
            conn.setUseCaches(false);
            // Cookie
            if (requestCookie == REQUEST_COOKIE.ENABLE) {
                // Sends the stored cookies for the root domain when the instance and its cookie
                // manager exist.
                if (WebUtilsCookieSet.getInstance() == null) {
                    LogManager.printBlue("[알림] 세션(쿠키)를 사용하려면 WebUtilsCookieSet.create 를 선언해야합니다.", new Exception());
                } else {
                    if (WebUtilsCookieSet.getInstance().getCookieManager() != null) {
                        conn.setRequestProperty("Cookie", WebUtilsCookieSet.getInstance().getCookieManager().getCookie(WebUtilsCookieSet.getInstance().getCookieManagerForRootDomain()));
                        LogManager.printBlue("[ 세션(쿠키) 정보 ] 적용", new Exception());
                    } else {
                        LogManager.printBlue("[알림] 세션(쿠키)를 사용하려면 WebUtilsCookieSet.cookieSyncON 를 선언해야 합니다.", new Exception());
                    }
                }
            } else {
                LogManager.printBlue("[ 세션(쿠키) 정보 ] 사용안함 ( " + requestCookie.name() + " )", new Exception());
            }
            // 전송방식 설정
            conn.setRequestMethod("POST");
            // 입출력스트림 설정
            conn.setDoOutput(true);
            // 파라미터 입력
            DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
            // The encoded parameters are the POST body, which must be closed before the status is
            // read.
            wr.writeBytes(querystring);
            wr.flush();
            wr.close();

        } else if (requestType == REQUEST_TYPE.GET) {
            // With no parameters the URL ends in a bare '?'.
            url = new URL(domain + "?" + querystring);
            LogManager.printOrange("[ 조합 URL ]" + domain + "?" + querystring, new Exception());

            if (domain.startsWith("https://")) {
                HttpsURLConnection httpsconn = (HttpsURLConnection) url.openConnection();
                conn = httpsconn;
            } else {
                conn = (HttpURLConnection) url.openConnection();
            }
            // 추가 헤더 설정
            if (addHeadersKey != null) {
                for (int i = 0; i < addHeadersKey.length; i++) {
                    if (addHeadersKey[i] != null) {
                        if (addHeadersKey[i].length() != 0) {
                            if (addHeadersValue[i] != null) {
                                conn.setRequestProperty(addHeadersKey[i], addHeadersValue[i]);
                            }
                        }
                    }
                }
            }
            // Set after the caller headers, so it replaces a caller value with the same key.
            conn.setRequestProperty("content-type", "text/plain; charset=utf-8");
            // 접속타임아웃 설정
            conn.setConnectTimeout(5000);
            // 캐쉬설정
            conn.setUseCaches(false);
            // Cookie
            if (requestCookie == REQUEST_COOKIE.ENABLE) {
                if (WebUtilsCookieSet.getInstance() == null) {
                    LogManager.printBlue("[알림] 세션(쿠키)를 사용하려면 WebUtilsCookieSet.create 를 선언해야합니다.", new Exception());
                } else {
                    if (WebUtilsCookieSet.getInstance().getCookieManager() != null) {
                        // GET downloads send the same Cookie header as POST downloads.
                        conn.setRequestProperty("Cookie", WebUtilsCookieSet.getInstance().getCookieManager().getCookie(WebUtilsCookieSet.getInstance().getCookieManagerForRootDomain()));
                        LogManager.printBlue("[ 세션(쿠키) 정보 ] 적용", new Exception());
                    } else {
                        LogManager.printBlue("[알림] 세션(쿠키)를 사용하려면 WebUtilsCookieSet.cookieSyncON 를 선언해야 합니다.", new Exception());
                    }
                }
            } else {
                LogManager.printBlue("[ 세션(쿠키) 정보 ] 사용안함 ( " + requestCookie.name() + " )", new Exception());
            }
            // 전송방식 설정
            conn.setRequestMethod("GET");
        } else {
            // Reached only when requestType is null. No connection is made and the result is {0,
            // "", null, null}.
            LogManager.printRed("[ ERROR ] check request type", new Exception());
        }
        // ****응답코드 체크
        int responseCode = 0;
        String responseMessage = "";
        String responseParsingMessage = "";
        RETURN_JSON_TYPE responseJsontype = null;

        if (conn != null) {
            responseMessage = conn.getResponseMessage();
            responseCode = conn.getResponseCode();
            // The code is passed as a decimal string to pick its description.
            responseParsingMessage = paringConnectedMessage(responseMessage, conn.getResponseCode() + "");
            LogManager.printBlue("[ 호출 상태 ] " + responseMessage + " , " + responseCode, new Exception());
            // reqeust 값들을 String으로 받아온다.
            if (responseCode == 200) {
                // 파일다운로드 부분
                try {
                    document.append("\n[다운로드][저장 타입] " + mDOWNLOAD_TYPE);
                    document.append("\n[다운로드][저장 경로] " + savefilepath);
                    document.append("\n[다운로드][저장 파일명] " + savefilename);
                    FileOutputStream outputStream = null;
                    // LOCAL_STORAGE creates no directory. If savefilepath is missing,
                    // FileOutputStream throws, and the catch below reports the failure. If the
                    // type is neither value, no stream is opened and the first write fails the
                    // same way.
                    if (mDOWNLOAD_TYPE == DOWNLOAD_TYPE.LOCAL_STORAGE) {
                        File file = new File(savefilepath, savefilename);
                        if (file.exists()) {
                            file.delete();
                        }
                        outputStream = new FileOutputStream(file);
                    } else if (mDOWNLOAD_TYPE == DOWNLOAD_TYPE.LOCAL_DATA) {

                        // mkdir creates only the last directory of the path, so a missing parent
                        // leaves the directory absent and the file open fails into the catch.
                        File dir = new File(savefilepath);
                        if (!dir.exists()) {
                            dir.mkdir();
                        }

                        File file = new File(savefilepath, savefilename);
                        // Any earlier file with the same name is removed, so the result holds only
                        // this response.
                        if (file.exists()) {
                            file.delete();
                        }
                        outputStream = new FileOutputStream(file);
                    }
                    InputStream inputStream = conn.getInputStream();

                    // The body is copied 1 KB at a time until read returns -1 at end of stream.
                    byte[] buffer = new byte[1024];
                    int bufferLength = 0; // 읽은 바이트 수

                    while ((bufferLength = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, bufferLength);
                    }
                    // The streams are closed only on the success path; an exception while copying
                    // skips these closes.
                    outputStream.close();
                    inputStream.close();
                    document.append("\n[다운로드][결과] 정상 ");
                } catch (Exception e) {
                    document.append("\n[다운로드][결과] 실패 ");
                    document.append("\n[다운로드][에러] " + e.getMessage());
                    // A download that could not be saved returns 999 and the error, not 200.
                    responseCode = 999;
                    responseParsingMessage = "[다운로드][에러] " + e.getMessage();
                }
            }
            // A status other than 200 writes no file and returns the HTTP code and message
            // unchanged.
            conn.disconnect();
        }
        LogManager.printGreen("[ 호출 결과 ] " + document.toString(), new Exception());
        // The report has been logged, so the contents slot of the returned array is null.
        document = null;
        // Slot 3 holds the DOWNLOAD_TYPE where the other methods hold a RETURN_JSON_TYPE. Slot 0
        // is the HTTP code or 999.
        return new Object[]{responseCode, responseParsingMessage, document, mDOWNLOAD_TYPE};
    }

    /**
     * Builds a three-line text from the code, the server's reason phrase and a fixed description
     * chosen by exact string match on the code.
     */
    private static String paringConnectedMessage(String responseMessage, String responseCode) {
        String filteringMessage = "";

        // Codes not listed here, such as "201", fall through to the final else and get its
        // fallback description.
        if (responseCode.equals("100")) {
            filteringMessage = "Continue";
        } else if (responseCode.equals("101")) {
            filteringMessage = "Switching Protocols";
        } else if (responseCode.equals("200")) {
            filteringMessage = "정상";
        } else if (responseCode.equals("202")) {
            filteringMessage = "서버가 클라이언트의 명령을 받음";
        } else if (responseCode.equals("203")) {
            filteringMessage = "서버가 클라이언트 요구 중 일부만 전송함";
        } else if (responseCode.equals("204")) {
            filteringMessage = "클라이언트 요구를 처리했으나 전송할 데이터가 없음";
        } else if (responseCode.equals("205")) {
            filteringMessage = "Reset Content";
        } else if (responseCode.equals("206")) {
            filteringMessage = "Partial Content";
        } else if (responseCode.equals("300")) {
            filteringMessage = "최근에 옮겨진 데이터를 요청함";
        } else if (responseCode.equals("301")) {
            filteringMessage = "요구한 데이터를 변경된 임시 URL에서 찾음";
        } else if (responseCode.equals("302")) {
            filteringMessage = "요구한 데이터가 변경된 URL에 있음";
        } else if (responseCode.equals("303")) {
            filteringMessage = "요구한 데이터를 변경하지 않았기 때문에 문제가 있음";
        } else if (responseCode.equals("304")) {
            filteringMessage = "Not modified";
        } else if (responseCode.equals("305")) {
            filteringMessage = "Use Proxy";

        } else if (responseCode.equals("400")) {
            filteringMessage = "요청 실패 - 문법상 오류가 있어서 서버가 요청 사항을 이해하지 못함.";
        } else if (responseCode.equals("401")) {
            filteringMessage = "권한 없음";
        } else if (responseCode.equals("401.1")) {
            filteringMessage = "권한 없음 - 접속 실패, 이 에러는 서버에 로그온 하려는 요청 사항이 서버에 들어있는 권한과 비교했을 시 맞지 않을 경우 발생. 이 경우, 요청한 자원에 접근할 수 있는 권한을 부여받기 위해서 서버 운영자에게 요청해야 함.";
        } else if (responseCode.equals("401.2")) {
            filteringMessage = "권한 없음 - 서버 설정으로 인한 접속 실패, 이 에러는 서버에 로그온 하려는 요청사항이 서버에 들어있는 권한과 비교했을 때 맞지 않을 경우 발생. 이것은 일반적으로 적절한 www-authenticate head field를 전송하지 않아서 발생함.";
        } else if (responseCode.equals("402.3")) {
            filteringMessage = "권한 없음 - 자원에 대한 ACL에 기인한 권한 없음. 이 에러는 클라이언트가 특정 자원에 접근할 수 없을 때 발생. 이 자원은 페이지가 될 수도 있고, 클라이언트의 주소 입력란에 명기된 파일일 수도 있다. 또한, 클라이언트가 해당 주소로 접속할 때 이용되는 또 다른 파일일 수도 있다. 접근할 전체 주소를 다시 확인해 보고 웹 서버 운영자에게 여러분이 자원에 접근할 권한이 있는지를 확인한다.";
        } else if (responseCode.equals("401.4")) {
            filteringMessage = "권한 없음 - 필터에 의한 권한 부여 실패. 이 에러는 웹 서버가 서버에 접속하는 사용자들을 확인하기 위해 설치한 필터 프로그램이 있음을 의미함. 서버에 접속하는데 이용되는 인증 과정이 이런 필터 프로그램에 의해 거부된 것임";
        } else if (responseCode.equals("404.5")) {
            filteringMessage = "권한 없음 - ISA PI/CGI 어플리케이션에 의한 권한 부여 실패. 이 에러는 이용하려는 웹 서버의 어드레스에 ISA PI나 CGI 프로그램이 설치되어 있어 사용자의 권한을 검증함. 서버에 접속하는데 이용되는 인증 과정이 이 프로그램에 의해 거부됨.";
        } else if (responseCode.equals("402")) {
            filteringMessage = "예약됨";
        } else if (responseCode.equals("403")) {
            filteringMessage = "접근 금지";
        } else if (responseCode.equals("403.1")) {
            filteringMessage = "수행 접근 금지. 이 에러는 CGI나 ISA-PI, 혹은 수행시키지 못하도록 되어 있는 디렉터리 내의 실행 파일을 수행시키려고 했을 때 발생함.";
        } else if (responseCode.equals("403.2")) {
            filteringMessage = "읽기 접근 금지. 이 에러는 브라우저가 접근한 디렉터리에 가용한 디폴트 페이지가 없을 경우에 발생함.";
        } else if (responseCode.equals("403.4")) {
            filteringMessage = "SSL 필요. 이 에러는 접근하려는 페이지가 SSL로 보안 유지되고 있는 것일 때 발생.";
        } else if (responseCode.equals("403.5")) {
            filteringMessage = "SSL 128이 필요. 이 에러는 접근하려는 페이지가 SSL로 보안 유지되고 있는 것일 때 발생. 브라우저가 128비트의 SSL을 지원하는지를 확인해야 함.";
        } else if (responseCode.equals("403.6")) {
            filteringMessage = "IP 주소 거부됨. 이 에러는 서버가 사이트에 접근이 허용되지 않은 IP주소로 사용자가 접근하려 했을 때 발생함.";
        } else if (responseCode.equals("403.7")) {
            filteringMessage = "클라이언트 확인 필요. 이 에러는 접근하려는 자원이 서버가 인식하기 위해서 브라우저에게 클라이언트 SSL을 요청하는 경우 발생함. 자원을 이용할 수 있는 사용자임을 입증하는데 사용됨.";
        } else if (responseCode.equals("403.8")) {
            filteringMessage = "사이트 접근 거부. 이 에러는 웹 서버가 요청사항을 수행하고 있지 않거나, 해당 사이트에 접근하는 것을 허락하지 않았을 경우에 발생함.";
        } else if (responseCode.equals("403.9")) {
            filteringMessage = "연결된 사용자수 과다. 이 에러는 웹 서버가 busy한 상태에 있어서 요청을 수행할 수 없을 경우에 발생함.";
        } else if (responseCode.equals("403.10")) {
            filteringMessage = "설정이 확실하지 않음. 이 에러는 웹 서버의 설정 부분에 문제가 있을 경우 발생함.";
        } else if (responseCode.equals("403.11")) {
            filteringMessage = "패스워드 변경. 이 에러는 사용자 인증 단계에서 잘못된 패스워드를 입력했을 경우 발생함.";
        } else if (responseCode.equals("403.12")) {
            filteringMessage = "Mapper 접근 금지. 이 에러는 클라이언트 인증용 맵(map)이 해당 웹 사이트에 접근하는 것을 거부할 경우에 발생.";
        } else if (responseCode.equals("404")) {
            filteringMessage = "해당 문서를 찾을 수 없습니다. url 경로를 확인 해주세요.";
        } else if (responseCode.equals("405")) {
            filteringMessage = "메소드 허용 안 됨 - 이 에러는 Request 라인에 명시된 메소드를 수행하기 위한 해당 자원의 이용이 허용되지 않았을 경우에 발생함.";
        } else if (responseCode.equals("406")) {
            filteringMessage = "받아들일 수 없음 - 이 에러는 요청 사항에 필요한 자원은 요청 사항으로 전달된 Accept header에 따라 Not Acceptable 내용을 가진 사항이 있을 경우에 발생함.";
        } else if (responseCode.equals("407")) {
            filteringMessage = "Proxy 인증이 필요함 - 이 에러는 해당 요청이 수행되도록 proxy 서버에게 인증을 받아야 할 경우에 발생함.";
        } else if (responseCode.equals("408")) {
            filteringMessage = "요청 시간이 지남";
        } else if (responseCode.equals("409")) {
            filteringMessage = "Conflict";
        } else if (responseCode.equals("410")) {
            filteringMessage = "영구적으로 사용할 수 없음.";
        } else if (responseCode.equals("411")) {
            filteringMessage = "Length Required";
        } else if (responseCode.equals("412")) {
            filteringMessage = "선결조건 실패 - 이 에러는 Request-header filed에 하나 이상에 선결 조건에 대한 값이 서버에서의 테스트 결과 false로 나왔을 경우에 발생";
        } else if (responseCode.equals("413")) {
            filteringMessage = "Request entity too large";
        } else if (responseCode.equals("414")) {
            filteringMessage = "요청한 URI가 너무 김 - 이 에러는 요청한 URI의 길이가 너무 길어서 서버가 요청 사항의 이행을 거부했을 경우 발생";
        } else if (responseCode.equals("415")) {
            filteringMessage = "Unsupported media type";
        } else if (responseCode.equals("500")) {
            filteringMessage = "(서버 내부 오류) 웹 서버가 요청사항을 수행 할 수 없습니다. ";
        } else if (responseCode.equals("501")) {
            filteringMessage = "적용 안 됨 - 이 에러는 웹 서버가 요청사항을 수행하는데 필요한 기능을 지원하지 않는 경우에 발생";
        } else if (responseCode.equals("502")) {
            filteringMessage = "게이트웨이 상태 나쁨 - 이 에러는 게이트웨이 상태가 나쁘거나 서버의 과부하 상태일 때 발생한다.";
        } else if (responseCode.equals("503")) {
            filteringMessage = "서비스 불가능 - 이 에러는 서비스가 현재 멈춘 상태 또는 현재 일시적인 과부하 또는 관리 상황일 때 발생될 수 있다.";
        } else if (responseCode.equals("504")) {
            filteringMessage = "Gateway timeout";
        } else if (responseCode.equals("505")) {
            filteringMessage = "HTTP Version Not Supported";
        } else {
            filteringMessage = "알 수 없는 에러";
        }

        // For example, a code of "404" with the message "Not Found" gives "코드값 : 404", then "메세지 :
        // Not Found", then the 404 description, each on its own line.
        return "코드값 : " + responseCode + "\n메세지 : " + responseMessage + "\n설명 : " + filteringMessage;
    }

}
