/*
 * Keeps one process-wide holder for the Android CookieManager tied to a root domain; create builds
 * it once and getInstance reads it back. cookieSyncON must run first, since it creates the
 * CookieSyncManager and captures the CookieManager that cookieSyncOFF later uses to wipe every
 * cookie and flush the change. After clearCookie detaches the manager, cookieSyncOFF only logs.
 */
package com.altavo.utils.Library;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

public class WebUtilsCookieSet {

	//[ START static Field and Method ]
	private static WebUtilsCookieSet instance = null;

	/**
	 * Calls made while an instance exists are ignored, even with a different rootDomain.
	 */
	public static void create(Context mContext, String rootDomain) {
		if (instance == null)
			instance = new WebUtilsCookieSet(mContext, rootDomain);
	}

	public static void remove() {
		if (instance != null)
			instance = null;
	}

	public static WebUtilsCookieSet getInstance() {
		return instance;
	}	
	//[ END static Field and Method ]
	
	
	private Context mContext = null;
	private String mCookieManagerForRootDomain = "";
	private CookieManager mCookieManager = null;

	public void setCookieManagerForRootDomain(String rootDomain) {
		mCookieManagerForRootDomain = rootDomain;
	}

	public void setCookieManager(CookieManager cookieManager) {
		mCookieManager = cookieManager;
	}

	public String getCookieManagerForRootDomain() {
		return mCookieManagerForRootDomain;
	}

	public CookieManager getCookieManager() {
		return mCookieManager;
	}

	public WebUtilsCookieSet(Context mContext, String rootDomain) {
		this.mContext = mContext;
		setCookieManagerForRootDomain(rootDomain);
	}

	public void cookieSyncON() {
		// 쿠키에 대해서 완전 동기화
		CookieSyncManager.createInstance(mContext);
		setCookieManager(CookieManager.getInstance());
		CookieSyncManager.getInstance().startSync();
		LogManager.printBlue("[ WebUtilsCookieSet ][ Cookie Sync ON ] ",new Exception());
	}

	public void cookieSyncOFF() {
		try {
			// mCookieManager is null before cookieSyncON and after clearCookie. The resulting
			// exception is caught so that logging never stops the wipe below.
			LogManager.printBlue("[ WebUtilsCookieSet ][ Cookie Sync OFF ][ before Cookie ] "+ mCookieManager.getCookie(getCookieManagerForRootDomain()),new Exception());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if (getCookieManager() != null) {
			// Sync is stopped before the cookies are removed, and sync() runs last so the removals
			// are written out.
			CookieSyncManager.getInstance().stopSync();
			getCookieManager().setAcceptCookie(true);
			getCookieManager().removeSessionCookie();
			getCookieManager().removeExpiredCookie();
			getCookieManager().removeAllCookie();
			CookieSyncManager.getInstance().sync();
		}
		
		try {
			LogManager.printBlue("[ WebUtilsCookieSet ][ Cookie Sync OFF ][ after Cookie ] "+ mCookieManager.getCookie(getCookieManagerForRootDomain()),new Exception());
		} catch (Exception e) {
			e.printStackTrace();
		}		
		
		LogManager.printBlue("[ WebUtilsCookieSet ][ Cookie Sync OFF ] ",new Exception());
	}
	
	public void clearCookie(){	
		setCookieManagerForRootDomain("");
		setCookieManager(null);
		
		LogManager.printBlue("[ WebUtilsCookieSet ][ clear Cookie ] ",new Exception());
	}

	public void resume() {
		try {
			// Failures, such as no CookieSyncManager having been created yet, are printed and
			// ignored; pause does the same.
			CookieSyncManager.getInstance().startSync();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void pause() {
		try {
			CookieSyncManager.getInstance().stopSync();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
