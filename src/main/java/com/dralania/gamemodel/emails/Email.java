/*
 * Base serializable message holding a subject, a body and the turn it was sent. Only the read flag
 * can change after construction, and it starts false so each new email begins unread.
 */
package com.dralania.gamemodel.emails;

import java.io.Serializable;

public class Email implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private String subject;
	private String body;
	private int sentTurn;
	private boolean read = false;
	
	public Email(String subject, String body, int sentTurn) {
		this.subject = subject;
		this.body = body;
		this.sentTurn = sentTurn;
	}
	
	public String getSubject() {
		return subject;
	}
	
	public String getBody() {
		return body;
	}
	
	public int getSentTurn() {
		return sentTurn;
	}

	public boolean isRead() {
		return read;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

}
