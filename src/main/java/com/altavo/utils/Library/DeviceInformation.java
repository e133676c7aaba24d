/*
 * Gathers hardware build properties and telephony state into two value objects wrapped in one
 * result. One shared instance is made by create() with a Context and a log mode, fetched by use(),
 * and dropped by remove(). Each search() call reads the platform values afresh and builds a text
 * listing of them. It then passes a header to LogManager, prints the listing to standard output
 * only in DEBUG mode, and returns the values; nothing is cached between calls.
 */
package com.altavo.utils.Library;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class DeviceInformation {
	private static DeviceInformation ins = null;
	/**
	 * Only the first call builds the instance; later calls are ignored, even with another context
	 * or mode, until remove() clears it.
	 */
	public static void create(Context context, DeviceInformation_LOG type){
		if(ins==null){
			ins = new DeviceInformation(context, type);
		}
	}
	public static void remove(){
        if(ins!=null)
        	ins = null;
	}
	/**
	 * Returns null until create() has run, and again after remove().
	 */
	public static DeviceInformation use(){
		return ins;
	}
	
	
	
	
	// ======================================================
	private Context mContext = null;
	/**
	 * The constructor always overwrites this default with its argument, even when that argument is
	 * null.
	 */
	private DeviceInformation_LOG mCurrentType = DeviceInformation_LOG.DEBUG;

	/**
	 * Name and version appear only in the log header written by search().
	 */
	private String UTIL_NAME = "DeviceInformation";
	private String UTIL_VERSION = "1.0.0";
	
	// ======================================================
	public static enum DeviceInformation_LOG{
		/**
		 * DEBUG also prints the collected listing to standard output; RELEASE only writes the
		 * header.
		 */
		DEBUG,
		RELEASE;
	}
	public DeviceInformation(Context context , DeviceInformation_LOG currenttype){
		this.mContext = context;
		this.mCurrentType = currenttype;
	}
	// ======================================================
	public class DeviceInformation_DATA{
		public mBUILD mBUILD;
		public mTelephonyManager mTelephonyManager;
		/**
		 * Not static, so it can only be built through a DeviceInformation instance, as search()
		 * does; both parts are stored as given.
		 */
		public DeviceInformation_DATA(mBUILD mBUILD, mTelephonyManager mTelephonyManager) {
			this.mBUILD = mBUILD;
			this.mTelephonyManager = mTelephonyManager;
		}
	}
	// ======================================================
	public static class mBUILD{
		/**
		 * Each field holds the matching android.os.Build value as read by search(); only TIME is
		 * converted, from the long build timestamp to its decimal text.
		 */
		public String BOARD;
		public String BRAND;
		public String CPU_ABI;
		public String DEVICE;
		public String DISPLAY;
		public String FINGERPRINT;
		public String HOST;
		public String ID;
		public String MANUFACTURER;
		public String MODEL;
		public String PRODUCT;
		public String TAGS;
		public String TIME;
		public String TYPE;
		public String USER;
		/**
		 * Arguments are stored positionally, so callers must pass them in field order, as search()
		 * does.
		 */
		public mBUILD(String BOARD, String BRAND, String CPU_ABI,
				String DEVICE, String DISPLAY, String FINGERPRINT, String HOST,
				String ID, String MANUFACTURER, String MODEL, String PRODUCT,
				String TAGS, String TIME, String TYPE, String USER) {
			this.BOARD = BOARD;
			this.BRAND = BRAND;
			this.CPU_ABI = CPU_ABI;
			this.DEVICE = DEVICE;
			this.DISPLAY = DISPLAY;
			this.FINGERPRINT = FINGERPRINT;
			this.HOST = HOST;
			this.ID = ID;
			this.MANUFACTURER = MANUFACTURER;
			this.MODEL = MODEL;
			this.PRODUCT = PRODUCT;
			this.TAGS = TAGS;
			this.TIME = TIME;
			this.TYPE = TYPE;
			this.USER = USER;
		}
	}
	// ======================================================
	public static class mTelephonyManager{
		/**
		 * Numeric and boolean telephony results are stored as their String.valueOf text; the other
		 * fields are the strings returned by TelephonyManager and may be null.
		 */
		public String CallState;
		public String DataActivity;
		public String DataState;
		public String DeviceId;
		public String DeviceSoftwareVersion;
		public String Line1Number;
		public String NetworkCountryIso;
		public String NetworkOperator;
		public String NetworkOperatorName;
		public String NetworkType;
		public String PhoneType;
		public String SimCountryIso;
		public String SubscriberId;
		public String VoiceMailAlphaTag;
		public String VoiceMailNumber;
		public String isNetworkRoaming;
		public String hasIccCard;
		/**
		 * Holds the hashCode of the TelephonyManager object obtained in search(), as text, rather
		 * than a reading of the device.
		 */
		public String hashCode;
		/**
		 * Like mBUILD, values are stored positionally in field order.
		 */
		public mTelephonyManager(String CallState, String DataActivity,
				String DataState, String DeviceId,
				String DeviceSoftwareVersion, String Line1Number,
				String NetworkCountryIso, String NetworkOperator,
				String NetworkOperatorName, String NetworkType,
				String PhoneType, String SimCountryIso, String SubscriberId,
				String VoiceMailAlphaTag, String VoiceMailNumber,
				String isNetworkRoaming, String hasIccCard, String hashCode) {
			this.CallState = CallState;
			this.DataActivity = DataActivity;
			this.DataState = DataState;
			this.DeviceId = DeviceId;
			this.DeviceSoftwareVersion = DeviceSoftwareVersion;
			this.Line1Number = Line1Number;
			this.NetworkCountryIso = NetworkCountryIso;
			this.NetworkOperator = NetworkOperator;
			this.NetworkOperatorName = NetworkOperatorName;
			this.NetworkType = NetworkType;
			this.PhoneType = PhoneType;
			this.SimCountryIso = SimCountryIso;
			this.SubscriberId = SubscriberId;
			this.VoiceMailAlphaTag = VoiceMailAlphaTag;
			this.VoiceMailNumber = VoiceMailNumber;
			this.isNetworkRoaming = isNetworkRoaming;
			this.hasIccCard = hasIccCard;
			this.hashCode = hashCode;
		}
	}
	// ======================================================
	public DeviceInformation_DATA search(){
		// Builds a readable listing alongside the values; it is used only for the DEBUG print
		// below.
		StringBuffer output = new StringBuffer();
		String BOARD = android.os.Build.BOARD;	
		String BRAND = android.os.Build.BRAND;
		String CPU_ABI = android.os.Build.CPU_ABI;
		String DEVICE = android.os.Build.DEVICE;
		String DISPLAY = android.os.Build.DISPLAY;
		String FINGERPRINT = android.os.Build.FINGERPRINT;
		String HOST = android.os.Build.HOST;
		String ID = android.os.Build.ID;
		String MANUFACTURER = android.os.Build.MANUFACTURER;
		String MODEL = android.os.Build.MODEL;
		String PRODUCT = android.os.Build.PRODUCT;
		String TAGS = android.os.Build.TAGS;
		// Build.TIME is a long, so it is turned into text here to fit the String field.
		String TIME = String.valueOf(android.os.Build.TIME);
		String TYPE = android.os.Build.TYPE;
		String USER = android.os.Build.USER;					
				

		
		
		// A null platform value becomes the text "null" here rather than throwing, because string
		// concatenation converts null.
		output.append(BOARD+" : "+BOARD+"\n");
		output.append(BRAND+" : "+BRAND+"\n");
		output.append(CPU_ABI+" : "+CPU_ABI+"\n");
		output.append(DEVICE+" : "+DEVICE+"\n");
		output.append(DISPLAY+" : "+DISPLAY+"\n");
		output.append(FINGERPRINT+" : "+FINGERPRINT+"\n");
		output.append(HOST+" : "+HOST+"\n");
		output.append(ID+" : "+ID+"\n");
		output.append(MANUFACTURER+" : "+MANUFACTURER+"\n");
		output.append(MODEL+" : "+MODEL+"\n");
		output.append(PRODUCT+" : "+PRODUCT+"\n");
		output.append(TAGS+" : "+TAGS+"\n");
		output.append(TIME+" : "+TIME+"\n");
		output.append(TYPE+" : "+TYPE+"\n");
		output.append(USER+" : "+USER+"\n");
        
		//---------------------------------------------------
		// TelephonyManager
		//---------------------------------------------------
		TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		// The service is queried on every call, so these values reflect the state at the moment
		// search() runs; int codes are kept as decimal text.
		String CallState = String.valueOf(tm.getCallState());
		String DataActivity = String.valueOf(tm.getDataActivity());
		String DataState = String.valueOf(tm.getDataState());
		String DeviceId = tm.getDeviceId(); // IMEI
		String DeviceSoftwareVersion = tm.getDeviceSoftwareVersion();
		String Line1Number = tm.getLine1Number(); // Phone Number
		String NetworkCountryIso = tm.getNetworkCountryIso(); // kr=한국
		String NetworkOperator = tm.getNetworkOperator(); // 45008
		String NetworkOperatorName = tm.getNetworkOperatorName(); // olleh
		String NetworkType = String.valueOf(tm.getNetworkType()); // 13 = LTE ?
		String PhoneType = String.valueOf(tm.getPhoneType()); // 1=GSM, 2=CDMA
		String SimCountryIso = tm.getSimCountryIso(); // kr = 한국
		String SubscriberId = tm.getSubscriberId(); // IMSI
		String VoiceMailAlphaTag = tm.getVoiceMailAlphaTag();
		String VoiceMailNumber = tm.getVoiceMailNumber();
		// Booleans become the text "true" or "false".
		String isNetworkRoaming = String.valueOf(tm.isNetworkRoaming());
		String hasIccCard = String.valueOf(tm.hasIccCard());
		String hashCode = String.valueOf(tm.hashCode());
		
		
		output.append(CallState+" : "+CallState+"\n");
		output.append(DataActivity+" : "+DataActivity+"\n");
		output.append(DataState+" : "+DataState+"\n");
		output.append(DeviceId+" : "+DeviceId+"\n");
		output.append(DeviceSoftwareVersion+" : "+DeviceSoftwareVersion+"\n");
		output.append(Line1Number+" : "+Line1Number+"\n");
		output.append(NetworkCountryIso+" : "+NetworkCountryIso+"\n");
		output.append(NetworkOperator+" : "+NetworkOperator+"\n");
		output.append(NetworkOperatorName+" : "+NetworkOperatorName+"\n");
		output.append(NetworkType+" : "+NetworkType+"\n");
		output.append(PhoneType+" : "+PhoneType+"\n");
		output.append(SimCountryIso+" : "+SimCountryIso+"\n");
		output.append(SubscriberId+" : "+SubscriberId+"\n");
		output.append(VoiceMailAlphaTag+" : "+VoiceMailAlphaTag+"\n");
		output.append(VoiceMailNumber+" : "+VoiceMailNumber+"\n");
		output.append(isNetworkRoaming+" : "+isNetworkRoaming+"\n");
		output.append(hasIccCard+" : "+hasIccCard+"\n");
		output.append(hashCode+" : "+hashCode+"\n");
		//---------------------------------------------------
		
		
		LogManager.printBlue("----------------------------------------------" , new Exception());
		// These header lines go to LogManager in both modes, each with a new Exception, whatever
		// mCurrentType is.
		LogManager.printBlue("[ "+this.UTIL_NAME+" ]",  new Exception());
		LogManager.printBlue("version : "+this.UTIL_VERSION ,  new Exception());
		LogManager.printBlue("LogMode : "+this.mCurrentType ,  new Exception());
		LogManager.printBlue("----------------------------------------------" ,  new Exception());
		// Only DEBUG prints the listing; a RELEASE or null mode skips it, but the values are still
		// read and returned.
		if(this.mCurrentType==DeviceInformation_LOG.DEBUG)
		System.out.println(output.toString());

		// Both value objects are built in constructor parameter order, so any change to the local
		// reads or to those constructors must be mirrored here.
		return new DeviceInformation_DATA(new mBUILD(BOARD, BRAND, CPU_ABI, DEVICE, DISPLAY, FINGERPRINT, HOST, ID, MANUFACTURER, MODEL, PRODUCT, TAGS, TIME, TYPE, USER), new mTelephonyManager(CallState, DataActivity, DataState, DeviceId, DeviceSoftwareVersion, Line1Number, NetworkCountryIso, NetworkOperator, NetworkOperatorName, NetworkType, PhoneType, SimCountryIso, SubscriberId, VoiceMailAlphaTag, VoiceMailNumber, isNetworkRoaming, hasIccCard, hashCode));
	}
}
