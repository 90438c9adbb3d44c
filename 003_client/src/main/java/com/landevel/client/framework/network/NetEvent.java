/*
 * Immutable event record of an int type, an int parameter and optional text, posted by
 * ProtocolHandler and read back through the getters.
 */
package com.landevel.client.framework.network;

public final class NetEvent {

	public NetEvent(int eventType) {
		// Constructors that omit the parameter leave it -1, and those without text leave text
		// null.
		this.type = eventType;
		this.param = -1;
	}

	public NetEvent(int eventType, int eventParam) {
		this.type = eventType;
		this.param = eventParam;
	}

	public NetEvent(int eventType, String eventText) {
		this.type = eventType;
		this.param = -1;
		this.text = eventText;
	}

	public NetEvent(int eventType, int eventParam, String eventText) {
		this.type = eventType;
		this.param = eventParam;
		this.text = eventText;
	}

	public NetEvent(NetEvent with) {
		// Copy constructor; NetworkClient.addEvent uses it so the queue holds its own instance.
		this.type = with.type;
		this.param = with.param;
		this.text = with.text;
	}

	public NetEvent() {
		this.type = -1;
		this.param = -1;
	}

	public final int getType() {
		return this.type;
	}

	public final int getParam() {
		return this.param;
	}

	public final String getText() {
		return this.text;
	}

	private int type;
	private int param;
	private String text;
}
