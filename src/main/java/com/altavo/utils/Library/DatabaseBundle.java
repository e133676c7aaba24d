/*
 * Holds one shared configuration object: the database file name and the table create statements
 * that DatabaseManager reads when it builds its helper and when onCreate runs. create() builds the
 * instance only when none exists, remove() drops it, and getInstance() returns null before create
 * or after remove. So create and both setters must run before DatabaseManager.create.
 */
package com.altavo.utils.Library;

public class DatabaseBundle {
	
	// =========================================================
	// Singleton Pattern
	// =========================================================
	private static DatabaseBundle instance = null;
	// =========================================================
	
	
	// =========================================================
	// Method Define
	// =========================================================
	public static void create(){
		if(instance==null){
			instance = new DatabaseBundle();
		}
	}
	public static void remove(){
		if(instance!=null){
			instance = null;
		}
	}
 
	public static DatabaseBundle getInstance(){
		return instance;
	}
	// =========================================================	
	

	private String STR_DATABASE_FILENAME;
	private String STR_CREATE_QUERY[];
	
	public void setDatabaseMakeQuery(String... QUERY){
		this.STR_CREATE_QUERY= QUERY;
	}
	public void setDatabaseFilename(String DATABASE_FILENAME){
		this.STR_DATABASE_FILENAME= DATABASE_FILENAME;
	}
	public String[] getCreateQuery(){
		return this.STR_CREATE_QUERY;
	}
	public String getDatabaseFilename(){
		return this.STR_DATABASE_FILENAME;
	}
	
}
