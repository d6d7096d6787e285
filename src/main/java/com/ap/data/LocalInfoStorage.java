/*
 * Holds a list of LocalInfo entries and converts it to and from a line-based text form: a version
 * line, then city, postal code and state lines for each entry. deserialize appends to the current
 * list rather than replacing it.
 */
package com.ap.data;

import java.util.ArrayList;
import java.util.List;

public class LocalInfoStorage {
	private static final int VERSION = 1;
	private List<LocalInfo> locals;
	
	public LocalInfoStorage(List<LocalInfo> locals) {
		this.locals = locals;
	}
	
	public LocalInfoStorage() {
		this.locals = new ArrayList<LocalInfo>();
	}
	
	/**
	 * A null field is written as the text "null", since StringBuffer.append does so for a null
	 * String.
	 */
	public String serialize() {
		String newline = System.getProperty("line.separator");
		
		StringBuffer sb = new StringBuffer();
		
		// set version
		sb.append(VERSION);
		sb.append(newline);
						
		// add data
		for(int i = 0 ; i < locals.size() ; i++) {							
			sb.append(locals.get(i).getCity());
			sb.append(newline);
			sb.append(locals.get(i).getPostalCode());
			sb.append(newline);
			sb.append(locals.get(i).getState());
			sb.append(newline);
		}
					
		return sb.toString();		
	}

	public boolean deserialize(String data) {
		
		boolean result = false;
		
		// The separator comes from the running platform, so data must use the one it was written
		// with; trimming drops the final newline.
		String[] tokens = data.trim().split(System.getProperty("line.separator"));
		
		if(tokens.length > 0) {
			// read version			
			int version = Integer.parseInt(tokens[0]);
			
			// Any version other than 1 adds nothing and returns false; a non-numeric first line
			// throws NumberFormatException.
			if(version == 1) {
				
				// Reads three lines per entry, so the line count after the version must be a
				// multiple of three.
				for(int i = 1 ; i < tokens.length ;) {
				
					LocalInfo temp = new LocalInfo();
					temp.setCity(tokens[i++]);
					temp.setPostalCode(tokens[i++]);
					temp.setState(tokens[i++]);				
					locals.add(temp);
				}
								
				result = true;
			}
		}
		
		
		return result;
	}
	
	public List<LocalInfo> getLocals() {
		return locals;
	}
}
