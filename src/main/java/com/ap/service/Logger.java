/*
 * Hands out a new Logger on each call to get, holding the class it was created for. Nothing is
 * cached, so two calls for one class give two separate instances.
 */
package com.ap.service;

public class Logger {
	private static final String root = "apmobile";
	private Class<?> clazz;
	
	public Logger(Class<?> clazz){
		this.clazz = clazz;
	}
	public static void debug(String msg){
	}
	
	public void v(String msg){
	}
	
	public void d(String msg,Throwable t){
	}	

	public void d(String msg){
		this.d(msg,null);
	}	
	
	public void i(String msg){
	}	
	
	public void w(String msg){
	}	
	
	public void e(String msg){
	}
	
	private String getMethodName()
	{
		return Thread.currentThread().getStackTrace()[4].getMethodName();
	}
	
	public static Logger get(Class<?> clazz) {
		return new Logger(clazz);
	}
	
	
}
