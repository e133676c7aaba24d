/*
 * One static connector slot, null until first assigned, shared by the whole process.
 */
package com.altavo.utils.Library;

/**
 * WebUtilsVer2 의 모든 인스턴스가 함께 쓰는 실행 중인 커넥터. request() 가 읽고 새 커넥터로 바꾼다.
 */
public class WebUtilsVer2Bundle {

	public static SimpleUrlConnector mSimpleUrlConnector = null;
}
