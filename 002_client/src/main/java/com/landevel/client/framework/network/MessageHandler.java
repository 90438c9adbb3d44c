package com.landevel.client.framework.network;

/**
 * 消息处理接口。
 */
public abstract class MessageHandler {

	// 处理消息。
	public abstract int handle(SessionInfo session);

	// 返回名字。
	public abstract String getName();
}
