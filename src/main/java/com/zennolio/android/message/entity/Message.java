/*
 * Holds the table and column that a list of message texts came from, with a text form of all
 * entries.
 */
package com.zennolio.android.message.entity;

import java.util.ArrayList;
import java.util.List;

/** 消息实体类 */
public class Message {
	public String tableName = "";
	public String fieldName = "";

	public List<String> listMessages = new ArrayList<String>();

	/**
	 * Each entry gets a leading CRLF, so entries a and b give CRLF a CRLF b, and an empty list
	 * gives an empty string.
	 */
	private String printMessages() {
		String message = "";
		int count = listMessages.size();
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				message += "\r\n" + listMessages.get(i);
			}

		}
		return message;
	}

	@Override
	public String toString() {
		return "Message [tableName=" + tableName + ", fieldName=" + fieldName
				+ ", listMessages=" + printMessages() + " \n" + "]";
	}

	public String titleName;

}
